/*
 * Draws a centered row of at most seven dots and highlights the dot that stands for the current
 * page. Dot size and spacing come from the view height in onSizeChanged, so setSize must run after
 * layout for its centering math to work. setIndex maps page positions onto dots.
 */
package com.cynorix.main.presentation.components.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ModoPageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val MAX_DOTS = 7
    private var nDots = 0
    private var paint: Paint = Paint()
    private var lastDot = 0
    private var radius = 0f
    private var spacing = 0
    private var start = 0
    private var dotIndex = 0
    private var index = 0
    private var percent = 0f
    private var size = 0
    var colorSecondary = Color.LTGRAY
    var colorPrimary = Color.BLACK

    init {
        paint.style = Paint.Style.FILL
        // A layout draws nothing of its own by default; the dots are drawn in onDraw.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        if (nDots <= 0)
            return
        var x = start + radius
        for (i in 0..lastDot) {
            paint.color = if (i == dotIndex) colorPrimary else colorSecondary
            canvas?.drawCircle(x, radius, radius, paint)
            // Centers step by four heights: three heights of spacing plus one dot diameter.
            x += (spacing + height).toFloat()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        spacing = height.times(3)
        radius = (height shr 1).toFloat()
    }

    fun setIndex(index: Int) {
        this.index = index
        if (index == 0) {
            dotIndex = 0
        } else if (index == this.size - 1) {
            dotIndex = lastDot
        } else {
            // With more pages than dots, each dot covers size/nDots pages. For 21 pages percent is
            // 3, so index 5 maps to dot 1, and index 1 yields 0 and is bumped to 1, which reserves
            // dot 0 for the first page.
            val dotIdx = (index / percent).toInt()
            dotIndex = if (dotIdx == 0) dotIdx + 1 else dotIdx
        }
        invalidate()
    }

    fun setSize(size: Int) {
        this.size = size
        nDots = if (size <= MAX_DOTS) size else MAX_DOTS
        lastDot = nDots - 1
        if (nDots > 0) {
            // Row width: with height 10 and seven dots, 40*7-30 is 250, so in a 400-wide view
            // start is 75.
            val max = (height + spacing) * nDots - spacing
            start = (width - max) shr 1
            percent = size.toFloat() / nDots
        }
        invalidate()
    }
}
