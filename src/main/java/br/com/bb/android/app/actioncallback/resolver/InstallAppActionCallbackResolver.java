/*
 * Only a BaseFragmentContainerActivity can run this action; it gets a
 * PushOnTransactionalAreaActionCallback bound to it. The action string is not read. Every other
 * context throws an IllegalArgumentException naming it.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class InstallAppActionCallbackResolver extends ActionCallbackResolver {


    @Override
    public ActionCallback<?, ?> resolveActionCallback(String action, Context context) {
        if (context instanceof BaseFragmentContainerActivity) {
            return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
        } else {
            throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", context.toString()));
        }
    }
}
