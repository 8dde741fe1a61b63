/*
 * Chooses how the barcode reader is opened from the runtime type of the calling activity. The
 * transactional area and ItfFrameActivity share one callback built with the activity, while the
 * login container and SaqueMovelSmartphoneActivity each get a callback built with no arguments.
 * Unmatched contexts raise IllegalArgumentException.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.app.actioncallback.OpenBarcodeFromExternalContainerActionCallback;
import br.com.bb.android.app.actioncallback.OpenBarcodeFromLoginActionCallback;
import br.com.bb.android.app.actioncallback.OpenBarcodeFromTransactionalAreaActionCallback;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.saquemovel.SaqueMovelSmartphoneActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.codereader.barcode.ItfFrameActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class OpenBarcodeReaderActionCallbackResolver extends ActionCallbackResolver {

	@Override
	public ActionCallback<?, ?> resolveActionCallback(String module, Context context) {
		// Either type qualifies; the context is cast only to Activity because both types go
		// through the same constructor.
		if (context instanceof BaseFragmentContainerActivity || context instanceof ItfFrameActivity) {
			return new OpenBarcodeFromTransactionalAreaActionCallback((Activity) context);
		} else if (context instanceof BaseLoginContainerActivity) {
			// Built without the activity; neither the login callback nor the external-container
			// callback takes a constructor argument.
			return new OpenBarcodeFromLoginActionCallback();
		} else if (context instanceof SaqueMovelSmartphoneActivity) {
			return new OpenBarcodeFromExternalContainerActionCallback();
		}

		throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution."
				.replace("{0}", context.toString()));
	}
}
