/*
 * Adds a fixed gap below each list item.
 */
package com.cynorix.main.presentation.components.recyclerviewitemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Vertical list spacing: [marginBottom] under every item. */
class InstallmentsItemDecoration(private val marginBottom: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom is set, so the last item gets the gap too, and the top and sides get
        // none.
        outRect.bottom = marginBottom
    }
}
