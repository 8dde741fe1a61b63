/*
 * Whatever the action string, a BaseFragmentContainerActivity context yields a
 * PushOnTransactionalAreaActionCallback bound to that activity. Every other context ends in an
 * IllegalArgumentException.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class WebViewActionCallbackResolver extends ActionCallbackResolver {

	@Override
	public ActionCallback<?, ?> resolveActionCallback(String pAction, Context pUiContext) {
		if (pUiContext instanceof BaseFragmentContainerActivity){
			//Pega a activity no qual deve exibir o novo fragment.
    		return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) pUiContext);
    	} else {
    		// The message is built from the context's toString, so a null context throws
    		// NullPointerException here.
    		throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", pUiContext.toString()));
    	}
	}

}
