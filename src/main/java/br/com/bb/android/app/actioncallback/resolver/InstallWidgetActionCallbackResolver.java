/*
 * Resolves the callback for this action by the context's type alone. A
 * BaseFragmentContainerActivity gets a PushOnTransactionalAreaActionCallback bound to it, and the
 * action argument is unused. Login and external containers, like any other context, are rejected
 * with an IllegalArgumentException.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

/**
 * InstallWidgetActionCallbackResolver
 */
public class InstallWidgetActionCallbackResolver extends ActionCallbackResolver {

    /**
     * {@inheritDoc}
     * @param action  the action.
     * @param context the context.
     */
    @Override
    public ActionCallback<?, ?> resolveActionCallback(String action, Context context) {
        if (context instanceof BaseFragmentContainerActivity) {
            return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
        } else {
            // The message is built from context.toString(), so a null context throws a
            // NullPointerException instead.
            throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", context.toString()));
        }
    }
}
