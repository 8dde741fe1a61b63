/*
 * Resolves the SaqueMovel action callback from the calling activity's type, checked in order. A
 * login container gets a push onto the login area, a SaqueMovelSmartphoneActivity gets a request
 * on the external container, and a fragment container activity gets a reset of its transactional
 * area. Any other context raises IllegalArgumentException.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.PushOnLoginAreaActionCallback;
import br.com.bb.android.app.actioncallback.RequestOnExternalContainerSmartphoneActionCallback;
import br.com.bb.android.app.actioncallback.ResetTransactionalAreaActionCallback;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.saquemovel.SaqueMovelSmartphoneActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class SaqueMovelActionCallbackResolver extends ActionCallbackResolver {

    @Override
    public ActionCallback<?, ?> resolveActionCallback(String module, Context context) {
        if (context instanceof BaseLoginContainerActivity) {
            return new PushOnLoginAreaActionCallback((BaseLoginContainerActivity) context);
        } else {
            // Checked before the general fragment container test, so a
            // SaqueMovelSmartphoneActivity goes to the external-container request even if it also
            // matches the later type.
            if (context instanceof SaqueMovelSmartphoneActivity) {
                return new RequestOnExternalContainerSmartphoneActionCallback(
                    (SaqueMovelSmartphoneActivity) context);
            } else if (context instanceof BaseFragmentContainerActivity) {
                return new ResetTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
            } else {
                throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution."
                    .replace("{0}", context.toString()));
            }
        }
    }

}
