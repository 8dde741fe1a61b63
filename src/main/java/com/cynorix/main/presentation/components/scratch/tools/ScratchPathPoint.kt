/*
 * Turns a MotionEvent into points for each pointer, with batched history first, for the scratch
 * path code.
 */
package com.cynorix.main.presentation.components.scratch.tools

import android.view.MotionEvent

/** One touch point of a scratch gesture, per pointer. */
data class ScratchPathPoint(val pointerId: Int, val x: Float, val y: Float, val action: Int) {
    companion object {
        /** The event's points: its history and its current position, for every pointer. */
        fun fromMotionEvent(event: MotionEvent): List<ScratchPathPoint> {
            val points = mutableListOf<ScratchPathPoint>()
            val action = event.actionMasked
            for (p in 0 until event.pointerCount) {
                val id = event.getPointerId(p)
                // On a pointer-up only the lifting pointer keeps that action; the others are
                // marked as moves so their strokes continue.
                val pointAction = if (action == MotionEvent.ACTION_POINTER_UP && p != event.actionIndex) MotionEvent.ACTION_MOVE else action
                // Only move events carry batched history, and adding the older samples before the
                // current position keeps each stroke in order.
                if (action == MotionEvent.ACTION_MOVE) {
                    for (h in 0 until event.historySize) {
                        points += ScratchPathPoint(id, event.getHistoricalX(p, h), event.getHistoricalY(p, h), action)
                    }
                }
                points += ScratchPathPoint(id, event.getX(p), event.getY(p), pointAction)
            }
            return points
        }
    }
}
