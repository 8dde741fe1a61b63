/*
 * Entry screen of the virtual card flow. onCreate picks the account from the intent extra or, when
 * exactly one account is stored, uses that one; otherwise it shows the account manager.
 * onAccountSelected wraps the account in a SegmentedClientAccount. With no valid session it starts
 * login with a pending operation for the home path; otherwise it has the protocol handler for that
 * path load the screen through OurocardESmartphoneActionCallback. Smartphones are locked to
 * portrait.
 */
package br.com.bb.android.app.ourocard_e;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import br.com.bb.android.accountmanager.AccountRemovedObserver;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerViewListener;
import br.com.bb.android.app.actioncallback.OurocardESmartphoneActionCallback;
import br.com.bb.android.app.login.ExternalContainerPendingOperation;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;
import java.util.List;

public class OurocardESmartphoneActivity extends BaseExternalContainerFragmentActivity implements AccountManagerViewListener,
 AccountRemovedObserver, AccountManagerListListener {

	public static final String TAG = OurocardESmartphoneActivity.class.getSimpleName();
	/**
	 * Used both as the login pending operation's target and as the path handed to the protocol
	 * handler.
	 */
	private String homePath = "tela/CartaoVirtual/entrada";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ClientAccount clientAccount = getIntent().getParcelableExtra(OurocardEActionPendingOperation.OUROCARD_E_CLIENT_ACCOUNT);
		
		if(clientAccount != null) {
			mClientAccount = new SegmentedClientAccount(clientAccount);
			onAccountSelected(clientAccount);
		}
		else {
			final List<ClientAccount> accounts =  AppUtil.getClientAccountList(getApplicationContext());
			
			// Zero or two or more accounts both lead to the account manager; only a count of
			// exactly 1 selects directly.
			if(accounts.size() == 1) {
				onAccountSelected(accounts.get(0));
			}
			else {
				addAccountMannager();
			}
		}
		
		if (AndroidUtil.isSmartphone(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	protected void onAccountSelected(ClientAccount selectedClientAccount) {
		mClientAccount = new SegmentedClientAccount(selectedClientAccount);

		if(!ApplicationSession.isValid()) {
			// The pending operation carries the home path, so the flow can return here after
			// login.
			startLoginWithPendingOperation(homePath, null);
		} else {
			// No parameters are sent with the request for the home path.
			HashMap<String, String> map = new HashMap<String, String>();
			try {
				new ProtocolAccessor(homePath, this).getProtocolHandler().handle(this,new OurocardESmartphoneActionCallback(this), homePath, map, mClientAccount);
			} catch (ProtocolExecutorConfigException e) {
				BBLog.e(TAG, "", e);
			}
		}
	}
	
	@Override
	protected ExternalContainerPendingOperation getExternalContainerPendingOperation(String mAction) {
		// The action is passed through unchanged, with null as the second argument.
		return new OurocardEPendingOperation(mAction, null)	;
	}
}
