/*
 * Produces a hex device identifier and caches it in the default SharedPreferences. A cached value
 * is returned only when the stored version number is at least a threshold. Otherwise a new id is
 * made by MD5-hashing the ANDROID_ID, falling back to the build serial and then to the current
 * time in milliseconds. Before the id is saved, two character pairs are overwritten with
 * hash-derived characters, and a new version number is stored alongside it.
 */
package restaurant.guru.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RetrieveDeviceIdJava {

    private static String DEVICE_ID_PREFERNCE = "DEVICE_ID";
    private static String DEVICE_ID_VERSION_PREFERNCE = "DEVICE_ID_version";
    public static String retrieveDeviceId(Context ctx) {
        String deviceId = null;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ctx);
        long ver = pref.getLong(DEVICE_ID_VERSION_PREFERNCE, 0);
        // The version written below, 25269222, meets this threshold of 25269062, so after one
        // save, later calls return the cached id. A missing version reads as 0 and forces
        // regeneration.
        if(ver >= 25269062){
            deviceId = pref.getString(DEVICE_ID_PREFERNCE, (null));
        }
        // An empty stored string counts as absent and falls through to regeneration.
        if(deviceId != null && deviceId.length() > 0){
            return deviceId;
        }
        if (deviceId == null) {
            String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            if(androidId != null && androidId.length() > 0)
                deviceId = md5(androidId);
        }
        if(deviceId == null) {
            String serialNumber = getSerialNumber();
            if(serialNumber != null && serialNumber.length() > 0)
                deviceId = md5(serialNumber);
        }
        // The current time is the last fallback, so an id is produced even when both ANDROID_ID
        // and the serial are unavailable, though it cannot be recreated once the preferences are
        // cleared.
        if (deviceId == null || deviceId.length() <= 0)
            deviceId = md5(String.valueOf(System.currentTimeMillis()));
        // Characters 18-19 and 26-27 are replaced by hash-derived check characters
        deviceId = deviceId.substring(0, 18) +
            md5("" + deviceId.charAt(10) + deviceId.charAt(11)).substring(0, 2) +
            deviceId.substring(20, 26) +
            md5("" + deviceId.charAt(16) + deviceId.charAt(17)).substring(0, 2) +
            deviceId.substring(28);
        SharedPreferences.Editor ed = pref.edit();
        ed.putString(DEVICE_ID_PREFERNCE, deviceId);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the id is returned without waiting for the write.
        ed.putLong(DEVICE_ID_VERSION_PREFERNCE, 25269222);
        ed.apply();

        return deviceId;

    }

    /**
     * Returns 32 lowercase hex characters. Each digest byte is split into its high and low nibble,
     * and each nibble is masked with 0x0F so that sign extension of negative bytes cannot add
     * extra characters. s.getBytes uses the platform default charset.
     */
    public static String md5(String s) {

        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();


            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest)
                hexString.append(Integer.toHexString((aMessageDigest>>4)& 0x0F)).append(Integer.toHexString(aMessageDigest& 0x0F));
            return hexString.toString();

        } catch (NoSuchAlgorithmException ignored) {
        }
        return "";
    }

    private static String getSerialNumber(){
        String serialNumber = null;
        try{
            // Build.SERIAL is read only below API 28; on 28 and above this returns null, so the
            // caller moves on to the time fallback. The Throwable catch keeps any failure while
            // reading the serial from escaping.
            if (Build.VERSION.SDK_INT < 28)
                serialNumber = Build.SERIAL;

        }catch (Throwable ignored){

        }
        return serialNumber;
    }

}
