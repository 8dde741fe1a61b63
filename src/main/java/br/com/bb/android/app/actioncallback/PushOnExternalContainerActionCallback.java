/*
 * Shows screens produced by actions inside an external container activity, and sends the user to
 * login when the server rejects the request as UNAUTHORIZED. A screen with sessions is wrapped in
 * a TransactionalFragment and added to the container, while an empty or missing session list makes
 * the container go back. For the UNAUTHORIZED case it starts the login class chosen by UtilLogin
 * in a fresh task and passes the failed action along. The no-argument constructor passes no
 * container to the superclass.
 */
package br.com.bb.android.app.actioncallback;

import android.content.Context;
import android.content.Intent;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocols.results.RemoteProtocolAsyncResult;

/**
 * ActionCallback que recebe telas (parser) para exibição em um Container
 *
 */
public class PushOnExternalContainerActionCallback extends TransactionalActionCallback<BaseExternalContainerFragmentActivity>{

    /**
     * Holds the class's simple name as a string.
     */
    public static final String TAG = "PushOnExternalContainerActionCallback";

    public PushOnExternalContainerActionCallback(final BaseExternalContainerFragmentActivity contextActivity) {
        super(contextActivity);
    }

    public PushOnExternalContainerActionCallback() {}

    @Override
    protected void actionDidFinish(Screen newScreen) {
        if(mActivity != null){
          
            // newScreen must not be null; a null or empty session list means nothing to show, so
            // the container goes back instead.
            if(newScreen.getSessions() != null && !newScreen.getSessions().isEmpty()){
                TransactionalFragment transactionalFragment = TransactionalFragment.createFragmentWithScreen(newScreen);
               mActivity.addAdicionalFragment(transactionalFragment);
            } else {
              mActivity.onBackPressed();
            }

        }
    }

    @Override
    protected void actionDidFinishWithError(AsyncResult<Screen> result) {
        // Any other result type falls through with no action.
        if(result instanceof RemoteProtocolAsyncResult) {
            RemoteProtocolAsyncResult<Screen> remoteResult = (RemoteProtocolAsyncResult)result;
            // mActivity must be set here, since it is used without a null check as both the
            // intent's context and the activity that starts it.
            if(remoteResult.getConnectorErrorCode() == ResponseWithErrorException.ErrorCode.UNAUTHORIZED){
                final Intent intentGoToLogin = new Intent(mActivity, UtilLogin.getLoginClass(mActivity));
                // NEW_TASK together with CLEAR_TASK clears the task that login will start in
                // before launching, so login becomes its root activity.
                intentGoToLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Only the action string goes along, under a key the login screen must read with
                // the same spelling.
                intentGoToLogin.putExtra("br.com.bb.android.triedaction", remoteResult.getAction());
                mActivity.startActivity(intentGoToLogin);
            }
        }
    }

    @Override
    public void actionOpenANativeScreen(String nomeTela) {}

    @Override
    public void actionOpenLectorQR(Context c, boolean tokenValido, boolean onboarding) {}

    @Override
    public void actionOpenANativeScreen(String nomeTela, boolean killCurrentActivity) {}

}
