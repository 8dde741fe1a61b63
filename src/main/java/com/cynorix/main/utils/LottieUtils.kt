/*
 * Recolors a Lottie loading animation once its composition has loaded, so that resolveKeyPath has
 * a composition to search. The primary hex color goes to one fixed fill path, and the secondary
 * color becomes a SRC_ATOP filter on every stroke path that matches the skeleton-loader name
 * checks.
 */
package com.cynorix.main.utils

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.model.KeyPath
import com.cynorix.main.presentation.base.addValueCallBackColor
import com.cynorix.main.presentation.base.addValueCallBackColorFilter

object LottieUtils {

    private const val RELLENO_1 = "Relleno 1"
    private const val ELIPSE_FILL = "Elipse 298 Fill"

    fun changeLoadingColor(
        lottie: LottieAnimationView,
        baseScalePrimary: String,
        baseScaleSecondary: String
    ) {
        // The primary hex string is parsed before the listener is added, so a bad value throws
        // right away; the secondary one is parsed only inside the callback.
        val colorCode = Color.parseColor(baseScalePrimary)
        lottie.addLottieOnCompositionLoadedListener { composition ->
            val keyPath = KeyPath("Elipse 342", ELIPSE_FILL, RELLENO_1)
            lottie.addValueCallBackColor(listOf(keyPath), colorCode)

            val colorPrimary = PorterDuffColorFilter(
                Color.parseColor(baseScaleSecondary),
                PorterDuff.Mode.SRC_ATOP
            )
            val list = ArrayList<KeyPath>()
            for (keyPath in lottie.resolveKeyPath(KeyPath("**"))) {

                if (keyPath.toString().contains("Skeleton-Loader_Pedir, Mitad") &&
                    (keyPath.toString().contains("Solida") || keyPath.toString()
                        .contains("Transparente")) &&
                    keyPath.toString().contains("Trazo 1")
                ) {
                    list.add(keyPath)
                }
            }
            if (list.isNotEmpty()) {
                lottie.addValueCallBackColorFilter(list, colorPrimary)
            }
        }
    }
}
