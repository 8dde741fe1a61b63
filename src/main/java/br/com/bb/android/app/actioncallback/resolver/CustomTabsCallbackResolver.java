/*
 * Maps the current activity to a push callback: a transactional container is checked first, then a
 * login container, then an external container, and each gets its own push callback bound to it.
 * The order decides the result for an activity that is an instance of several of these types. The
 * action string plays no part.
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

public class CustomTabsCallbackResolver extends ActionCallbackResolver {
    @Override
    public ActionCallback<?, ?> resolveActionCallback(String action, Context context) {
        if (context instanceof BaseFragmentContainerActivity) {
            return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
        } else if (context instanceof BaseLoginContainerActivity) {
            return new PushOnLoginAreaActionCallback((BaseLoginContainerActivity) context);
        } else if (context instanceof BaseExternalContainerFragmentActivity) {
            return new PushOnExternalContainerActionCallback((BaseExternalContainerFragmentActivity) context);
        } else {
            // Unmatched contexts end here; for a null context, toString() throws a
            // NullPointerException before the IllegalArgumentException is built.
            throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", context.toString()));
        }
    }
}
