/*
 * Sets an activity's status bar colour and turns the light-status-bar flag on or off to match.
 * setStatusBarColor first asks isColorDark about the colour, then sets or clears that flag on the
 * decor view, and finally applies the colour.
 */
package com.cynorix.main.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

class StatusBarUtils {

    companion object {

        /**
         * Darkness is one minus the weighted brightness (0.299 R, 0.587 G, 0.114 B) over 255:
         * white gives 0 (light), black gives 1 (dark), and exactly 0.5 counts as dark.
         */
        fun Activity.isColorDark(color: Int): Boolean {
            val darkness: Double =
                1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(
                    color)
                ) / 255;
            if (darkness < 0.5) {
                return false; // It's a light color
            } else {
                return true; // It's a dark color
            }
        }

        /**
         * Plain wrapper for Java callers; the JvmName keeps it from clashing with the extension
         * below, which has the same JVM signature.
         */
        @JvmName("setStatusBarColorOf") fun setStatusBarColor(activity: Activity, color: Int) = activity.setStatusBarColor(color)

        fun Activity.setStatusBarColor(color: Int) {
            // Starts from the current flags so only the light-status-bar bit changes: a dark
            // colour clears it and a light colour sets it.
            val view = window?.decorView?.systemUiVisibility
            view?.let {
                if (isColorDark(color)) {
                    window.decorView.systemUiVisibility =
                        it and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                } else {
                    window.decorView.systemUiVisibility = it or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
            window?.statusBarColor = color
        }

    }
}
