package ar.com.evsania.android.clavesinhouse.service.connectors;

import android.content.Context;
import android.os.AsyncTask;

import ar.com.evsania.android.clavesinhouse.service.ClavesInHouseService;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.VerificarUsuarioExistenteRs;

/**
 * Connection to the ClavesInHouse web service in another thread asynchronously.
 * 
 * @category Connection to the ClavesInHouse web service.
 * 
 */
public class AsyncVerificarUsuarioExistenteConnector extends AsyncTask<String, Void, Object> {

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
	 * @param context
	 *            Activity context to connect to the web service.
	 * @param callback
	 *            Interface to execute the return operations.
	 */
	public AsyncVerificarUsuarioExistenteConnector(String tipoDocumento, String nroDocumento, Context context, Callback callback) {
		// Build a new connector for each request; an AsyncTask instance runs only once.
		this.nroDocumento = nroDocumento;
		this.tipoDocumento = tipoDocumento;
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Runs on a worker thread. Arguments given to execute are ignored; type and number come from
	 * the constructor.
	 */
	@Override
	protected Object doInBackground(String... params) {
		VerificarUsuarioExistenteRs response = null;
		// An exception from the service is returned and passed to completedWithErrors on the
		// main thread.
		try {
			response = ClavesInHouseService.VerificarUsuarioExistente(context, this.tipoDocumento, this.nroDocumento);
		} catch (Exception e) {
			return e;
		}
		return response;
	}

	/**
	 * Runs on the main thread; completed receives the VerificarUsuarioExistenteRs, and
	 * completedWithErrors receives the exception when the call threw.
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
