package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.UpdateProfileActionCallback;
import br.com.bb.android.app.appscontainer.tablet.AppsContainerActivityTablet;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

/**
 * Accepts three kinds of container, including the tablet apps container. It builds an
 * update-profile callback bound to whichever one matched.
 */
public class UpdateProfileActionCallbackResolver extends ActionCallbackResolver {

	public UpdateProfileActionCallbackResolver() {
	}

	@Override
	public ActionCallback<?, ?> resolveActionCallback(String pAction, Context pUiContext) {
		// Order matters here: an activity that matches several of these types always gets the
		// first matching branch.
		if (pUiContext instanceof BaseFragmentContainerActivity){
			UpdateProfileActionCallback callback = new UpdateProfileActionCallback();
			callback.updateContextActivity((BaseFragmentContainerActivity) pUiContext);
    		// Each branch builds a fresh callback, so no state carries over between calls.
    		return callback;
    	} else if (pUiContext instanceof BaseExternalContainerFragmentActivity){
    		//Pega a container externa private no qual deve exibir o novo fragment.
    		UpdateProfileActionCallback callback = new UpdateProfileActionCallback();
    		// The cast gives the activity the type that just matched before it is passed to
    		// updateContextActivity.
    		callback.updateContextActivity((BaseExternalContainerFragmentActivity)pUiContext);
    		return callback;			
		} else if (pUiContext instanceof AppsContainerActivityTablet) { // App sendo manipulado dentro do container de Apps para Tablet
			UpdateProfileActionCallback callback = new UpdateProfileActionCallback();
			callback.updateContextActivity((AppsContainerActivityTablet)pUiContext);
			return callback;
		} else {
    		//Nao conseguiu identificar a activity no qual deve exibir o novo fragment.
    		throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", pUiContext.toString()));
    	}
	}

}
