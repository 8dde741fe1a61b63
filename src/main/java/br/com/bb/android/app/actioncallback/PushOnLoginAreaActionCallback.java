package br.com.bb.android.app.actioncallback;

import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocols.results.RemoteProtocolAsyncResult;

/**
 * ActionCallback que recebe telas (parser) para exibição em um Container
 * 
 */
public class PushOnLoginAreaActionCallback extends TransactionalActionCallback<BaseLoginContainerActivity> {

	/**
	 * Null unless passed to the constructor. In that case the pending operation created after an
	 * unauthorized response carries no source.
	 */
	private BaseLoginContainerActivity.PendingSource mFuturePendingSource;

	public PushOnLoginAreaActionCallback(final BaseLoginContainerActivity loginContainerActivity) {
		super(loginContainerActivity);
	}

	/**Permite informar qual o pending source futuro. Permite que um protocolo informe que será necessário um
	 * novo <i>pending operation</i> para uma operação que ocorrer depois. Por exemplo, uma operação que terá
	 * como seu resultado um formulário que deve ser preenchido para o envio de uma nova operação.
	 * 
	 * @param loginContainerActivity
	 * @param futurePendingSource O pending source que será requerido para executar a operação subsequente.
	 */
	public PushOnLoginAreaActionCallback(final BaseLoginContainerActivity loginContainerActivity, final BaseLoginContainerActivity.PendingSource futurePendingSource) {
		super(loginContainerActivity);
		mFuturePendingSource = futurePendingSource;
	}

    public PushOnLoginAreaActionCallback() {}
    
	@Override
	protected void actionDidFinish(Screen newScreen) {
		if(mActivity != null){
			
			// A screen with sessions is pushed as an extra fragment. A null or empty session list
			// closes the current screen through back navigation.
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
		// Only remote results carry a connector error code. Other errors are ignored.
		if(result instanceof RemoteProtocolAsyncResult) {
			RemoteProtocolAsyncResult<Screen> remoteResult = (RemoteProtocolAsyncResult)result;
			if(remoteResult.getConnectorErrorCode() == ResponseWithErrorException.ErrorCode.UNAUTHORIZED 
					&& mActivity!=null){
				// Only the action is kept, not the additional parameters. The pending source is
				// the one given at construction and may be null.
				mActivity.startLoginWithPendingOperation(new LoginPendingOperation(mFuturePendingSource, remoteResult.getAction()));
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
