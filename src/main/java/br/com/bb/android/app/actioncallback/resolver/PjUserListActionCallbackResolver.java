/*
 * Resolves the Pj user list action: only a BaseFragmentContainerActivity is accepted, and it gets
 * a PushOnTransactionalAreaActionCallback bound to it.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class PjUserListActionCallbackResolver extends ActionCallbackResolver {
    @Override
    public ActionCallback<?, ?> resolveActionCallback(String componente, Context context) {
        if (context instanceof BaseFragmentContainerActivity) {
            return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
        }
        // Thrown for every other context type, with {0} in the message replaced by the context's
        // toString().
        throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", context.toString()));
    }
}
