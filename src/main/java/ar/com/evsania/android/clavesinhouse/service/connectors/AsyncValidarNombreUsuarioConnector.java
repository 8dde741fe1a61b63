package ar.com.evsania.android.clavesinhouse.service.connectors;

import android.content.Context;
import android.os.AsyncTask;

import ar.com.evsania.android.clavesinhouse.service.ClavesInHouseService;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.ValidarNombreUsuarioRs;

/**
 * Connection to the ClavesInHouse web service in another thread asynchronously.
 * 
 * @category Connection to the ClavesInHouse web service.
 * 
 */
public class AsyncValidarNombreUsuarioConnector extends AsyncTask<String, Void, Object> {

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
	 * @param usuarioLogin
	 *            Current user name.
	 * @param context
	 *            Activity context to connect to the web service.
	 * @param callback
	 *            Interface to execute the return operations.
	 */
	public AsyncValidarNombreUsuarioConnector(String tipoDocumento, String nroDocumento, String usuarioLogin, 
			Context context, Callback callback) {
		// Build a new connector for each check; an AsyncTask instance executes only once.
		this.nroDocumento = nroDocumento;
		this.tipoDocumento = tipoDocumento;
		this.usuarioLogin = usuarioLogin;
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Runs on a worker thread. Arguments given to execute are not read; only the stored fields are
	 * sent.
	 */
	@Override
	protected Object doInBackground(String... params) {
		ValidarNombreUsuarioRs response = null;
		// Any exception is returned and passed to completedWithErrors on the main thread.
		try {
			response = ClavesInHouseService.ValidarNombreUsuario(context, this.tipoDocumento, this.nroDocumento, this.usuarioLogin); 
		} catch (Exception e) {
			return e;
		}
		return response;
	}

	/**
	 * Runs on the main thread with the ValidarNombreUsuarioRs, or with the exception if the service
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
