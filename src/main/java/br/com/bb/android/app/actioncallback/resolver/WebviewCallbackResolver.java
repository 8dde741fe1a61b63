package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnExternalContainerActionCallback;
import br.com.bb.android.app.actioncallback.PushOnLoginAreaActionCallback;
import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

/**
 * Supports transactional, login and external container activities. Each call wraps the matched
 * activity in a new push callback of the matching kind.
 */
public class WebviewCallbackResolver extends ActionCallbackResolver {

	@Override
	public ActionCallback<?, ?> resolveActionCallback(String pAction, Context pUiContext) {
    	// The first matching type wins, so reordering these checks changes the callback for any
    	// activity that matches more than one of them.
    	if (pUiContext instanceof BaseFragmentContainerActivity){
    		//Pega a activity no qual deve exibir o novo fragment.
    		return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) pUiContext);
    	} else if(pUiContext instanceof BaseLoginContainerActivity){
    		//Pega a activity no login no qual deve exibir o novo fragment.
    		return new PushOnLoginAreaActionCallback((BaseLoginContainerActivity) pUiContext);
    	} else if(pUiContext instanceof BaseExternalContainerFragmentActivity){
    		//Pega a container externa no qual deve exibir o novo fragment.
    		return new PushOnExternalContainerActionCallback((BaseExternalContainerFragmentActivity) pUiContext);
    	} else {
    		//Nao conseguiu identificar a activity no qual deve exibir o novo fragment.
    		throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", pUiContext.toString()));
    	}
	}

}
