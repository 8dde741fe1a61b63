/*
 * Builds the callback for this action. Only a BaseFragmentContainerActivity context is accepted.
 * The PreRenderableActionCallback is created empty and then bound to that activity, rather than
 * taking the activity in its constructor.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PreRenderableActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class UpdateMenuActionCallbackResolver extends ActionCallbackResolver {

	@Override
	public ActionCallback<?, ?> resolveActionCallback(String pAction, Context pUiContext) {
		if (pUiContext instanceof BaseFragmentContainerActivity){
			PreRenderableActionCallback actionCallback = new PreRenderableActionCallback();
			// Binding happens before the return, so the caller never receives a callback without
			// its activity.
			actionCallback.updateContextActivity((BaseFragmentContainerActivity) pUiContext);
    		return actionCallback;
    	} else {
    		//Nao conseguiu identificar a activity no qual deve exibir o novo fragment.
    		throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", pUiContext.toString()));
    	}
	}

}
