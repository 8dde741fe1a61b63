/*
 * Gives the caller the logon client accounts stored locally, read from the shared SQLite account
 * repository. Neither the query string nor the map changes what is listed. A failure to list is
 * logged and reported to the callback as a SQLITE_STORE error instead of a list. The callback gets
 * a result in both cases.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.AsyncError;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAsyncResult;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;

import java.util.List;
import java.util.Map;

/**
 * Listar Usuarios PF. Devolve as contas de clientes com logon armazenadas
 * localmente.
 */
public class PfUsersListProtocolHandler<A extends Activity> implements
		ProtocolHandler<List<ClientAccount>, A> {

	/**
	 * Tag passed to BBLog when listing fails.
	 */
	public final static String TAG = "PfUsersListProtocolHandler";

	/**
	 * @see br.com.bb.android.protocol.ProtocolHandler#handle(android.content.Context,
	 *      br.com.bb.android.protocol.ActionCallback,
	 *      java.lang.String, java.util.Map,
	 *      br.com.bb.android.session.SessionAccounts)
	 */
	@Override
	public void handle(Context context,
			ActionCallback<List<ClientAccount>, A> callback,
			String paramsQuery, Map<String, String> parameterQueryMap,
			SessionAccounts sessionAccounts) {

		// The repository lookup and the success reply share one try, so a listing failure skips
		// the success reply.
		try {
			/* List All Logon Acounts. */

			List<ClientAccount> listAllAccounts = SqliteClientAccountRepository
					.getSharedInstance(context).listAllLogonAccounts();

			callback.actionDone(new ProtocolAsyncResult<List<ClientAccount>>(
					listAllAccounts));

		} catch (CouldNotListAllException e) {
			// The exception goes to the log, and the callback sees only the error code.
			BBLog.e(TAG, "Could not list all logged client accounts.", e);
			callback.actionDone(new ProtocolAsyncResult<List<ClientAccount>>(
					AsyncError.SQLITE_STORE));

		}

	}
}
