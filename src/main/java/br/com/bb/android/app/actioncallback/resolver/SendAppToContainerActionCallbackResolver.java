/*
 * Sends an app into the container the caller belongs to: a fragment container activity gets a push
 * onto its transactional area, and a login container gets a push onto the login area. Any other
 * context raises IllegalArgumentException.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnLoginAreaActionCallback;
import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class SendAppToContainerActionCallbackResolver extends ActionCallbackResolver {
	@Override
	public ActionCallback<?, ?> resolveActionCallback(String componente, Context context) {
		// Tested first, so a context matching both types is pushed onto the transactional area.
		if (context instanceof BaseFragmentContainerActivity) {
			return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
		} else {
			if (context instanceof BaseLoginContainerActivity) {
				return new PushOnLoginAreaActionCallback((BaseLoginContainerActivity) context);
			} else {
				throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", context.toString()));
			}
		}
	}
}
