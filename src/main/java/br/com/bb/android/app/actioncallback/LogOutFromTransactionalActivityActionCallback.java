/*
 * Asks the transactional activity to log out once its action completes, whatever the result holds.
 * The activity is held only through a weak reference, so if it has been collected the completion
 * is ignored. The finish hooks, the native-screen hooks and the QR hook do nothing, and the
 * pre-render hook always returns true.
 */
package br.com.bb.android.app.actioncallback;

import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.parser.Screen;

import java.lang.ref.WeakReference;

public class LogOutFromTransactionalActivityActionCallback extends TransactionalActionCallback<TransactionalActivity> {

    /**
     * Weak, so this callback alone does not keep the activity from being garbage collected.
     */
    WeakReference<TransactionalActivity> mTrnAct;

    public LogOutFromTransactionalActivityActionCallback(TransactionalActivity transactionalActivity) {
        this.mTrnAct = new WeakReference<>(transactionalActivity);
    }

    @Override
    public void actionDone(AsyncResult<Screen> result) {
        // The inherited actionDone is not called, so errors and null results lead to the same
        // logout as a success.
        TransactionalActivity activity = mTrnAct.get();
        if (activity != null) {
            activity.doLogOut();
        }
    }

    @Override
    protected void actionDidFinish(Screen newScreen) {
    }

    @Override
    protected void actionDidFinishWithError(AsyncResult<Screen> result) {
    }

    @Override
    protected boolean executePreRenderer(Screen newScreen) {
        return true;
    }

    @Override
    public void actionOpenANativeScreen(String nomeTela) {

    }

    @Override
    public void actionOpenLectorQR(Context c, boolean tokenValido, boolean onboarding) {

    }
    @Override
    public void actionOpenANativeScreen(String nomeTela, boolean killCurrentActivity) {

    }
}
