package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

/**
 * Only the transactional container activity is accepted here. Login or external container contexts
 * end in IllegalArgumentException.
 */
public class UnistallAppFromContainerActionCallbackResolver extends ActionCallbackResolver {

	@Override
	public ActionCallback<?, ?> resolveActionCallback(String pAction, Context pUiContext) {
		// A null context also falls to the else branch, where toString() throws
		// NullPointerException.
		if (pUiContext instanceof BaseFragmentContainerActivity){
    		//Pega a activity no qual deve exibir o novo fragment.
			return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) pUiContext);
    	} else {
    		//Nao conseguiu identificar a activity no qual deve exibir o novo fragment.
    		throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", pUiContext.toString()));
    	}
	}

}
