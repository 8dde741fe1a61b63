package br.com.bb.android.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records, per permission name, whether it has been requested before. The records live in a
 * preferences file of their own.
 */
public class PermissionUtils {

    /** Nome do arquivo de preferencias. */
    public static final String PREFS_PERMISSIONS_ACCESS = "sharedPreferences_permission";

    /** Prefixo da chave que marca uma permissão já solicitada. */
    public static final String PERMISSION_ACCESS = "permission_";

    /**
     * Tells whether the given permission has already been requested.
     */
    public static boolean permissionHasBeenRequested(Activity context, String permission) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_PERMISSIONS_ACCESS, Context.MODE_PRIVATE);
        // The key is PERMISSION_ACCESS plus the permission name. A missing key means it has not
        // been requested.
        return prefs.getBoolean(PERMISSION_ACCESS + permission, Boolean.FALSE);
    }

    public static void markPermissionBeenRequested(Activity context, String permission) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_PERMISSIONS_ACCESS, Context.MODE_PRIVATE);
        // commit() writes to disk synchronously on the calling thread.
        prefs.edit().putBoolean(PERMISSION_ACCESS + permission, Boolean.TRUE).commit();
    }
}
