// Stand-in for Firebase Crashlytics' CommonUtils (only the member the app calls): the usual root
// checks, test-keys build tags or an su binary in the system paths (never on an emulator).
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class CommonUtils {

    private static final String[] SU_PATHS = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
            "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su"};

    public static boolean isRooted(Context context) {
        if (isEmulator()) {
            return false;
        }
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmulator() {
        return Build.PRODUCT != null && (Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("robolectric"))
                || Build.HARDWARE != null && (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.HARDWARE.contains("robolectric"));
    }
}
