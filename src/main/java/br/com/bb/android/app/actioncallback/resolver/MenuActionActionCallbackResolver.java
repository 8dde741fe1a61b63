/*
 * Resolves the menu-action callback, which here is a MarkAsReadActionCallback, and only for
 * fragment container activities; every other context is rejected.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.app.actioncallback.MarkAsReadActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class MenuActionActionCallbackResolver extends ActionCallbackResolver {

	@Override
	public ActionCallback<?, ?> resolveActionCallback(String module, Context context) {
		if(context instanceof BaseFragmentContainerActivity){
			return new MarkAsReadActionCallback((Activity)context);
		}
		// The message names the rejected context through toString(), so a null context throws
		// NullPointerException while the message is built.
		throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution."
			.replace("{0}", context.toString()));
	}

}
