/*
 * Resolves a push callback from the activity's type alone; the action string is ignored. Unlike
 * the browser, custom-tabs and loading resolvers, this one checks the external container before
 * the login container. As a result, an activity that is both an external container and a login
 * container gets the external push callback here. A transactional container still wins over both.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnExternalContainerActionCallback;
import br.com.bb.android.app.actioncallback.PushOnLoginAreaActionCallback;
import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

/**
 * EndApplicationActionCallbackResolver
 */
public class EndApplicationActionCallbackResolver extends ActionCallbackResolver {
    /**
     * {@inheritDoc}
     *
     * @param action  the action.
     * @param context the context.
     * @return one instance of {@link ActionCallback<?,?>}
     * @throws IllegalArgumentException if the activity is unknown for callback resolution.
     */
    @Override
    public ActionCallback<?, ?> resolveActionCallback(String action, Context context) {
        if(context instanceof BaseFragmentContainerActivity){
            return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity)context);
        }else if(context instanceof BaseExternalContainerFragmentActivity){
            return new PushOnExternalContainerActionCallback((BaseExternalContainerFragmentActivity) context);
        }else if(context instanceof BaseLoginContainerActivity){
            return new PushOnLoginAreaActionCallback((BaseLoginContainerActivity) context);
        }else{
            // Reached for any other context, and for null, where context.toString() throws a
            // NullPointerException before this exception is created.
            throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", context.toString()));
        }
    }
}
