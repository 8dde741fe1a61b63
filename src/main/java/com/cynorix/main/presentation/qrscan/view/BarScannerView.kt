/*
 * Draws a thin filled bar across the width of the scan square and moves the whole view up and down
 * over it. The square's left edge, width and top come from the same screen-dimension formulas as
 * the camera mask, so the bar lines up with the mask's hole. startAnimation creates the animator,
 * and attach or detach resumes or cancels it.
 */
package com.cynorix.main.presentation.qrscan.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

import com.cynorix.main.presentation.model.ScreenDimensions

class BarScannerView(context: Context, screenDimensions: ScreenDimensions) : View(context) {
    companion object {
        private const val VERTICAL_MARGIN_BAR = 65
        private const val HORIZONTAL_MARGIN_DP = 64
        private const val DURATION_TIME = 2000L
        private const val SCREEN_VERTICAL_SPLITS = 3.25f
    }

    /**
     * Left margin in pixels is 64 dp times density. For example, density 2 gives 128 px, and on a
     * 1080 px wide screen the square is 1080 - 256 = 824 px wide.
     */
    private val holeViewXPivot: Float = screenDimensions.density * HORIZONTAL_MARGIN_DP
    private val squareSize: Float = screenDimensions.width - 2 * holeViewXPivot
    private val holeViewYPivot : Float = screenDimensions.height / SCREEN_VERTICAL_SPLITS
    private var mAnimBar: ObjectAnimator? = null
    private val barPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL

    }

    
    
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The bar is 10 px tall, from 25 to 35 px below the square's top.
        canvas?.drawRect(
            holeViewXPivot,
            holeViewYPivot + (VERTICAL_MARGIN_BAR - 40),
            holeViewXPivot + squareSize,
            holeViewYPivot + (VERTICAL_MARGIN_BAR - 30),
            barPaint
        )
    }
    
    fun setColorRect(color: String){
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        barPaint.color = Color.parseColor(color)
    }
    
    fun startAnimation() {
        mAnimBar?.cancel()
        // This moves the view itself, not the bar's coordinates, from 0 to squareSize - 65 px and
        // back, 2000 ms each way, with no end.
        mAnimBar = ObjectAnimator.ofFloat(this, "translationY", squareSize - 65).apply {
            duration = DURATION_TIME
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        mAnimBar?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This only resumes an animator made by startAnimation; before that call mAnimBar is null
        // and nothing runs.
        if (mAnimBar?.isStarted == false) mAnimBar?.start()
    }

    override fun onDetachedFromWindow() {
        // Stops the endless animator while the view is off screen.
        mAnimBar?.cancel()
        super.onDetachedFromWindow()
    }
}
