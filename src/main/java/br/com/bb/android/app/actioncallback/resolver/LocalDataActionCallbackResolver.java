/*
 * Chooses the callback by activity type, checking the login container before the transactional
 * container. A login container gets a push callback. A transactional container gets
 * ResetTransactionalAreaActionCallback, which starts a new stack with the screen instead of
 * pushing. An external container gets a request callback. The action string is not used.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnLoginAreaActionCallback;
import br.com.bb.android.app.actioncallback.RequestOnExternalContainerSmartphoneActionCallback;
import br.com.bb.android.app.actioncallback.ResetTransactionalAreaActionCallback;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class LocalDataActionCallbackResolver extends ActionCallbackResolver {

    @Override
    public ActionCallback<?, ?> resolveActionCallback(final String action, final Context context) {
        if(context instanceof BaseLoginContainerActivity){
            return new PushOnLoginAreaActionCallback((BaseLoginContainerActivity)context);
        }else if(context instanceof BaseFragmentContainerActivity){
            return new ResetTransactionalAreaActionCallback((BaseFragmentContainerActivity)context);
        }else if(context instanceof BaseExternalContainerFragmentActivity){
            return new RequestOnExternalContainerSmartphoneActionCallback((BaseExternalContainerFragmentActivity)context);
        }else {
            // Any other context is rejected here; a null context throws a NullPointerException
            // from toString() before this.
            throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", context.toString()));
        }
    }
}
