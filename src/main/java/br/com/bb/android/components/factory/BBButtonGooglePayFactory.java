/*
 * Produces a centred, full-width container hosting a payment-button fragment, loaded by class name
 * through reflection, for the card whose identifier is the last 16 characters of the component
 * text. The fragment receives the card id and a fixed type through its argument Bundle.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import br.com.bb.android.components.BBFragmentGooglePay;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.UIStyle;

public class BBButtonGooglePayFactory extends AbstractComponentRendererFactory {

	@Override
	public BBViewComponent componentFactory(Context context, Component component, ScreenTree screenTree,
									  UIStyle globalStyle) {
		Fragment gpayButtonFragment = null;
		// Forces the component's width and centre alignment regardless of what was parsed.
		component.setWidth(0.0d);
		component.setAlignment("CENTRO");

		// The text must be at least 16 characters long, or substring throws
		// StringIndexOutOfBoundsException.
		String cardId = component.getText().substring(component.getText().length() - 16);

		try {
			// Reflection requires a public no-argument constructor; a lookup or instantiation
			// failure is only printed.
			gpayButtonFragment = (Fragment)
					Class.forName("br.com.bb.android.app.nativo.core.googlepay.GPayButtonFragment").newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Bundle args = new Bundle();
		args.putString("idTarjeta", cardId);
		args.putString("type", "TC");

		gpayButtonFragment.setArguments(args);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		param.gravity = Gravity.CENTER;

		BBFragmentGooglePay espaco = new BBFragmentGooglePay(context, gpayButtonFragment);
		param.gravity = Gravity.CENTER;
		espaco.setLayoutParams(param);
		espaco.setOrientation(LinearLayout.VERTICAL);

		return espaco;

	}

}
