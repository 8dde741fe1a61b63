/*
 * An ImageView that, after every setImageBitmap, null bitmaps included, tells the
 * OnChangeMenuImage it was built with.
 */
package br.com.bb.android.menu.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class MenuImageView extends ImageView {

	private OnChangeMenuImage callbackMenuImage = null; 
	
	public MenuImageView(Context context, OnChangeMenuImage callbackMenuImage) {
		super(context);
		this.callbackMenuImage = callbackMenuImage;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// Runs after the superclass stores the bitmap, so the listener sees the image already in
		// place.
		if (callbackMenuImage != null) {
			callbackMenuImage.onChangeImage(bm);
		}
	}
	
}
