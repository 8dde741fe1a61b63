/*
 * Returns null for any BaseActivity, so callers resolving this action get no callback at all. Any
 * other context is rejected with an IllegalArgumentException.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class ListenSMSActionCallbackResolver extends ActionCallbackResolver {
    @Override
    public ActionCallback<?, ?> resolveActionCallback(String action, Context context) {
        if (context instanceof BaseActivity) {
            // no callback for this action
            return null;
        } else {
            throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", context.toString()));
        }
    }
}
