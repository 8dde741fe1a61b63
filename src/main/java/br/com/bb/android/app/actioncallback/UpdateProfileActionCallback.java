/*
 * Callback for an action that yields no value. Every method is empty, so results, QR-reader and
 * native-screen requests, and activity updates are all ignored, and no activity reference is kept.
 */
package br.com.bb.android.app.actioncallback;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.protocol.ActionCallback;

public class UpdateProfileActionCallback implements ActionCallback<Void, Activity> {


    @Override
    public void actionDone(AsyncResult<Void> asyncResult) {
        // noop
    }

    @Override
    public void actionOpenLectorQR(Context context, boolean tokenValido, boolean onboarding) {
        // no op
    }

    @Override
    public void actionOpenANativeScreen(String tela) {
        // no op
    }

    @Override
    public void actionOpenANativeScreen(String tela, boolean killCurrentActivity) {
       // no op
    }

    @Override
    public void updateContextActivity(Activity contextActivity) {
        // no op
    }
}
