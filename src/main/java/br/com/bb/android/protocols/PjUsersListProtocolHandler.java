package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;

import java.util.Map;

/**
 * Listar Usuarios PJ. Este handler nao executa nenhuma acao.
 */
public class PjUsersListProtocolHandler<T, A extends Activity> implements
		ProtocolHandler<T, A> {

	/**
	 * @see br.com.bb.android.protocol.ProtocolHandler#handle(android.content.Context, br.com.bb.android.protocol.ActionCallback, java.lang.String, java.util.Map, br.com.bb.android.session.SessionAccounts)
	 */
	@Override
	public void handle(Context context, ActionCallback<T, A> callback,
			String paramsQuery, Map<String, String> parameterQueryMap,
			SessionAccounts sessionAccounts) {

	}
}
