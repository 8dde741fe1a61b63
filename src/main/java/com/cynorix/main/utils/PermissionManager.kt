/*
 * Answers whether runtime permissions are granted or denied through
 * ActivityCompat.checkSelfPermission, and treats a null context as granted and not denied.
 */
package com.cynorix.main.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

object PermissionManager {
    /**
     * True only if every listed permission is granted; an empty list also gives true.
     */
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        val hasPermission = context?.let {
            permissions.all {
                ActivityCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
        } ?: true
        return hasPermission
    }

    /**
     * True if at least one listed permission is denied; an empty list gives false.
     */
    fun permissionDenied(context: Context?, vararg permissions: String): Boolean {
        return context?.let {
            permissions.any {
                ActivityCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_DENIED
            }
        } ?: false
    }
}
