/*
 * Callback for the image-source dialog, receiving the context and which option the user picked.
 */
package br.com.bb.android.components.handler;

import android.content.Context;

public interface BBImageSelectorInterface {
	
	public enum EImageSelector {
		PHOTO(1),
		GALLERY(2);

		private int value;
		private EImageSelector(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
		
	}
	
	public void onClick(Context context, EImageSelector imageSelectorOption);
	
}
