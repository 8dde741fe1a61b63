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
 * Compartilhar comprovante
 */
public class ShareReceiptActionCallbackResolver extends ActionCallbackResolver {

	/**
	 * Resolves the callback for sharing a receipt. Transactional, login and external container
	 * activities are accepted, and any other context is rejected with IllegalArgumentException.
	 */
	@Override
	public ActionCallback<?, ?> resolveActionCallback(String pAction, Context pUiContext) {
		// Branch order decides the result when an activity matches more than one type, since only
		// the first match is used. Each call wraps the activity in a new callback.
		if (pUiContext instanceof BaseFragmentContainerActivity){
    		//Pega a activity no qual deve exibir o novo fragment.
			return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) pUiContext);
    	} else if(pUiContext instanceof BaseLoginContainerActivity){
    		//Pega a activity no login no qual deve exibir o novo fragment.
    		return new PushOnLoginAreaActionCallback((BaseLoginContainerActivity) pUiContext);
    	} else if(pUiContext instanceof BaseExternalContainerFragmentActivity){
    		//Pega a container externa private no qual deve exibir o novo fragment.
    		return new PushOnExternalContainerActionCallback((BaseExternalContainerFragmentActivity) pUiContext);
    	} else {
    		//Nao conseguiu identificar a activity no qual deve exibir o novo fragment.
    		throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", pUiContext.toString()));
    	}
	}

}
