/*
 * Adds horizontal spacing around carousel items. Every item gets the card_separetion dimension on
 * its right, the first item also gets a left inset, and the last item gets a right inset instead
 * of the spacing. The inset is a fifth of the layout's total horizontal space minus the item's
 * layout-param width.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.R;

class CardImageItemDecorator extends RecyclerView.ItemDecoration {

    private final int spacing;
    private Context context;

    public CardImageItemDecorator(Context context) {
        this.context = context;
			spacing =context.getResources().getDimensionPixelSize(R.dimen.card_separetion);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

			// se algum é nulo, impossivel continuar
			if(parent == null || view == null) return;

        int itemViewPosition = parent.getChildAdapterPosition(view);
			// The item count is read on each call, so the last-item check follows adapter changes.
			int itemMax = parent.getAdapter().getItemCount();

			// se estiver fora dos limites, deixa o Android resolver
			if(itemViewPosition < 0 || itemViewPosition >= itemMax) return;

			// adiciona o espacamento a direita de cada celula
			outRect.right = spacing;

			// se for o primeiro, adiciona deslocamento a esquerda
			if (itemViewPosition == 0) {
				outRect.left=getOffsetPixelSize(parent,view);
            Log.d("outRec", "left trae " + outRect.left);
			}// se for o ultimo
			else if(itemViewPosition == --itemMax) {
				outRect.right = getOffsetPixelSize(parent,view);
            Log.d("outRec", "right trae " + outRect.right);
			}
    }
    private int getOffsetPixelSize(RecyclerView parent, View view)
    {
        OrientationHelper orientationHelper = OrientationHelper.createHorizontalHelper(parent.getLayoutManager());
        int total = orientationHelper.getTotalSpace();
        int m = view.getLayoutParams().width;
        Log.d("outRec", "total trae " + total);
        Log.d("outRec", "width trae " + m);
        // Example: 1000 px of total space and an item width of 600 px give (1000 - 600) / 5 = 80
        // px.
        return (orientationHelper.getTotalSpace() - view.getLayoutParams().width) / 5;
    }
}
