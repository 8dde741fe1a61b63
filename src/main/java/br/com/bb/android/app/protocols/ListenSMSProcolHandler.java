/*
 * Runs an SMS-confirmed flow in two stages. First, handle registers an SMSBroadcastReceiver for
 * incoming SMS, starts ExecuteSMSService with the protocol parameters and opens a wait screen.
 * When the receiver reports back through onFinish, the hash it read is sent as tokenLiberacao to
 * the protocol's follow-up action, and the receiver is unregistered. mReceiver and mAction carry
 * state from handle to that callback, so onFinish must follow a call to handle on the same
 * instance.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;

import br.com.bb.android.app.actioncallback.RequestOnTransactionalAreaSMSFlowAreaActionCallback;
import br.com.bb.android.app.sms.ExecuteSMSService;
import br.com.bb.android.app.sms.OnFinishReadSMS;
import br.com.bb.android.app.sms.SMSBroadcastReceiver;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;

import java.util.HashMap;
import java.util.Map;

/**
 * Faz uma chamada de servico ao mesmo tempo que abre uma tela de espera ate receber uma mensagem no celular. Quando recebe uma mensagem executa um servico enviando a senha recebida.
 * 
 * 
 * 
 * @param <T>
 * @param <A>
 */
public class ListenSMSProcolHandler<T, A extends Activity> implements ProtocolHandler<T, A>, OnFinishReadSMS {

	private BBProtocol mBBProtocol;
	private SMSBroadcastReceiver mReceiver;
	private String mAction;

	public static final String TAG = "ListenSMSProcolHandler";

	public ListenSMSProcolHandler(Object... aExtraParameters) {}

	public ListenSMSProcolHandler(BBProtocol aInterfaceDefinition) {
		this.mBBProtocol = aInterfaceDefinition;

	}

	/**
	 * Registra um receiver para ouvir um broadcast ao receber uma mensagem SMS
	 */
	@Override
	public void handle(final Context context, final ActionCallback<T, A> aActionCallback, final String aRequest, final Map<String, String> aParams, final SessionAccounts aLogon) {
		mAction = aRequest;
		mReceiver = new SMSBroadcastReceiver(this);
		if (!mReceiver.isActive()) {
			context.registerReceiver(mReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
			mReceiver.setActive(true);
			// The service call starts before the wait screen is shown, and both use the protocol's
			// parameter map.
			new ExecuteSMSService(context, mBBProtocol.getParameters()).execute();
			BBLog.i(TAG, "Receiver registered");
			goToWaitScreen(context);
		}
	}

	/**
	 * Quando recebe a mensagem, cancela o registro do broadcast e chama o servico para finalizar a operacao
	 */
	@Override
	public void onFinish(Context context, SMSBroadcastReceiver aReceiver) {
		// requestConfirmation catches configuration errors itself, so the receiver is still
		// unregistered after a failed lookup.
		requestConfirmation(context, aReceiver.getHash());
		context.unregisterReceiver(aReceiver);
		mReceiver.setActive(false);
		BBLog.i(TAG, "Receiver unregistered");
	}

	private void goToWaitScreen(Context aActivity) {
		try {

			// The wait screen uses the protocol's getAction value and falls back to the incoming
			// request string.
			String action = mBBProtocol.getAction() != null ? mBBProtocol.getAction() : mAction;
			ProtocolHandler handler = new ProtocolAccessor(action, aActivity).getProtocolHandler();

			// The cast requires a BaseFragmentContainerActivity, and the logon is passed as null,
			// as in the confirmation step.
			handler.handle(aActivity, new RequestOnTransactionalAreaSMSFlowAreaActionCallback((BaseFragmentContainerActivity) aActivity), action, mBBProtocol.getParameters(), null);

		} catch (ProtocolExecutorConfigException e) {
			BBLog.e(TAG, "Erro ao executar o protocolo.");
		}

	}

	private void requestConfirmation(Context aActivity, String aToken) {
		try {

			Map<String, String> aParams;

			if (mBBProtocol.getParameters() == null) {
				// When the protocol has no parameters, a new map holds just the token.
				aParams = new HashMap<String, String>();
			} else {
				aParams = mBBProtocol.getParameters();
			}
			aParams.put("tokenLiberacao", aToken);

			// The confirmation goes to the getActionFromProcolAction value, unlike the wait
			// screen, which uses getAction. Both fall back to the original request.
			String action = mBBProtocol.getActionFromProcolAction() != null ? mBBProtocol.getActionFromProcolAction() : mAction;
			ProtocolHandler handler = new ProtocolAccessor(action, aActivity).getProtocolHandler();

			handler.handle(aActivity, new RequestOnTransactionalAreaSMSFlowAreaActionCallback((BaseFragmentContainerActivity) aActivity), action, aParams, null);

		} catch (ProtocolExecutorConfigException e) {
			BBLog.e(TAG, "Erro ao executar o protocolo.");
		}

	}

}
