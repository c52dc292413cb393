/*
 * Derives a per-device id by hashing the telephony device id together with the Wi-Fi MAC address,
 * keeping both parts and the result in static fields. computeUniqueId must run before getUniqueId
 * returns anything but null. Both loaders read system services from the application context, so
 * that context has to be ready first.
 */
package cdv.nanan.mobilestation.Activity.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import cdv.nanan.mobilestation.NewApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressLint({"DefaultLocale"})
public class DeviceIdUtil {
    static String deviceId;
    static String macAddress;
    static String uniqueId;

    public static String getUniqueId() {
        return uniqueId;
    }

    // Unique id is the upper-case hex MD5 of the device id followed by the MAC address.
    @SuppressLint({"DefaultLocale"})
    public static void computeUniqueId() {
        loadDeviceId();
        loadMacAddress();
        // String concatenation turns a null part into the text "null", so a missing device id or
        // MAC address still produces a hash.
        String source = DeviceIdUtil.deviceId + DeviceIdUtil.macAddress;
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        digest.update(source.getBytes(), 0, source.length());
        byte[] hash = digest.digest();
        uniqueId = new String();
        for (int i = 0; i < hash.length; i++) {
            // Masking with 0xFF maps a negative byte into 0 to 255. Values up to 15 get a leading
            // zero so every byte yields two hex digits; for example 0x0A becomes "0a" and later
            // "0A".
            int j = hash[i] & 0xFF;
            if (j <= 15)
                uniqueId += "0";
            uniqueId += Integer.toHexString(j);
        }
        uniqueId = uniqueId.toUpperCase();
        Log.v("m_szLongID:", source);
    }

    private static void loadMacAddress() {
        WifiInfo wifiInfo = ((WifiManager) NewApplication.getAppContext()
                .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        macAddress = wifiInfo.getMacAddress();
    }

    private static void loadDeviceId() {
        TelephonyManager telephonyManager = (TelephonyManager) NewApplication.getAppContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        deviceId = telephonyManager.getDeviceId();
    }
}
