/*
 * Finishes a transactional action by handing the returned screen to the activity's
 * resetAndStartStackWith. It handles failures in one of two ways: an unauthorized remote result
 * sends the user to the login activity, and a network-out-of-range error shows a short toast.
 * TransactionalActionCallback.actionDone decides which of the two hooks runs. After either error
 * branch, the loading dialog found under LoadingDialogFragment.TAG is dismissed if the activity is
 * attached and the dialog is present.
 */
package br.com.bb.android.app.actioncallback;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocols.results.RemoteProtocolAsyncResult;

public class ResetTransactionalAreaActionCallback extends TransactionalActionCallback<BaseFragmentContainerActivity> {

    public ResetTransactionalAreaActionCallback() {
    }

    public ResetTransactionalAreaActionCallback(BaseFragmentContainerActivity contextActivity) {
        super(contextActivity);
    }

    @Override
    protected void actionDidFinish(Screen newScreen) {
        // actionDone only reaches this hook when mActivity is non-null and not changing
        // configurations, so no null check is needed here.
        mActivity.resetAndStartStackWith(newScreen);
    }

    @Override
    protected void actionDidFinishWithError(AsyncResult<Screen> asyncResult) {
        // Only remote-protocol results carry a connector error code. A remote result that fails
        // for another reason, even network out of range, gets no toast, because the toast is only
        // in the else branch.
        if (asyncResult instanceof RemoteProtocolAsyncResult) {
            final RemoteProtocolAsyncResult<Screen> result = (RemoteProtocolAsyncResult<Screen>) asyncResult;
            if (mActivity != null && result.getConnectorErrorCode() == ResponseWithErrorException.ErrorCode.UNAUTHORIZED) {
                Intent intent = new Intent(mActivity, UtilLogin.getLoginClass(mActivity));
                // Clearing the task and starting a new one leaves the login activity alone on the
                // stack. The failed action goes along under the "triedaction" extra.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("br.com.bb.android.triedaction", result.getAction());
                mActivity.startActivity(intent);
            }
        } else if (mActivity != null && asyncResult.getError() == AsyncError.NETWORK_OUT_OF_RANGE) {
            Toast.makeText(mActivity, "Por favor, verifique su conexi\u00f3n", Toast.LENGTH_SHORT).show();
        }

        if (mActivity != null) {
            // Cleanup runs after both error branches and also when neither matched.
            // dismissAllowingStateLoss avoids an exception if the activity has already saved its
            // state.
            final DialogFragment fragment = (DialogFragment) mActivity.getFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG);
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * This callback ignores QR-reader and native-screen requests; all three bodies are empty.
     */
    @Override
    public void actionOpenLectorQR(Context context, boolean tokenValido, boolean onboarding) {

    }

    @Override
    public void actionOpenANativeScreen(String tela) {

    }

    @Override
    public void actionOpenANativeScreen(String tela, boolean killCurrentActivity) {

    }
}
