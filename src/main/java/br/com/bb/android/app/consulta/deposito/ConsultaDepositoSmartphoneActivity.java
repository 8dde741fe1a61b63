/*
 * Opens the deposit query screen on a smartphone as soon as the activity is created, without
 * waiting for an account choice. onCreate calls noAccountSelected, which requests
 * ConsultaDepositoController.CONSULTA_DEPOSITO_PATH through the external-container callback. The
 * request carries an empty parameter map and a new SegmentedClientAccount, which is stored in
 * mClientAccount.
 */
package br.com.bb.android.app.consulta.deposito;

import android.os.Bundle;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.actioncallback.RequestOnExternalContainerSmartphoneActionCallback;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;
import java.util.Map;

public class ConsultaDepositoSmartphoneActivity extends BaseExternalContainerFragmentActivity {

	private final String homePath = ConsultaDepositoController.CONSULTA_DEPOSITO_PATH;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		noAccountSelected();
	}
	
	
	/**
	 * Left empty, so choosing an account later triggers no new request.
	 */
	@Override
	protected void onAccountSelected(ClientAccount newAccount) {	}

	protected void noAccountSelected() {
		try {
			Map<String, String> params = new HashMap<String, String>();
			mClientAccount = new SegmentedClientAccount();
			ProtocolAccessor protocolAccessor = new ProtocolAccessor(homePath,this);
			protocolAccessor.getProtocolHandler().handle(this,
					new RequestOnExternalContainerSmartphoneActionCallback(this), homePath, params, mClientAccount);
		} catch (ProtocolExecutorConfigException e) {
			// A path missing from the protocol configuration is rethrown unchecked, which ends
			// onCreate with that exception.
			throw new RuntimeException("Protocol not in configuration file.",e);
		}
	}	

    @Override
    protected PendingOperation getExternalContainerPendingOperation(final String mAction) {
        // Returns no pending operation for any action.
        return null;
    }
}
