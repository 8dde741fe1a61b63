package ar.com.evsania.android.clavesinhouse.service.connectors;

import android.content.Context;
import android.os.AsyncTask;

import ar.com.evsania.android.clavesinhouse.service.ClavesInHouseService;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.VerificarUsuarioExistenteLoginRs;

/**
 * Connection to the ClavesInHouse web service in another thread asynchronously.
 * 
 * @category Connection to the ClavesInHouse web service.
 * 
 */
public class AsyncVerificarUsuarioExistenteLoginConnector extends AsyncTask<String, Void, Object> {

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
	 * @param context
	 *            Activity context to connect to the web service.
	 * @param callback
	 *            Interface to execute the return operations.
	 */
	public AsyncVerificarUsuarioExistenteLoginConnector(String tipoDocumento, String nroDocumento, 
			String claveLogin, Context context, Callback callback) {
		// One connector per request: an AsyncTask instance can be executed only once. The password
		// is held in this object until the task is released.
		this.nroDocumento = nroDocumento;
		this.tipoDocumento = tipoDocumento;
		this.claveLogin = claveLogin;
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Runs on a worker thread. Arguments given to execute are ignored.
	 */
	@Override
	protected Object doInBackground(String... params) {
		VerificarUsuarioExistenteLoginRs response = null;
		// Any exception is returned and handed to completedWithErrors on the main thread.
		try {
			// Order is type, number, password, matching the constructor.
			response = ClavesInHouseService.VerificarUsuarioExistenteLogin(context, 
					this.tipoDocumento, this.nroDocumento, this.claveLogin);
		} catch (Exception e) {
			return e;
		}
		return response;
	}

	/**
	 * Called on the main thread with the VerificarUsuarioExistenteLoginRs, or with the exception if
	 * the service call threw.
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
