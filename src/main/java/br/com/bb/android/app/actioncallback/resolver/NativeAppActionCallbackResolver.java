/*
 * Maps a native-app action to a push onto the transactional area, accepting only a
 * BaseFragmentContainerActivity as context and throwing IllegalArgumentException for anything
 * else.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class NativeAppActionCallbackResolver extends ActionCallbackResolver {

	@Override
	public ActionCallback<?, ?> resolveActionCallback(String module, Context context) {
		if (context instanceof BaseFragmentContainerActivity) {
			return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
		}

		// The {0} placeholder is replaced with context.toString(), so a null context raises
		// NullPointerException here rather than this exception.
		throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution."
				.replace("{0}", context.toString()));
	}
}
