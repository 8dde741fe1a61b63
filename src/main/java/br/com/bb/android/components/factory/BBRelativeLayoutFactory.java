/*
 * Both methods return a new, empty BBRelativeLayout.
 */
package br.com.bb.android.components.factory;

import android.content.Context;

import br.com.bb.android.components.BBRelativeLayout;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.Row;
import br.com.bb.android.parser.layout.UIStyle;

public class BBRelativeLayoutFactory extends AbstractComponentRendererFactory{

	/**
	 * The component, screen tree and style are ignored; only the context is used.
	 */
	@Override
	public BBViewComponent componentFactory(Context context, Component componentToCompare, ScreenTree stack, UIStyle style) {
				
		return new BBRelativeLayout(context);
	}

	/**
	 * The row argument is ignored, so the result is the same as from componentFactory.
	 */
	public BBRelativeLayout rowSpinnerComponentFactory(Context context,
			Row row) {

		BBRelativeLayout relativeLayout = new BBRelativeLayout(context);
		return relativeLayout;
	}

}
