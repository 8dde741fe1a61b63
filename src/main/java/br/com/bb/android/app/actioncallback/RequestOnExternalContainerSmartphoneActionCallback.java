/*
 * Routes action results for an external-container activity. A screen with content is added as an
 * additional transactional fragment; otherwise the activity goes back. A null result finishes the
 * activity instead of reaching the base handling. An unauthorized remote error hands the action
 * and its extra parameters to the activity's pending-login flow, while other protocol errors show
 * an alert dialog. Native-screen and QR requests are ignored.
 */
package br.com.bb.android.app.actioncallback;

import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.exceptions.ExceptionConverter;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.error.DialogErrorMessage;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ProtocolAsyncResult;
import br.com.bb.android.protocols.results.RemoteProtocolAsyncResult;

public class RequestOnExternalContainerSmartphoneActionCallback extends TransactionalActionCallback<BaseExternalContainerFragmentActivity> {

    public RequestOnExternalContainerSmartphoneActionCallback(final BaseExternalContainerFragmentActivity activity){
        super(activity);
    }


    @Override
    public void actionDone(AsyncResult<Screen> asyncResult) {
        // A null result is caught here before the base class sees it, and the container is
        // finished instead.
        if(asyncResult!=null)
            super.actionDone(asyncResult);
        else{
            if(mActivity!=null)
                mActivity.finish();
        }
    }

    @Override
    public void actionDidFinish(Screen screen) {
        if (mActivity!=null){
            // A screen counts as having content if it has at least one session or any non-null tab
            // set. For example, a screen with no sessions but a tab set still builds a fragment.
            if ((screen.getSessions() != null && !screen.getSessions().isEmpty()) || (screen.getTabsSet() != null)){
                TransactionalFragment additionalFragment = TransactionalFragment.createFragmentWithScreen(screen);
                mActivity.addAdicionalFragment(additionalFragment);
            }
            else{
                mActivity.onBackPressed();
            }
        }
    }


    @Override
    public void actionDidFinishWithError(AsyncResult<Screen> asyncResult) {
        if (asyncResult instanceof RemoteProtocolAsyncResult) {
            RemoteProtocolAsyncResult<Screen> result = (RemoteProtocolAsyncResult<Screen>) asyncResult;
            if (result.getConnectorErrorCode() == ResponseWithErrorException.ErrorCode.UNAUTHORIZED) {
                if (mActivity != null) {
                    mActivity.startLoginWithPendingOperation(result.getAction(), result.getAdditionalParams());
                }
            }
        } else if (asyncResult instanceof ProtocolAsyncResult) {
            String errorMessage = new ExceptionConverter().getMessageByAsyncError(mActivity, asyncResult.getError());
            new DialogErrorMessage()
                    .showMessage(mActivity, mActivity.getResources().getString(R.string.app_alert_ups), errorMessage);
        }
    }

    @Override
    public void actionOpenANativeScreen(String tela) {

    }

    @Override
    public void actionOpenANativeScreen(String tela, boolean killCurrentActivity) {

    }

    @Override
    public void actionOpenLectorQR(Context context, boolean tokenValido, boolean onboarding) {

    }
}
