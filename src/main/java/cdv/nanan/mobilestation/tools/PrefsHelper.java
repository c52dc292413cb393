package cdv.nanan.mobilestation.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrappers over private SharedPreferences files (mode 0) and resource lookups.
 */
public class PrefsHelper
{
    /**
     * With a non-null parent the new view is attached to it, and the parent is returned, not the
     * inflated view.
     */
    public static View inflateView(Context context, int layoutId, ViewGroup root)
    {
        return LayoutInflater.from(context).inflate(layoutId, root);
    }

    public static String getStringRes(Context context, int resId)
    {
        return context.getResources().getString(resId);
    }

    /**
     * userName is null until saveLoginInfo has run, so callers reading it can get null; no password
     * is kept here, so password is always null.
     */
    public static Map getLoginInfo(Context context)
    {
            Map userInfo = new HashMap();

            SharedPreferences prefs = context.getSharedPreferences("person_message", 0);
            String name = prefs.getString("userName", null);
            String password = prefs.getString("password", null);

            userInfo.put("userName", name);
            userInfo.put("password", password);

            return userInfo;
    }

    /**
     * Keeps the user name and drops any stored password: nothing reads it back, and a remembered
     * password lives in LoginDao only when the member ticks it. commit writes synchronously and
     * returns whether the write reached storage.
     */
    public static boolean saveLoginInfo(Context context, String userName, String password)
    {
            SharedPreferences prefs = context.getSharedPreferences("person_message", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("userName", userName);
            editor.remove("password");

            return editor.commit();
    }
    
    public static boolean putPref(Context context, String name, String key, String value)
    {
            SharedPreferences prefs = context.getSharedPreferences(name, 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);

            return editor.commit();
    }    
    
    /**
     * A missing key reads as an empty string.
     */
    public static String getPref(Context context, String name, String key)
    {
            SharedPreferences prefs = context.getSharedPreferences(name, 0);
            return prefs.getString(key, "");
    }
    
    /**
     * Stores the text "true"; getFirstStartFlag returns an empty string until this has run.
     */
    public static boolean setFirstStartFlag(Context context)
    {
            SharedPreferences prefs = context.getSharedPreferences("MyFirst_start", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("MyFirst_start_Key", "true");

            return editor.commit();
    }
    
    public static String getFirstStartFlag(Context context)
    {
            SharedPreferences prefs = context.getSharedPreferences("MyFirst_start", 0);
            return prefs.getString("MyFirst_start_Key", "");
    }
    
    public static void removePref(Context context, String name, String key)
    {
            SharedPreferences prefs = context.getSharedPreferences(name, 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);

            // The commit result is not reported to the caller.
            editor.commit();
    }

/**
 * Also sets AppConfig.isLoggedIn as a side effect: true whenever CDV_ORLOGIN holds any non-empty
 * value.
 */
public static String loadLoginState(Context context)
{
    String result = "";

    result = PrefsHelper.getPref(context, "CDV_loginxml", "CDV_ORLOGIN");
    if (result != null && !result.equals(""))
    {
        AppConfig.isLoggedIn = true;
    }
    else
    {
        AppConfig.isLoggedIn = false;
    }

    return result;
}

}
