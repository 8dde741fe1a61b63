/*
 * Generic callback for any activity type whose hooks all do nothing, so the action's result is
 * ignored and the activity passed to updateContextActivity is dropped.
 */
package br.com.bb.android.app.actioncallback;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.protocol.ActionCallback;

public class OpenDialogWindowActionCallback<T extends Activity> implements ActionCallback<Object, T>{

    @Override
    public void actionDone(AsyncResult result) {}

    @Override
    public void actionOpenANativeScreen(String nomeTela) {}

    @Override
    public void actionOpenANativeScreen(String nomeTela, boolean killCurrentActivity) {}

    @Override
    public void updateContextActivity(T contextActivity) {}

    @Override
    public void actionOpenLectorQR(Context c, boolean tokenValido, boolean onboarding) {}

}
