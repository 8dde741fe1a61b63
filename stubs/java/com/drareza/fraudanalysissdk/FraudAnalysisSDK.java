// Stand-in for the outside fraud-analysis SDK (com.drareza.fraudanalysissdk), which no registry
// serves: only the members the app calls, reading the device the plain way.
package com.drareza.fraudanalysissdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

public class FraudAnalysisSDK {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    private final Context context;

    public FraudAnalysisSDK(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isDeviceRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public boolean isFingerprintCompatible() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }

    public boolean isGPSCompatible() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    public String getDeviceID() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public String getDeviceName() {
        return Build.MODEL;
    }

    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /** Width x height in pixels, e.g. "1080x1920". */
    public String getDeviceResolution() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getOsName() {
        return "Android";
    }

    public String getRandomSeed() {
        byte[] seed = new byte[16];
        new SecureRandom().nextBytes(seed);
        return toHex(seed);
    }

    /**
     * SHA-256 of the device's identifying fields; with includeDeviceId the device id is part of
     * it, so the hash is stable for one device and differs between devices.
     */
    public String getHash(boolean includeDeviceId) {
        String source = getDeviceManufacturer() + "|" + getDeviceName() + "|" + getDeviceResolution()
                + "|" + getOsName() + "|" + getOsVersion() + (includeDeviceId ? "|" + getDeviceID() : "");
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return toHex(digest.digest(source.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
