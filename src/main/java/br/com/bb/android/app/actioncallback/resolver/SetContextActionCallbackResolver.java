package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnLoginAreaActionCallback;
import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.actioncallback.RequestOnExternalContainerSmartphoneActionCallback;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.saquemovel.SaqueMovelSmartphoneActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

/**
 * Picks the action callback that shows a new screen, based on which container activity the request
 * came from.
 */
public class SetContextActionCallbackResolver extends ActionCallbackResolver {
    @Override
    public ActionCallback<?, ?> resolveActionCallback(final String pAction, final Context pUiContext) {
		// The checks run in order and the first match wins. An activity that is an instance of
		// more than one of these types takes the earliest branch.
		if (pUiContext instanceof BaseFragmentContainerActivity){
    		//Pega a activity no qual deve exibir o novo fragment.
			return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) pUiContext);
    	} else if(pUiContext instanceof BaseLoginContainerActivity){
    		//Pega a activity no login no qual deve exibir o novo fragment.
    		return new PushOnLoginAreaActionCallback((BaseLoginContainerActivity) pUiContext);
		} else if(pUiContext instanceof SaqueMovelSmartphoneActivity){
			//Pega a activity do saque movel no qual deve exibir o novo fragment.
			return new RequestOnExternalContainerSmartphoneActionCallback((SaqueMovelSmartphoneActivity) pUiContext);
    	} else {
    		// A null context matches no instanceof check and lands here, where toString() throws
    		// NullPointerException instead of IllegalArgumentException.
    		throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", pUiContext.toString()));
    	}
    }
}
