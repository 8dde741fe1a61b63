/*
 * Immutable row model that pairs a drawable resource id and a string resource id with the click
 * listener for that row; an id of 0 leaves that part unset.
 */
package br.com.bb.android.app.ourocard_e;

import android.view.View;

public class OurocardEItem{

	private int mDrawable;
	private int mText;
	private View.OnClickListener mOnclickListener;

	public OurocardEItem(int pDrawable, int pText, View.OnClickListener pOnclickListener){
		mDrawable = pDrawable;
		mText = pText;
		mOnclickListener = pOnclickListener;
	}

	public int getDrawable() {
		return mDrawable;
	}

	public int getText() {
		return mText;
	}

	public View.OnClickListener getOnclickListener() {
		return mOnclickListener;
	}
}
