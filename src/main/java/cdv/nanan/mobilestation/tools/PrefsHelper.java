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
    public static View inflateView(Context paramContext, int paramInt, ViewGroup paramViewGroup)
    {
        return LayoutInflater.from(paramContext).inflate(paramInt, paramViewGroup);
    }

    public static String getStringRes(Context paramContext, int paramInt)
    {
        return paramContext.getResources().getString(paramInt);
    }

    /**
     * userName is null until saveLoginInfo has run, so callers reading it can get null; no password
     * is kept here, so password is always null.
     */
    public static Map getLoginInfo(Context paramContext)
    {
            Map userInfo = new HashMap();

            SharedPreferences sharedLogin = paramContext.getSharedPreferences("person_message", 0);
            String name = sharedLogin.getString("userName", null);
            String password = sharedLogin.getString("password", null);

            userInfo.put("userName", name);
            userInfo.put("password", password);

            return userInfo;
    }

    /**
     * Keeps the user name and drops any stored password: nothing reads it back, and a remembered
     * password lives in LoginDao only when the member ticks it. commit writes synchronously and
     * returns whether the write reached storage.
     */
    public static boolean saveLoginInfo(Context paramContext, String paramString1, String paramString2)
    {
            SharedPreferences sharedLogin = paramContext.getSharedPreferences("person_message", 0);
            SharedPreferences.Editor editor = sharedLogin.edit();
            editor.putString("userName", paramString1);
            editor.remove("password");

            return editor.commit();
    }
    
    public static boolean putPref(Context paramContext, String paramString1, String paramString2, String paramString3)
    {
            SharedPreferences sharedLogin = paramContext.getSharedPreferences(paramString1, 0);
            SharedPreferences.Editor editor = sharedLogin.edit();
            editor.putString(paramString2, paramString3);

            return editor.commit();
    }    
    
    /**
     * A missing key reads as an empty string.
     */
    public static String getPref(Context paramContext, String paramString1, String paramString2)
    {
            SharedPreferences sharedLogin = paramContext.getSharedPreferences(paramString1, 0);
            return sharedLogin.getString(paramString2, "");
    }
    
    /**
     * Stores the text "true"; getFirstStartFlag returns an empty string until this has run.
     */
    public static boolean setFirstStartFlag(Context paramContext)
    {
            SharedPreferences sharedLogin = paramContext.getSharedPreferences("MyFirst_start", 0);
            SharedPreferences.Editor editor = sharedLogin.edit();
            editor.putString("MyFirst_start_Key", "true");

            return editor.commit();
    }
    
    public static String getFirstStartFlag(Context paramContext)
    {
            SharedPreferences sharedLogin = paramContext.getSharedPreferences("MyFirst_start", 0);
            return sharedLogin.getString("MyFirst_start_Key", "");
    }
    
    public static void removePref(Context paramContext, String paramString1, String paramString2)
    {
            SharedPreferences sharedLogin = paramContext.getSharedPreferences(paramString1, 0);
            SharedPreferences.Editor editor = sharedLogin.edit();
            editor.remove(paramString2);

            // The commit result is not reported to the caller.
            editor.commit();
    }

/**
 * Also sets AppConfig.isTest as a side effect: true whenever CDV_ORLOGIN holds any non-empty
 * value.
 */
public static String loadLoginState(Context paramContext)
{
    String result = "";

    result = PrefsHelper.getPref(paramContext, "CDV_loginxml", "CDV_ORLOGIN");
    if (result != null && !result.equals(""))
    {
        AppConfig.isTest = true;
    }
    else
    {
        AppConfig.isTest = false;
    }

    return result;
}

}
