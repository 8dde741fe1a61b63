/*
 * Handles action results inside the login container activity. A screen with at least one session
 * becomes an additional transactional fragment; a screen without sessions makes the activity go
 * back. An unauthorized remote error restarts login with a LoginPendingOperation that bundles the
 * stored pending source, the attempted action and its extra parameters. Native-screen and QR
 * requests do nothing.
 */
package br.com.bb.android.app.actioncallback;

import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocols.results.RemoteProtocolAsyncResult;

public class RequestOnLoginAreaActionCallback extends TransactionalActionCallback<BaseLoginContainerActivity> {

    /**
     * Pending source given to the three-argument constructor. With the other constructors it stays
     * null and is passed as null into LoginPendingOperation.
     */
    private BaseLoginContainerActivity.PendingSource mFuturePendingSource;

    public RequestOnLoginAreaActionCallback() {
    }

    public RequestOnLoginAreaActionCallback(final BaseLoginContainerActivity loginConteinerActivity) {
        super(loginConteinerActivity);
    }

    public RequestOnLoginAreaActionCallback(final BaseLoginContainerActivity loginConteinerActivity, final BaseLoginContainerActivity.PendingSource futurePendingSource) {
        super(loginConteinerActivity);
        mFuturePendingSource = futurePendingSource;
    }

    @Override
    protected void actionDidFinish(final Screen screen) {
        if (mActivity != null) {
            // Tab sets are not considered here; only a non-empty session list adds a fragment.
            if (screen.getSessions() != null && !screen.getSessions().isEmpty()) {
                TransactionalFragment additionalFragment = TransactionalFragment.createFragmentWithScreen(screen);
                mActivity.addAdicionalFragment(additionalFragment);
            } else {
                mActivity.onBackPressed();
            }
        }
    }

    @Override
    protected void actionDidFinishWithError(AsyncResult<Screen> asyncResult) {
        if (asyncResult instanceof RemoteProtocolAsyncResult) {
            RemoteProtocolAsyncResult<Screen> result = (RemoteProtocolAsyncResult<Screen>) asyncResult;
            if (result.getConnectorErrorCode() == ResponseWithErrorException.ErrorCode.UNAUTHORIZED) {
                if (mActivity != null)
                    mActivity.startLoginWithPendingOperation(new LoginPendingOperation(mFuturePendingSource, result.getAction(), result.getAdditionalParams()));
            }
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
