/*
 * Builds a ServiceActionCallback typed to the caller's activity class and binds it to that
 * activity through updateContextActivity. Fragment container, external container and tablet apps
 * container activities are tested in that order, each with its own generic type argument. The
 * first match returns, and anything else raises IllegalArgumentException.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.actioncallback.ServiceActionCallback;
import br.com.bb.android.app.appscontainer.tablet.AppsContainerActivityTablet;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class ServiceActionCallbackResolver extends ActionCallbackResolver {
    @Override
    public ActionCallback<?, ?> resolveActionCallback(String module, Context context) {
        if(context instanceof BaseFragmentContainerActivity){
            // Created without an activity; updateContextActivity must run before returning so the
            // callback holds the context it was resolved for.
            ServiceActionCallback<BaseFragmentContainerActivity> action = new ServiceActionCallback<BaseFragmentContainerActivity>();
            action.updateContextActivity((BaseFragmentContainerActivity)context);
            return action;
        }
        if (context instanceof BaseExternalContainerFragmentActivity) {
            ServiceActionCallback<BaseExternalContainerFragmentActivity> action = new ServiceActionCallback<BaseExternalContainerFragmentActivity>();
            action.updateContextActivity((BaseExternalContainerFragmentActivity)context);
            return action;

        }
        // Reached only when both earlier tests fail, so a tablet container that also extends
        // either base class is handled by the earlier branch.
        if(context instanceof AppsContainerActivityTablet){
            ServiceActionCallback<AppsContainerActivityTablet> action = new ServiceActionCallback<AppsContainerActivityTablet>();
            action.updateContextActivity((AppsContainerActivityTablet)context);
            return action;
        }

        throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution."
                .replace("{0}", context.toString()));
    }
}
