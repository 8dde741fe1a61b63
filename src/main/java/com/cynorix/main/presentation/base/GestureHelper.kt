package com.cynorix.main.presentation.base

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener that reports a tap through [onClick].
 */
open class GestureHelper(context: Context) : View.OnTouchListener {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (detector.onTouchEvent(event)) onClick()
        return true
    }

    /** A tap on the view. */
    open fun onClick() {}
}
