/*
 * Resolves the send-widget action to a PushOnTransactionalAreaActionCallback, accepting only a
 * BaseFragmentContainerActivity as context.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class SendWidgetActionCallbackResolver extends ActionCallbackResolver {
    @Override
    public ActionCallback<?, ?> resolveActionCallback(String module, Context context) {
        if (context instanceof BaseFragmentContainerActivity) {
            return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
        } else {
            // The else branch rejects every other context with an IllegalArgumentException that
            // names it through toString(); a null context instead throws NullPointerException
            // while that message is built.
            throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution."
                    .replace("{0}", context.toString()));
        }
    }
}
