package ar.com.evsania.android.clavesinhouse.service.connectors;

import android.content.Context;
import android.os.AsyncTask;

import ar.com.evsania.android.clavesinhouse.service.ClavesInHouseService;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.TokenFactorPrioridadRs;

/**
 * Connection to the ClavesInHouse web service in another thread asynchronously.
 * Check the priority token.
 * 
 * @category Connection to the ClavesInHouse web service.
 * 
 */
public class AsyncFactorPrioridadTokenVirtualConnector extends
		AsyncTask<String, Void, Object> {

	private final String TAG = "AsyncFactorPrioridadTokenVirtualConnector";

	/**
	 * Identity document type from the current user.
	 */
	private String tipoDocumento;

	/**
	 * Identity document number from the current user.
	 */
	private String nroDocumento;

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
	 * @param nroDocumento
	 *            Identity document number from the current user.
	 * @param tipoDocumento
	 *            Identity document type from the current user.
	 * @param context
	 *            Activity context to connect to the web service.
	 * @param callback
	 *            Interface to execute the return operations.
	 */
	public AsyncFactorPrioridadTokenVirtualConnector(String nroDocumento,
			String tipoDocumento, Context context, Callback callback) {
		// Unlike most connectors in this package, the constructor takes the document number before
		// the type. doInBackground passes the type first to the service.
		this.nroDocumento = nroDocumento;
		this.tipoDocumento = tipoDocumento;
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Runs on a worker thread. Arguments given to execute are ignored.
	 */
	@Override
	protected Object doInBackground(String... params) {
		TokenFactorPrioridadRs response = null;
		// An exception is returned and handed to completedWithErrors on the main thread.
		try {
			response = ClavesInHouseService.validarTokenFactorPrioridad(
					context, this.tipoDocumento, this.nroDocumento);
		} catch (Exception e) {
			return e;
		}
		return response;
	}

	/**
	 * Called on the main thread with the TokenFactorPrioridadRs, or with the exception after a failure.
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
