package com.cynorix.main.presentation.components.recyclerviewitemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Horizontal carousel spacing: [spaceBefore] left of the first item, [spaceAfter] right of every item. */
class PaymentMethodsItemDecoration(private val spaceBefore: Int, private val spaceAfter: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) outRect.left = spaceBefore
        outRect.right = spaceAfter
    }
}
