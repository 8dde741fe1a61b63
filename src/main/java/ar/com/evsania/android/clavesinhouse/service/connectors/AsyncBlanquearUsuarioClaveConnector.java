package ar.com.evsania.android.clavesinhouse.service.connectors;

import android.content.Context;
import android.os.AsyncTask;

import ar.com.evsania.android.clavesinhouse.service.ClavesInHouseService;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.BlanquearUsuarioClaveRs;

/**
 * Connection to the ClavesInHouse web service in another thread asynchronously.
 * 
 * @category Connection to the ClavesInHouse web service.
 * 
 */
public class AsyncBlanquearUsuarioClaveConnector extends
		AsyncTask<String, Void, Object> {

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
	 * @param context
	 *            Activity context to connect to the web service.
	 * @param callback
	 *            Interface to execute the return operations.
	 */
	public AsyncBlanquearUsuarioClaveConnector(String tipoDocumento,
			String nroDocumento, String claveLogin, String usuarioLogin,
			Context context, Callback callback) {
		// Build a new connector for every request, since an AsyncTask instance runs only once.
		this.nroDocumento = nroDocumento;
		this.tipoDocumento = tipoDocumento;
		this.claveLogin = claveLogin;
		this.usuarioLogin = usuarioLogin;
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Runs on a worker thread. Arguments given to execute are ignored; only the constructor fields
	 * reach the service.
	 */
	@Override
	protected Object doInBackground(String... params) {
		BlanquearUsuarioClaveRs response = null;
		// A thrown exception is returned and passed to completedWithErrors on the main thread.
		try {
			// Argument order is type, number, password, user name, the same as the constructor.
			response = ClavesInHouseService.BlanquearUsuarioClave(context,
					this.tipoDocumento, this.nroDocumento, this.claveLogin,
					this.usuarioLogin);
		} catch (Exception e) {
			return e;
		}
		return response;
	}

	/**
	 * Called on the main thread with the BlanquearUsuarioClaveRs, or with the exception if the
	 * service call threw.
	 */
	@Override
	protected void onPostExecute(Object obj) {
		if (obj instanceof Exception) {
			this.callback.completedWithErrors((Exception) obj);
			return;
		}
		this.callback.completed(obj);
	}
}
