/*
 * Resolves a callback for a locally defined screen by the activity's type; the action string is
 * never read. Transactional containers get a request callback, the tablet apps container gets the
 * login-area request callback, and two smartphone activities share the external-container request
 * callback. The Ourocard-e activity gets its own callback. The three-argument overload adds one
 * case: with resetScreen true, a transactional container gets ResetTransactionalAreaActionCallback
 * instead. Every other combination falls back to the two-argument form.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.OurocardESmartphoneActionCallback;
import br.com.bb.android.app.actioncallback.RequestOnExternalContainerSmartphoneActionCallback;
import br.com.bb.android.app.actioncallback.RequestOnLoginAreaActionCallback;
import br.com.bb.android.app.actioncallback.RequestOnTransactionalAreaActionCallback;
import br.com.bb.android.app.actioncallback.ResetTransactionalAreaActionCallback;
import br.com.bb.android.app.appscontainer.tablet.AppsContainerActivityTablet;
import br.com.bb.android.app.ourocard_e.OurocardESmartphoneActivity;
import br.com.bb.android.app.pve.PVESmartphoneActivity;
import br.com.bb.android.app.saquemovel.SaqueMovelSmartphoneActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class LocalScreenActionCallbackResolver extends ActionCallbackResolver {
    @Override
    public ActionCallback<?, ?> resolveActionCallback(final String action, final Context context) {
        if (context instanceof BaseFragmentContainerActivity) {
            return new RequestOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
        } else if (context instanceof AppsContainerActivityTablet) {
            return new RequestOnLoginAreaActionCallback((AppsContainerActivityTablet) context);
        } else if (context instanceof SaqueMovelSmartphoneActivity) {
            return new RequestOnExternalContainerSmartphoneActionCallback((SaqueMovelSmartphoneActivity) context);
        } else if (context instanceof PVESmartphoneActivity) {
            return new RequestOnExternalContainerSmartphoneActionCallback((PVESmartphoneActivity) context);
        } else if(context instanceof OurocardESmartphoneActivity){
            return new OurocardESmartphoneActionCallback((OurocardESmartphoneActivity) context);
        } else {
            // Unmatched contexts end here; a null context throws a NullPointerException from
            // toString() first.
            throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution.".replace("{0}", context.toString()));
        }
    }

    @Override
    public ActionCallback<?, ?> resolveActionCallback(final String action, final Context context, final boolean resetScreen) {
        // Example: resetScreen true with an activity that is not a BaseFragmentContainerActivity
        // ignores the flag and delegates, giving the same result as resetScreen false.
        if (resetScreen && context instanceof BaseFragmentContainerActivity) {
            return new ResetTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
        } else {
            return resolveActionCallback(action, context);
        }
    }


}
