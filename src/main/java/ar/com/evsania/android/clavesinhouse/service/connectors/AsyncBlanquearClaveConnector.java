package ar.com.evsania.android.clavesinhouse.service.connectors;

import android.content.Context;
import android.os.AsyncTask;

import ar.com.evsania.android.clavesinhouse.service.ClavesInHouseService;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.BlanquearClaveRs;

/**
 * Connection to the ClavesInHouse web service in another thread asynchronously.
 * 
 * @category Connection to the ClavesInHouse web service.
 * 
 */
public class AsyncBlanquearClaveConnector extends AsyncTask<String, Void, Object> {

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
	public AsyncBlanquearClaveConnector(String tipoDocumento,
			String nroDocumento, String claveLogin, Context context,
			Callback callback) {
		// An AsyncTask instance can be executed only once, so build a new connector for each
		// request.
		this.nroDocumento = nroDocumento;
		this.tipoDocumento = tipoDocumento;
		this.claveLogin = claveLogin;
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Runs on a worker thread. Arguments passed to execute are not read; the request uses only the
	 * fields set in the constructor.
	 */
	@Override
	protected Object doInBackground(String... params) {
		BlanquearClaveRs response = null;
		// Any exception from the service call is returned and passed to completedWithErrors on
		// the main thread.
		try {
			response = ClavesInHouseService.BlanquearClave(context,
					this.tipoDocumento, this.nroDocumento, this.claveLogin);
		} catch (Exception e) {
			return e;
		}
		return response;
	}

	/**
	 * Runs on the main thread after doInBackground returns; completed receives the
	 * BlanquearClaveRs, or completedWithErrors receives the exception when the call threw.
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
