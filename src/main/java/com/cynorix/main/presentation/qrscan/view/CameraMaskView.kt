/*
 * Paints a tinted overlay over the whole screen with a transparent rounded square cut out of it.
 * The square uses the same margin and vertical split as the scanner bar.
 */
package com.cynorix.main.presentation.qrscan.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View

import androidx.core.content.ContextCompat

import com.cynorix.main.R
import com.cynorix.main.presentation.model.ScreenDimensions

/**
 * Camera mask.
 */
class CameraMaskView(context: Context, screenDimensions: ScreenDimensions) : View(context) {
    companion object {
        private const val HORIZONTAL_MARGIN_DP = 64
        private const val SCREEN_VERTICAL_SPLITS = 3.25f
        private const val RADIUS_CORNER = 40f
    }

    private val paint : Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.bg_scan)
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val holeViewXPivot  = screenDimensions.density * HORIZONTAL_MARGIN_DP
    private val squareSize : Float = screenDimensions.width - 2 * holeViewXPivot
    /**
     * Top of the hole is screen height / 3.25; for example, 2340 px gives 720 px.
     */
    private val holeViewYPivot : Float = screenDimensions.height / SCREEN_VERTICAL_SPLITS

    /**
     * The full-screen rectangle runs clockwise and the rounded square counter-clockwise. Under
     * WINDING fill their winding numbers cancel to zero inside the square, so it stays unpainted.
     */
    private val holePath: Path = Path().apply {
        this.fillType = Path.FillType.WINDING
        addRect(
            0f,
            0f,
            screenDimensions.width,
            screenDimensions.height,
            Path.Direction.CW
        )
        addRoundRect(
            holeViewXPivot,
            holeViewYPivot,
            holeViewXPivot + squareSize,
            holeViewYPivot + squareSize,
            RADIUS_CORNER, RADIUS_CORNER,
            Path.Direction.CCW
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Reuses the path built once at construction.
        canvas?.drawPath(holePath, paint)
    }
}
