/*
 * Resolves the photo-gallery action to a PushOnTransactionalAreaActionCallback bound to the
 * calling BaseFragmentContainerActivity.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class OpenPhotoGalleryActionCallbackResolver extends ActionCallbackResolver {

	@Override
	public ActionCallback<?, ?> resolveActionCallback(String module, Context context) {
		// This type test is the only accepted case; any other context falls through to the
		// exception below, whose message is built from context.toString().
		if (context instanceof BaseFragmentContainerActivity) {
			return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
		}

		throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution."
				.replace("{0}", context.toString()));
	}
}
