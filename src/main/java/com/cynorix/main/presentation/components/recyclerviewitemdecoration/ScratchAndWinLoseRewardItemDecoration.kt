/*
 * Puts equal spacing on all four sides of each grid item.
 */
package com.cynorix.main.presentation.components.recyclerviewitemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Grid spacing: [space] pixels around every prize. */
class ScratchAndWinLoseRewardItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring items each add space, so with space 8 items are 16 apart and the outer
        // edges get 8.
        outRect.set(space, space, space, space)
    }
}
