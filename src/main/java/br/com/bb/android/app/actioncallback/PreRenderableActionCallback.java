/*
 * Callback for actions with no result value. Every hook does nothing except updateContextActivity,
 * which stores the given activity in mContextActivity, so the action's completion has no visible
 * effect here.
 */
package br.com.bb.android.app.actioncallback;

import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;

public class PreRenderableActionCallback implements ActionCallback<Void, BaseFragmentContainerActivity>{

    /**
     * Package-private, so other classes in this package can read the stored activity.
     */
    BaseFragmentContainerActivity mContextActivity;

    @Override
    public void actionDone(AsyncResult<Void> result) {}

    @Override
    public void actionOpenANativeScreen(String nomeTela) {}

    @Override
    public void actionOpenANativeScreen(String nomeTela, boolean killCurrentActivity) {}

    @Override
    public void updateContextActivity(BaseFragmentContainerActivity contextActivity) {
        mContextActivity = contextActivity;
    }

    @Override
    public void actionOpenLectorQR(Context c, boolean tokenValido, boolean onboarding) {}

}
