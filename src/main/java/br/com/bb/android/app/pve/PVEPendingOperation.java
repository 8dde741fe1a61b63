/*
 * A pending operation run after login that sends its action through the protocol handler for that
 * action, using the logged-in account. The callback comes from ProtocolsConfig for the same
 * action, and additional parameters are replaced by an empty map if none were set. Nothing is sent
 * without a valid session, and errors in resolving the handler or callback are only logged. The
 * superclass execute step runs in every case.
 */
package br.com.bb.android.app.pve;

import android.app.Activity;
import android.os.Parcel;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.appscontainer.tablet.NewAccountAddedInPendingOperationListener;
import br.com.bb.android.app.login.ExternalContainerPendingOperation;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocol.ProtocolNotFoundException;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;
import java.util.Map;

public class PVEPendingOperation<T extends Activity> extends ExternalContainerPendingOperation{

	private static final long serialVersionUID = 6111439256088070795L;

	public PVEPendingOperation(final Parcel source) {
		super(source);
	}

	public PVEPendingOperation(final String action, NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener) {
		super(action, newAccountAddedInPendingOperationListener);
	}
	
	public PVEPendingOperation(final String action, NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener, Map<String, String> aditionalParameters) {
		super(action, newAccountAddedInPendingOperationListener, aditionalParameters);
	}

	/**
	 * When the session is invalid the protocol call is skipped, but super.execute still runs. The
	 * ownerAccount argument is passed only to the superclass; the protocol call uses the session's
	 * logged account.
	 */
	@Override
	public void execute(BaseActivity baseActivity, SegmentedClientAccount ownerAccount) {
		
		
		if (ApplicationSession.isValid()) {
			try {
				
				// Sets an empty map so the handler gets a non-null parameter map.
				if(this.getAditionalParameters()==null) {
					this.setAditionalParameters((Map<String, String>) new HashMap<String, String>());
					
				}
				
				new ProtocolAccessor(mAction, baseActivity)
					.getProtocolHandler()
					.handle(
						baseActivity,
						ProtocolsConfig.getInstance().getProtocol(mAction).getActionCallback(baseActivity, mAction), 
						this.getAction(), 
						this.getAditionalParameters(),
						ApplicationSession.getInstance().getLoggedClientAccount());
			} catch (ProtocolExecutorConfigException e) {
				// Errors are logged under the controller's tag and not rethrown, so execution
				// continues to the superclass step.
				BBLog.e("PVEController", " ", e);
			} catch (InstantiationException e) {
				BBLog.e("PVEController", " ", e);
			} catch (IllegalAccessException e) {
				BBLog.e("PVEController", " ", e);
			} catch (ProtocolNotFoundException e) {
				BBLog.e("PVEController", " ", e);
			}
		}
		
		super.execute(baseActivity, ownerAccount);
	}

}
