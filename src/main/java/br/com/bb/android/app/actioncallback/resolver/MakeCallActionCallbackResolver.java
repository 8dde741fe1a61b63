/*
 * Resolves the make-call callback from the context's runtime type: a fragment container activity
 * gets a push onto its transactional area, an external container activity gets a push onto the
 * external container, and anything else is rejected with IllegalArgumentException.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnExternalContainerActionCallback;
import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class MakeCallActionCallbackResolver extends ActionCallbackResolver {

    @Override
    public ActionCallback<?, ?> resolveActionCallback(String module, Context context) {
        // Tested before the external container type, so a context matching both gets the
        // transactional-area callback.
        if(context instanceof BaseFragmentContainerActivity){
            return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity)context);
        }else if(context instanceof BaseExternalContainerFragmentActivity){
            return new PushOnExternalContainerActionCallback((BaseExternalContainerFragmentActivity)context);
        }

        throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution."
                .replace("{0}", context.toString()));
    }
}
