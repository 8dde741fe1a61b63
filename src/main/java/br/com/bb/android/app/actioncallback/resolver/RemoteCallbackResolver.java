/*
 * Resolves the callback for remote requests, choosing a request callback for the login area, the
 * transactional area, OurocardESmartphoneActivity or the external container, tested in that order.
 * Two further overrides add reset variants for fragment container activities. One always builds a
 * home reset; the other builds a screen reset only when asked and when the type matches, and
 * otherwise delegates to the plain resolver.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.OurocardESmartphoneActionCallback;
import br.com.bb.android.app.actioncallback.RequestOnExternalContainerSmartphoneActionCallback;
import br.com.bb.android.app.actioncallback.RequestOnLoginAreaActionCallback;
import br.com.bb.android.app.actioncallback.RequestOnTransactionalAreaActionCallback;
import br.com.bb.android.app.actioncallback.ResetHomeTransactionalAreaActionCallback;
import br.com.bb.android.app.actioncallback.ResetTransactionalAreaActionCallback;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.ourocard_e.OurocardESmartphoneActivity;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class RemoteCallbackResolver extends ActionCallbackResolver {

	@Override
	public ActionCallback<?, ?> resolveActionCallback(final String module, final Context context) {
		if (context instanceof BaseLoginContainerActivity) {
			return new RequestOnLoginAreaActionCallback((BaseLoginContainerActivity) context);
		} else {
			if (context instanceof BaseFragmentContainerActivity) {
				return new RequestOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
			} else if (context instanceof OurocardESmartphoneActivity) {
				// Tested before the external container check, so an OurocardESmartphoneActivity
				// gets its own callback even if it also extends
				// BaseExternalContainerFragmentActivity.
				return new OurocardESmartphoneActionCallback((OurocardESmartphoneActivity) context);
			} else {
				if (context instanceof BaseExternalContainerFragmentActivity) {
					return new RequestOnExternalContainerSmartphoneActionCallback(
							(BaseExternalContainerFragmentActivity) context);
				} else {
					throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution."
							.replace("{0}", context.toString()));
				}
			}
		}
	}

	@Override
	public ActionCallback<?, ?> resolveActionCallbackResetHome(final String module, final Context context) {
		// There is no type test here: the context must be a BaseFragmentContainerActivity, or the
		// cast throws ClassCastException.
		return new ResetHomeTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
	}

	@Override
	public ActionCallback<?, ?> resolveActionCallback(final String module, final Context context, boolean isResetScreen) {
		// Both conditions are required. If isResetScreen is true but the context is a login or
		// external container, the call falls back to ordinary resolution; for example, a
		// BaseLoginContainerActivity still gets RequestOnLoginAreaActionCallback.
		if( isResetScreen
				&& (context instanceof BaseFragmentContainerActivity) ) {
			return new ResetTransactionalAreaActionCallback((BaseFragmentContainerActivity) context);
		}
		return this.resolveActionCallback(module, context);
	}
}
