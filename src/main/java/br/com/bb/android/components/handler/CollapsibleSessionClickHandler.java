/*
 * Collapses or expands a section when its header is clicked. Each click flips a stored visibility
 * between VISIBLE and GONE and swaps the indicator between the plus and minus icons. It then
 * applies the new visibility to each non-header BBLinearLayout sibling of the header layout.
 * Siblings of other view types are left untouched.
 */
package br.com.bb.android.components.handler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.bb.android.R;
import br.com.bb.android.components.BBLinearLayout;

public class CollapsibleSessionClickHandler implements View.OnClickListener {

	private Context mContext;
	private BBLinearLayout mBBLinearLayoutHead;
	private ImageView mIconStateIndicador;
	private Drawable mIconMinus, mIconPlus;

	/**
	 * Starts at VISIBLE, so the first click collapses the section and shows the plus icon.
	 */
	private int collapseState = View.VISIBLE;

	public CollapsibleSessionClickHandler(Context context,
			BBLinearLayout linearLayout, ImageView iconStateIndicador) {

		mContext = context;
		mBBLinearLayoutHead = linearLayout;
		mIconStateIndicador = iconStateIndicador;

		mIconMinus = mContext.getResources().getDrawable(R.drawable.ic_minus_2);
		mIconPlus = mContext.getResources().getDrawable(R.drawable.ic_plus_2);

	}

	@Override
	public void onClick(View header) {

		// The section body is found through the header layout's parent, so that layout must
		// already sit inside a ViewGroup when the click arrives.
		ViewGroup parent = (ViewGroup) mBBLinearLayoutHead.getParent();

		collapseState = (collapseState == View.VISIBLE) ? View.GONE
				: View.VISIBLE;

		Drawable imageDrawable = (collapseState == View.GONE) ? mIconPlus
				: mIconMinus;

		mIconStateIndicador.setImageDrawable(imageDrawable);

		for (int index = 0; index < parent.getChildCount(); index++) {

			View view = parent.getChildAt(index);

			if (!(view instanceof BBLinearLayout)) {
				continue;
			}

			BBLinearLayout linearLayout = (BBLinearLayout) view;
			if (!linearLayout.isHeader()) {
				view.setVisibility(collapseState);
			}
		}
	}

}
