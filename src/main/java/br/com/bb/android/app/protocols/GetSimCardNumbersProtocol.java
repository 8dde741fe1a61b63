/*
 * Reads the device phone number and sends it, under the key "numeros", to the handler of the
 * action configured in the protocol definition. Results go to a
 * RequestOnTransactionalAreaActionCallback built on the calling context. A configuration error
 * during handler lookup is only logged.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.app.actioncallback.RequestOnTransactionalAreaActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;
import br.com.bb.android.utils.AndroidUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Hadler para pegar o numero do chip do celular
 * 
 * @param <T>
 * @param <A>
 */

public class GetSimCardNumbersProtocol<T, A extends Activity> implements ProtocolHandler<T, A> {

	private BBProtocol mBBProtocol;
	public static final String TAG = "GetSimCardNumbersProtocol";

	public GetSimCardNumbersProtocol(Object[] aExtraParameters) {
	}

	public GetSimCardNumbersProtocol(BBProtocol aInterfaceDefinition) {
		this.mBBProtocol = aInterfaceDefinition;
	}

	@Override
	public void handle(final Context aActivity, final ActionCallback<T, A> aActionCallback, final String aRequest, final Map<String, String> aParams, final SessionAccounts aLogon) {

		try {

			// A missing action falls back to an empty string before the handler lookup.
			String action = (mBBProtocol.getActionFromProcolAction() != null) ? mBBProtocol.getActionFromProcolAction() : "";
			HashMap<String, String> chave = new HashMap<String, String>();

			chave.put("numeros", AndroidUtil.getPhoneNumber(aActivity));

			ProtocolHandler handler = new ProtocolAccessor(action, aActivity).getProtocolHandler();

			// The cast requires the context to be a BaseFragmentContainerActivity, and the logon
			// is passed on as null.
			handler.handle(aActivity, new RequestOnTransactionalAreaActionCallback((BaseFragmentContainerActivity) aActivity), action, chave, null);

		} catch (ProtocolExecutorConfigException e) {
			BBLog.e(TAG, "Erro ao executar o protocolo.");
		}

	}
}
