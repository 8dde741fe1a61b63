package com.cynorix.main.presentation.components.scratch.tools

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent

/**
 * Keeps the scratch strokes not drawn yet, one path per pointer, in the cover bitmap's pixels.
 */
class ScratchPathManager {

    private val paths = mutableMapOf<Int, Path>()
    private val last = mutableMapOf<Int, Pair<Float, Float>>()
    private var length = 0f
    private var scaleX = 1f
    private var scaleY = 1f

    fun setScale(x: Float, y: Float) {
        scaleX = x
        scaleY = y
    }

    fun addScratchPathPoints(points: List<ScratchPathPoint>) {
        for (point in points) {
            val x = point.x * scaleX
            val y = point.y * scaleY
            val previous = last[point.pointerId]
            val path = paths.getOrPut(point.pointerId) { Path() }
            if (point.action == MotionEvent.ACTION_DOWN || point.action == MotionEvent.ACTION_POINTER_DOWN || previous == null) {
                path.moveTo(x, y)
            } else {
                path.lineTo(x, y)
                length += Math.hypot((x - previous.first).toDouble(), (y - previous.second).toDouble()).toFloat()
            }
            last[point.pointerId] = x to y
            if (point.action == MotionEvent.ACTION_UP || point.action == MotionEvent.ACTION_POINTER_UP) {
                last.remove(point.pointerId)
            }
        }
    }

    /** The area the new strokes cover since the last call, as stroke length times [lineWidth]. */
    fun getScratchedArea(lineWidth: Float): Float {
        val area = length * lineWidth
        length = 0f
        return area
    }

    /** Draws the pending strokes onto [canvas] and keeps only each pointer's last position. */
    fun drawAndReset(canvas: Canvas, paint: Paint) {
        paths.values.forEach { canvas.drawPath(it, paint) }
        paths.clear()
        last.forEach { (id, point) -> paths[id] = Path().apply { moveTo(point.first, point.second) } }
    }
}
