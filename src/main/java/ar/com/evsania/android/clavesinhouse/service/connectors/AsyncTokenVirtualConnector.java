package ar.com.evsania.android.clavesinhouse.service.connectors;

import android.content.Context;
import android.os.AsyncTask;

import ar.com.evsania.android.clavesinhouse.service.ClavesInHouseService;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.ValidarTokenRs;

/**
 * Connection to the ClavesInHouse web service in another thread asynchronously.
 * Check the virtual token.
 * 
 * @category Connection to the ClavesInHouse web service.
 * 
 */
public class AsyncTokenVirtualConnector extends AsyncTask<String, Void, Object> {

	private final String TAG = "AsynkTokenVirtualConnector";

	/**
	 * Identity document type from the current user.
	 */
	private String tipoDocumento;

	/**
	 * Identity document number from the current user.
	 */
	private String nroDocumento;

	/**
	 * Current user token virtual.
	 */
	private String tokenVirtual;

	/**
	 * Current user cuilKey.
	 */
	private String cuilKey;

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
	 * @param tokenVirtual
	 *            Current user token virtual.
	 * @param cuilKey
	 *            Current user cuilKey.
	 * @param context
	 *            Activity context to connect to the web service.
	 * @param callback
	 *            Interface to execute the return operations.
	 */
	public AsyncTokenVirtualConnector(String nroDocumento, String tipoDocumento, String tokenVirtual, 
			String cuilKey, Context context, Callback callback) {
		// The constructor takes the document number before the type, unlike most connectors in
		// this package. The service call below passes the type first.
		this.nroDocumento = nroDocumento;
		this.tipoDocumento = tipoDocumento;
		this.tokenVirtual = tokenVirtual;
		this.cuilKey = cuilKey;
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Runs on a worker thread. Arguments given to execute are ignored.
	 */
	@Override
	protected Object doInBackground(String... params) {
		ValidarTokenRs response = null;
		// An exception is returned and goes to completedWithErrors on the main thread.
		try {
			// The service order is type, number, token, cuilKey.
			response = ClavesInHouseService.validarTokenvirtual(context, this.tipoDocumento, this.nroDocumento, this.tokenVirtual, this.cuilKey);
		} catch (Exception e) {
			return e;
		}
		return response;
	}

	/**
	 * Runs on the main thread; completed receives the ValidarTokenRs, or completedWithErrors the
	 * exception when the call failed.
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
