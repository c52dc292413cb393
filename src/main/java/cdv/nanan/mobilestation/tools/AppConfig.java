/*
 * Holds app-wide flags and values in mutable static fields shared by every screen; the version
 * name is read once when the class loads.
 */
package cdv.nanan.mobilestation.tools;

import cdv.nanan.mobilestation.NewApplication;

public class AppConfig {
    public static boolean isEnabled = true;
    public static boolean isLoggedIn = false;
    public static boolean isOffline = false;
    public static final String appVersion = NewApplication.getVersionName();
    public static final String unsetValue = null;
    public static String account = null;
    public static boolean skipAd = false;
    
}
