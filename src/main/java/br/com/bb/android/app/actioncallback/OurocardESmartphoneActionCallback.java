/*
 * Shows the screens a transactional action produces in OurocardESmartphoneActivity, which is given
 * to the superclass and used as mActivity. A screen with at least one session becomes a new
 * TransactionalFragment added to the activity, while a screen without sessions triggers a back
 * press. On failure, only a remote result with the UNAUTHORIZED connector code is acted on, by
 * starting login with the failed action and its extra parameters. Nothing happens when mActivity
 * is null.
 */
package br.com.bb.android.app.actioncallback;

import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.ourocard_e.OurocardESmartphoneActivity;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocols.results.RemoteProtocolAsyncResult;

/**
 * ActionCallback que exibe as telas recebidas na OurocardESmartphoneActivity.
 *
 * @see TransactionalActionCallback
 * 
 */
public class OurocardESmartphoneActionCallback extends TransactionalActionCallback<OurocardESmartphoneActivity> {

    public OurocardESmartphoneActionCallback(final OurocardESmartphoneActivity baseFragmentContainerActivityDecorator) {
        super(baseFragmentContainerActivityDecorator);
    }

    @Override
    protected void actionDidFinish(Screen newScreen) {
        if(mActivity != null){
          
            // newScreen must not be null; a null or empty session list counts as nothing to show,
            // so a response with zero sessions calls onBackPressed.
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

            if(remoteResult.getConnectorErrorCode() == ResponseWithErrorException.ErrorCode.UNAUTHORIZED
                    && mActivity!=null){
            	 // The action and its parameters are passed separately, not wrapped in a
            	 // LoginPendingOperation.
            	 mActivity.startLoginWithPendingOperation(remoteResult.getAction(),remoteResult.getAdditionalParams());
            }
        }
    }

    @Override
    public void actionOpenANativeScreen(String nomeTela) {}

    @Override
    public void actionOpenLectorQR(Context c, boolean tokenValido, boolean onboarding) {}

    @Override
    public void actionOpenANativeScreen(String nomeTela,
            boolean killCurrentActivity) {}

}
