/*
 * Horizontal carousel list that turns the accumulated horizontal scroll into a snapped item index.
 * Each scroll adds its dx to a running total. On finger lift, the index is derived from that total
 * and the item width, the listener is told only when the index changes, and the list then
 * smooth-scrolls to it. Size changes recompute the widths and re-send the current index.
 */
package com.cynorix.main.presentation.payment.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class PaymentMethodsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var currIndex = 0
    private var overallXScroll = 0
    private var lastIndex = 0
    private var scrollingRight = false
    private var onScrolledListener: OnScrolledListener? = null
    private var itemDivider = 0
    private var itemWidth = 0
    private var scrollWidth = 0
    private var scrollHalf = 0

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The running total is never reset, so it stays accurate only while every scroll
                // passes through this listener.
                overallXScroll += dx
                scrollingRight = dx >= 0
            }
        })

        setOnTouchListener { v, event -> handleTouch(this, v, event) }
    }

    /**
     * Removes all existing decorations first, so repeated setup keeps spacing from a single
     * decoration.
     */
    override fun addItemDecoration(decor: ItemDecoration) {
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
        super.addItemDecoration(decor)
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)

        itemDivider = (10 * Resources.getSystem().displayMetrics.density).toInt()
        // With width 1000 and density 2, itemDivider is 20 and itemWidth is 1000 - (100 - 20) =
        // 920.
        itemWidth = width - ((width / 10) - itemDivider)
        scrollWidth = width
        scrollHalf = width / 2

        onScrolledListener?.onScrolled(currIndex)
    }

    fun setOnScrolledListener(listener: OnScrolledListener) {
        onScrolledListener = listener
    }

    private companion object {
        private fun handleTouch(view: PaymentMethodsRecyclerView, v: View?, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_UP) {
                val overallXScroll = view.overallXScroll
                val itemWidth = view.itemWidth

                view.currIndex = overallXScroll / itemWidth
                // With scrollHalf 500, the threshold is 100 when moving right and 900 when moving
                // left. A total of 1500 over width 920 gives index 1 with 580 left over, so it
                // snaps to 2 when moving right and stays at 1 when moving left.
                val itemScrollStart = view.scrollHalf * (if (view.scrollingRight) 0.2 else 1.8)
                // Snap to the next item once the scrolled part of the current one passes the threshold
                if (overallXScroll.mod(itemWidth) > itemScrollStart) view.currIndex++

                if (view.currIndex != view.lastIndex) {
                    view.lastIndex = view.currIndex
                    view.onScrolledListener?.onScrolled(view.currIndex)
                }

                view.post { scrollToCurrentIndex(view) }
            }
            view.performClick()

            // Returning false leaves the event to RecyclerView's own scrolling.
            return false
        }

        private fun scrollToCurrentIndex(view: PaymentMethodsRecyclerView) {
            view.smoothScrollToPosition(view.currIndex)
        }
    }

    interface OnScrolledListener {
        fun onScrolled(idx: Int)
    }
}
