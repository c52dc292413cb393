/*
 * Keeps the application context in a static field at start-up, so code without a Context can reach
 * it and read the app's version name.
 */
package cdv.nanan.mobilestation;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

public class NewApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set in onCreate, so getAppContext returns null before the application has been
        // created.
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getVersionName() {
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns null when the package lookup fails.
            return null;
        }
    }
}
