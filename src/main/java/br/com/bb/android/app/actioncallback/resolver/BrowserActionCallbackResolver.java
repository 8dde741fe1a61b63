/*
 * Accepts only a BaseFragmentContainerActivity and returns a PushOnTransactionalAreaActionCallback
 * bound to it. The action string is ignored. Any other context gets an IllegalArgumentException
 * whose message includes the context's toString().
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

/**
 * Resolvedor de callback para action do tipo "Browser".
 */
public class BrowserActionCallbackResolver extends ActionCallbackResolver {

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionCallback<?, ?> resolveActionCallback(final String action, final Context context) {
        if (context instanceof BaseFragmentContainerActivity) {
            return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
        } else {
            // "{0}" is replaced with the context's text; a null context makes toString() throw a
            // NullPointerException first.
            throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", context.toString()));
        }

    }
}
