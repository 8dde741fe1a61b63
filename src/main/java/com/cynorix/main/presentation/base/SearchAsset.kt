package com.cynorix.main.presentation.base

import android.app.Activity

/**
 * Finds the image that the design JSON names (a drawable name such as "ic_left_arrow").
 */
object SearchAsset {
    /** The drawable's resource id, or 0 when the app has no drawable of that name. */
    fun getImage(activity: Activity, name: String): Int =
        activity.resources.getIdentifier(name.substringBeforeLast('.'), "drawable", activity.packageName)
}
