package ar.com.evsania.android.clavesinhouse.service.connectors;

import android.content.Context;
import android.os.AsyncTask;

import ar.com.evsania.android.clavesinhouse.service.ClavesInHouseService;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.RecuperarUsuarioRs;

/**
 * Connection to the ClavesInHouse web service in another thread asynchronously.
 * 
 * @category Connection to the ClavesInHouse web service.
 * 
 */
public class AsyncRecuperarUsuarioConnector extends AsyncTask<String, Void, Object> {

	/**
	 * Debbug tag.
	 */
	private final String TAG = "AsynkAliasConnector";

	/**
	 * Identity document type from the current user.
	 */
	private String tipoDocumento;

	/**
	 * Identity document number from the current user.
	 */
	private String nroDocumento;

	/**
	 * Current login password.
	 */
	private String claveLogin;

	/**
	 * Current user name.
	 */
	private String usuarioLogin;

	/**
	 * The new current user password.
	 */
	private String nuevaClave;

	/**
	 * The current user password.
	 */
	private String claveActual;

	/**
	 * Activity context to connect to the web service.
	 */
	private Context context;

	/**
	 * Interface to execute the return operations.
	 */
	private Callback callback;

	/**
	 * Start an asynchronous connection with the ClavesInHouse web service.
	 * 
	 * @param tipoDocumento
	 *            Identity document type from the current user.
	 * @param nroDocumento
	 *            Identity document number from the current user.
	 * @param claveLogin
	 *            Current login password.
	 * @param usuarioLogin
	 *            Current user name.
	 * @param claveActual
	 *            The current user password.
	 * @param context
	 *            Activity context to connect to the web service.
	 * @param callback
	 *            Interface to execute the return operations.
	 */
	public AsyncRecuperarUsuarioConnector(String tipoDocumento, String nroDocumento, String claveLogin, 
			String usuarioLogin, String claveActual, Context context, Callback callback) {
		// Build a new connector per request; an AsyncTask instance executes only once.
		this.nroDocumento = nroDocumento;
		this.tipoDocumento = tipoDocumento;
		this.claveLogin = claveLogin;
		this.usuarioLogin = usuarioLogin;
		this.claveActual = claveActual;
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Runs on a worker thread. Arguments given to execute are ignored.
	 */
	@Override
	protected Object doInBackground(String... params) {
		RecuperarUsuarioRs response = null;
		// Any exception is returned so that onPostExecute passes it to completedWithErrors.
		try {
			// The service takes user name, current password, then login password. This is not the
			// constructor order (login password, user name, current password), and all are
			// strings, so keep the mapping when editing.
			response = ClavesInHouseService.RecuperarUsuario(context, this.tipoDocumento, this.nroDocumento, this.usuarioLogin, 
					this.claveActual, this.claveLogin);
		} catch (Exception e) {
			return e;
		}
		return response;
	}

	/**
	 * Called on the main thread with the RecuperarUsuarioRs, or with the exception if the service
	 * call threw.
	 */
	@Override
	protected void onPostExecute(Object obj) {
		if (obj instanceof Exception) {
			this.callback.completedWithErrors((Exception) obj);
		} else {
			this.callback.completed(obj);
		}
	}
}
