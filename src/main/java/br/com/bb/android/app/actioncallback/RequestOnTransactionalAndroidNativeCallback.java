/*
 * Handles the results of native transactional actions in a fragment-container activity, with
 * optional UI effects chosen through the constructors. A screen with sessions is pushed on the
 * stack; otherwise the stack is reset. After that, any showing dialog is dismissed, and in
 * invisible-screen mode the content area is revealed. Errors dismiss the loading dialog. An
 * unauthorized remote error also relaunches login on a cleared task with the attempted action and,
 * when serialization succeeds, its extra parameters.
 */
package br.com.bb.android.app.actioncallback;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.R;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.nativo.core.tela_activity.TelaFromAparelhoActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocols.results.RemoteProtocolAsyncResult;

import java.io.IOException;
import java.io.Serializable;

public class RequestOnTransactionalAndroidNativeCallback extends TransactionalActionCallback<BaseFragmentContainerActivity> {
    public static final String TAG = RequestOnTransactionalAndroidNativeCallback.class.getSimpleName();
    /**
     * Set only by the constructor that takes a dialog. It is dismissed on success and on any
     * error, including before the login relaunch.
     */
    ProgressDialog mAlternativeLoadingDialog = null;
    /**
     * Dismissed after a finished screen if it is showing. No constructor sets it, so it stays null
     * unless assigned from within the package.
     */
    Dialog mDialog = null;
    /**
     * Set by the boolean constructor. When true, actionDidFinish shows the action bar, sets the
     * content background to gray and makes the inner layout visible.
     */
    boolean mInvisibleScreen = false;

    Activity mCurrentActivity;

    public RequestOnTransactionalAndroidNativeCallback(final BaseFragmentContainerActivity contextActivity) {
        super(contextActivity);
    }

    public RequestOnTransactionalAndroidNativeCallback(final BaseFragmentContainerActivity contextActivity,boolean invisibleScreen) {
        super(contextActivity);
        this.mInvisibleScreen = invisibleScreen;
    }

    public RequestOnTransactionalAndroidNativeCallback(final BaseFragmentContainerActivity contextActivity,
                                                       ProgressDialog alternativeLoadingDialog) {
        super(contextActivity);
        this.mAlternativeLoadingDialog = alternativeLoadingDialog;
    }

    @Override
    protected void actionDidFinish(Screen newScreen) {
        if(newScreen.getSessions()!=null && newScreen.getSessions().size()>0){
            mActivity.addScreen(newScreen);
        }else{
            mActivity.resetAndStartStackWith(null);
        }
        if(mAlternativeLoadingDialog != null && mAlternativeLoadingDialog.isShowing()){
            mAlternativeLoadingDialog.dismiss();
        }
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        // The cast is chosen by activity type: TransactionalActivity first, then TelaActivity, and
        // any other activity is cast to TelaFromAparelhoActivity. So in this mode the activity
        // must be one of these three types, or the cast throws ClassCastException.
        if(mInvisibleScreen){
            View smartphoneContent = null;
            View lnSmartphoneContent = null;
            if(mActivity instanceof TransactionalActivity){
                smartphoneContent = ((TransactionalActivity)mActivity).findViewById(R.id.smartphone_content);
                lnSmartphoneContent = ((TransactionalActivity)mActivity).findViewById(R.id.ln_smartphone_content);
                ((TransactionalActivity)mActivity).getSupportActionBar().show();
            } else if (mActivity instanceof TelaActivity){
                smartphoneContent = ((TelaActivity)mActivity).findViewById(R.id.smartphone_content);
                lnSmartphoneContent = ((TelaActivity)mActivity).findViewById(R.id.ln_smartphone_content);
                ((TelaActivity)mActivity).getSupportActionBar().show();
            } else {
                smartphoneContent = ((TelaFromAparelhoActivity) mActivity).findViewById(R.id.smartphone_content);
                lnSmartphoneContent = ((TelaFromAparelhoActivity)mActivity).findViewById(R.id.ln_smartphone_content);
                ((TelaFromAparelhoActivity)mActivity).getSupportActionBar().show();
            }
            // Either view may be absent from the layout; each one is updated only if found.
            if(smartphoneContent != null)
                smartphoneContent.setBackgroundColor(Color.GRAY);
            if(lnSmartphoneContent != null){
                lnSmartphoneContent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void actionDidFinishWithError(AsyncResult<Screen> asyncResult) {
        // Dismissed first, so the loading dialog closes on every error, not only on the
        // unauthorized path.
        if(mAlternativeLoadingDialog != null && mAlternativeLoadingDialog.isShowing()){
            mAlternativeLoadingDialog.dismiss();
        }
        if (asyncResult instanceof RemoteProtocolAsyncResult) {
            RemoteProtocolAsyncResult<Screen> result = (RemoteProtocolAsyncResult<Screen>) asyncResult;
            if (result.getConnectorErrorCode() == ResponseWithErrorException.ErrorCode.UNAUTHORIZED) {
                Intent intent = new Intent(mActivity, UtilLogin.getLoginClass(mActivity));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("br.com.bb.android.triedaction", result.getAction());

                // Extra parameters are optional. A null value adds no extra, and an IOException
                // while serializing is logged as a warning; login still starts without the
                // parameters.
                try {
                    Serializable adicionalParameters = result.getAdditionalParamsSerialized();
                    if (adicionalParameters != null) {
                        intent.putExtra("br.com.bb.android.triedaction.adiotionalparameters", adicionalParameters);
                    }
                } catch (IOException e) {
                    BBLog.w(RequestOnTransactionalAreaActionCallback.TAG, "Problems serializing aditional parameters", e);
                }
                if(mAlternativeLoadingDialog != null && mAlternativeLoadingDialog.isShowing()){
                    mAlternativeLoadingDialog.dismiss();
                }
                mActivity.startActivity(intent);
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
