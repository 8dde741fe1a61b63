/*
 * Default result handler for the transactional area of a fragment-container activity. Screens with
 * at least one session are pushed on the activity's stack, and other screens reset it.
 * Native-screen requests open a new activity, and the one-argument form keeps the current
 * activity. An unauthorized remote error relaunches login on a fresh task with the attempted
 * action and, if available, its serialized extra parameters; other errors get no handling here.
 */
package br.com.bb.android.app.actioncallback;

import android.content.Context;
import android.content.Intent;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocols.results.RemoteProtocolAsyncResult;

import java.io.IOException;
import java.io.Serializable;

public class RequestOnTransactionalAreaActionCallback extends TransactionalActionCallback<BaseFragmentContainerActivity> {

    /**
     * The native and SMS-flow callbacks also use this TAG for their serialization warnings.
     */
    public static final String TAG = RequestOnTransactionalAreaActionCallback.class.getSimpleName();

    public RequestOnTransactionalAreaActionCallback() {
    }

    public RequestOnTransactionalAreaActionCallback(final BaseFragmentContainerActivity contextActivity) {
        super(contextActivity);
    }

    @Override
    protected void actionDidFinish(Screen newScreen) {
        if(newScreen.getSessions()!=null && newScreen.getSessions().size()>0){
            mActivity.addScreen(newScreen);
        }
        else{
            mActivity.resetAndStartStackWith(null);
        }
    }

    @Override
    public void actionOpenANativeScreen(String tela) {
        // Passes false, so the current activity stays on the stack beneath the native screen.
        mActivity.loadNativeScreenOnNewActivity(tela, false);
    }

    @Override
    public void actionOpenANativeScreen(String tela, boolean killCurrentActivity) {
        mActivity.loadNativeScreenOnNewActivity(tela, killCurrentActivity);
    }

    @Override
    protected void actionDidFinishWithError(AsyncResult<Screen> asyncResult) {
        if(asyncResult instanceof RemoteProtocolAsyncResult){
            RemoteProtocolAsyncResult<Screen> result = (RemoteProtocolAsyncResult<Screen>)asyncResult;
            if (result.getConnectorErrorCode() == ResponseWithErrorException.ErrorCode.UNAUTHORIZED) {
                // The three flags clear the existing task, so login becomes the only activity in
                // it.
                Intent intent = new Intent(mActivity,UtilLogin.getLoginClass(mActivity));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("br.com.bb.android.triedaction", result.getAction());

                // A serialization IOException is only logged; login still starts, without the
                // extra parameters.
                try{
                    Serializable adicionalParameters = result.getAdditionalParamsSerialized();
                    if(adicionalParameters!=null) {
                        intent.putExtra("br.com.bb.android.triedaction.adiotionalparameters", adicionalParameters);
                    }
                }catch(IOException e){
                    BBLog.w(TAG, "Problems serializing aditional parameters", e);
                }

                mActivity.startActivity(intent);
            }
        }
    }

    @Override
    public void actionOpenLectorQR(Context context, boolean tokenValido, boolean onboarding) {

    }
}
