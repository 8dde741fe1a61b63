/*
 * Resolves the OpenBBCode action by pushing onto the transactional area of a
 * BaseFragmentContainerActivity; no other context type is accepted.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class OpenBBCodeActionCallbackResolver extends ActionCallbackResolver {

    @Override
    public  ActionCallback<?, ?> resolveActionCallback(String module, Context context) {
        if(context instanceof BaseFragmentContainerActivity){
            return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity)context);
        }
        // Reached for every context that is not a fragment container activity; the thrown message
        // substitutes the context's toString() for {0}.
        throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution."
                .replace("{0}", context.toString()));
    }
}
