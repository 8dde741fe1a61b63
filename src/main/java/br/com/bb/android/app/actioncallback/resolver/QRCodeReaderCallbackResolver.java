/*
 * Resolves the QR code reader callback by pushing onto whichever area the calling activity hosts:
 * the transactional area of a fragment container, the login area, or the external container. The
 * three instanceof tests run in that order and return at the first match. Unmatched contexts raise
 * IllegalArgumentException.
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

public class QRCodeReaderCallbackResolver extends ActionCallbackResolver {

    @Override
    public ActionCallback<?, ?> resolveActionCallback(String module, Context context) {
        // First match wins, so a context that is also a login or external container still gets the
        // transactional-area callback.
        if(context instanceof BaseFragmentContainerActivity){
            return new PushOnTransactionalAreaActionCallback((BaseFragmentContainerActivity)context);
        }
        if(context instanceof BaseLoginContainerActivity) {
            return new PushOnLoginAreaActionCallback((BaseLoginContainerActivity) context);
        }
        if(context instanceof BaseExternalContainerFragmentActivity) {
            return new PushOnExternalContainerActionCallback((BaseExternalContainerFragmentActivity) context);
        }

        throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution."
                .replace("{0}", context.toString()));
    }
}
