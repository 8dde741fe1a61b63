/*
 * Result handler for the transactional area during an SMS unlock flow. It pushes or resets the
 * screen stack in the same way as the default transactional handler. When the host is the SMS-wait
 * activity, it then finishes that activity. Unauthorized remote errors relaunch login on a cleared
 * task, carrying the attempted action and any serialized extra parameters. Native-screen and QR
 * requests do nothing.
 */
package br.com.bb.android.app.actioncallback;

import android.content.Context;
import android.content.Intent;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.app.sms.WaitSMSForUnlockActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocols.results.RemoteProtocolAsyncResult;

import java.io.IOException;
import java.io.Serializable;

public class RequestOnTransactionalAreaSMSFlowAreaActionCallback extends TransactionalActionCallback<BaseFragmentContainerActivity> {

    public static final String TAG = RequestOnTransactionalAreaSMSFlowAreaActionCallback.class.getSimpleName();

    public RequestOnTransactionalAreaSMSFlowAreaActionCallback() {
    }

    public RequestOnTransactionalAreaSMSFlowAreaActionCallback(final BaseFragmentContainerActivity contextActivity) {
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

        // Finishing comes after the stack update, so the screen is handed to the activity before
        // it closes; other container types stay open.
        if(mActivity instanceof WaitSMSForUnlockActivity){
            mActivity.finish();
        }

    }

    @Override
    public void actionOpenANativeScreen(String tela) {

    }

    @Override
    public void actionOpenANativeScreen(String tela, boolean killCurrentActivity) {

    }

    @Override
    protected void actionDidFinishWithError(AsyncResult<Screen> asyncResult) {
        if(asyncResult instanceof RemoteProtocolAsyncResult){
            RemoteProtocolAsyncResult<Screen> result = (RemoteProtocolAsyncResult<Screen>)asyncResult;
            if (result.getConnectorErrorCode() == ResponseWithErrorException.ErrorCode.UNAUTHORIZED) {
                // The flags start login in a new task and drop the previous stack, including the
                // SMS-wait activity.
                Intent intent = new Intent(mActivity,UtilLogin.getLoginClass(mActivity));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("br.com.bb.android.triedaction", result.getAction());

                // Extra parameters are added only when serialization returns non-null; an
                // IOException skips them without stopping the login.
                try{
                    Serializable adicionalParameters = result.getAdditionalParamsSerialized();
                    if(adicionalParameters!=null) {
                        intent.putExtra("br.com.bb.android.triedaction.adiotionalparameters", adicionalParameters);
                    }
                }catch(IOException e){
                    // The warning is tagged with the default transactional callback's TAG, not
                    // this class's own.
                    BBLog.w(RequestOnTransactionalAreaActionCallback.TAG, "Problems serializing aditional parameters", e);
                }

                mActivity.startActivity(intent);
            }
        }
    }

    @Override
    public void actionOpenLectorQR(Context context, boolean tokenValido, boolean onboarding) {

    }
}
