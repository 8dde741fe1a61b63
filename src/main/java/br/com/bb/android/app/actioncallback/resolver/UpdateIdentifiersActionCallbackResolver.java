/*
 * Chooses where an action's result is shown. Only a BaseFragmentContainerActivity context is
 * accepted, and it is wrapped in a PushOnTransactionalAreaActionCallback.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class UpdateIdentifiersActionCallbackResolver extends ActionCallbackResolver {

	@Override
	public ActionCallback<?, ?> resolveActionCallback(String pAction, Context pUiContext) {
		if (pUiContext instanceof BaseFragmentContainerActivity){
    		return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) pUiContext);
    	} else {
    		// Any other context fails here. Its toString fills the "{0}" placeholder, so a null
    		// context raises NullPointerException instead.
    		throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", pUiContext.toString()));
    	}
	}

}
