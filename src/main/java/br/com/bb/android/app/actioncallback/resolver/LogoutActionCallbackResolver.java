/*
 * Picks the logout callback for the calling activity by testing the context's runtime type in a
 * fixed order. A tablet apps container gets its own callback, returned as is. Every other
 * recognized activity gets a TransactionalActionCallback for its area, which is then wrapped in a
 * LogoutActionCallback. Any other context ends in IllegalArgumentException.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.LogOutFromTransactionalActivityActionCallback;
import br.com.bb.android.app.actioncallback.LogoutActionCallback;
import br.com.bb.android.app.actioncallback.LogoutOnAppsContainerActivityTabletActionCallback;
import br.com.bb.android.app.actioncallback.PushOnLoginAreaActionCallback;
import br.com.bb.android.app.actioncallback.RequestOnExternalContainerSmartphoneActionCallback;
import br.com.bb.android.app.actioncallback.TransactionalActionCallback;
import br.com.bb.android.app.appscontainer.tablet.AppsContainerActivityTablet;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class LogoutActionCallbackResolver extends ActionCallbackResolver {

    @Override
    public ActionCallback<?, ?> resolveActionCallback(String module, Context context) {
        // Checked first and returned unwrapped, so the tablet container never goes through
        // LogoutActionCallback, even if it also matches a later type.
        if(context instanceof AppsContainerActivityTablet){
            return new LogoutOnAppsContainerActivityTabletActionCallback((AppsContainerActivityTablet)context);
        }

        TransactionalActionCallback onLogoffCallback;

        if (context instanceof BaseLoginContainerActivity) {
            onLogoffCallback = new PushOnLoginAreaActionCallback((BaseLoginContainerActivity) context);
        } else if (context instanceof BaseExternalContainerFragmentActivity) {
            onLogoffCallback = new RequestOnExternalContainerSmartphoneActionCallback((BaseExternalContainerFragmentActivity) context);
        } else if (context instanceof TransactionalActivity) {
            onLogoffCallback = new LogOutFromTransactionalActivityActionCallback((TransactionalActivity) context);
        } else {
            // Reached for unrecognized contexts; the message is the template with {0} replaced by
            // context.toString(), so a null context, which fails every instanceof test, throws
            // NullPointerException here instead.
            throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution."
                .replace("{0}", context.toString()));
        }

        // The area callback chosen above is passed to LogoutActionCallback as its only constructor
        // argument.
        return new LogoutActionCallback(onLogoffCallback);
    }
}
