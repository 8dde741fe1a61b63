/*
 * Resolves the callback for this action by the activity's type: a BaseFragmentContainerActivity
 * gets a BBCodeRegisterActioncallback bound to it. Any other context is rejected with an
 * IllegalArgumentException that names it. The action string is not read.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.BBCodeRegisterActioncallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class BBCodeRegisterActionCallbackResolver extends ActionCallbackResolver {

    @Override
    public ActionCallback<?, ?> resolveActionCallback(String action, Context context) {
        if (context instanceof BaseFragmentContainerActivity) {
            return new BBCodeRegisterActioncallback((BaseFragmentContainerActivity) context);
        } else {
            // The message text comes from context.toString(), so a null context fails here with a
            // NullPointerException instead.
            throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", context.toString()));
        }
    }
}
