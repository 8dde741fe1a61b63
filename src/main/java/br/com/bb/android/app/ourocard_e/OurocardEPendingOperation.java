package br.com.bb.android.app.ourocard_e;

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

/**
 * Operação pendente do Ourocard E.
 */
public class OurocardEPendingOperation<T extends Activity> extends ExternalContainerPendingOperation {

	private static final long serialVersionUID = 6111439256088070795L;

	/**
	 * Construtor da classe restaurada a partir de um Parcel.
	 *
	 * @param in Parcel
	 */
	public OurocardEPendingOperation(final Parcel in) {
		super(in);
	}

	/**
	 * Construtor da classe com uma AÇÃO e um listener de nova conta adicionada.
	 *
	 * @param pAction A Ação a ser executada após a Pendência.
	 * @param newAccountAddedInPendingOperationListener {@link NewAccountAddedInPendingOperationListener}
	 */
	public OurocardEPendingOperation(final String pAction, NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener) {
		super(pAction, newAccountAddedInPendingOperationListener);
	}

	/**
	 * Construtor da classe com uma AÇÃO, um listener de nova conta adicionada e parâmetros adicionais.
	 *
	 * @param pAction A Ação a ser executada após a Pendência.
	 * @param newAccountAddedInPendingOperationListener {@link NewAccountAddedInPendingOperationListener}
	 * @param pParameters Mapa com os parâmetros adicionais.
	 */
	public OurocardEPendingOperation(final String pAction,
			final NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener,
			final Map<String, String> pParameters) {
		super(pAction, newAccountAddedInPendingOperationListener, pParameters);
	}

	@Override
	public void execute(final BaseActivity activity, final SegmentedClientAccount clientAccount) {

		// The protocol runs only with a valid session. super.execute runs in every case.
		if(ApplicationSession.isValid()){
			try {
				final Map<String, String> parameters = new HashMap<String, String>();
				// The action callback comes from the protocol configuration for mAction. The
				// account passed is the session's logged account.
				new ProtocolAccessor(mAction, activity).getProtocolHandler().handle(activity,
						ProtocolsConfig.getInstance().getProtocol(mAction).getActionCallback(activity, mAction),
						getAction(), parameters, ApplicationSession.getInstance().getLoggedClientAccount());
			} catch (final ProtocolExecutorConfigException e) {
				// Every failure below is only logged, and execution continues to super.execute.
				BBLog.e("OurocardEController", " ", e);
			} catch (InstantiationException e) {
				BBLog.e("OurocardEController", " ", e);
			} catch (IllegalAccessException e) {
				BBLog.e("OurocardEController", " ", e);
			} catch (ProtocolNotFoundException e) {
				BBLog.e("OurocardEController", " ", e);
			}
		}

		super.execute(activity, clientAccount);
	}

}
