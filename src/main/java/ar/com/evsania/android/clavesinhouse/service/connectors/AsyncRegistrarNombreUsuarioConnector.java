package ar.com.evsania.android.clavesinhouse.service.connectors;

import android.content.Context;
import android.os.AsyncTask;

import ar.com.evsania.android.clavesinhouse.service.ClavesInHouseService;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.RegistrarNombreUsuarioRs;

/**
 * Connection to the ClavesInHouse web service in another thread asynchronously.
 * 
 * @category Connection to the ClavesInHouse web service.
 * 
 */
public class AsyncRegistrarNombreUsuarioConnector extends AsyncTask<String, Void, Object> {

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
	 * User country.
	 */
	private String pais;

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
	 * Exception thrown by the web service call, if any.
	 */
	private Exception error;

	/**
	 * Start an asynchronous connection with the ClavesInHouse web service.
	 * 
	 * @param tipoDocumento
	 *            Identity document type from the current user.
	 * @param nroDocumento
	 *            Identity document number from the current user.
	 * @param pais
	 *            User country.
	 * @param usuarioLogin
	 *            Current user name.
	 * @param context
	 *            Activity context to connect to the web service.
	 * @param callback
	 *            Interface to execute the return operations.
	 */
	public AsyncRegistrarNombreUsuarioConnector(String tipoDocumento, String nroDocumento, String pais, 
			String usuarioLogin, Context context, Callback callback) {
		// One connector per request, since an AsyncTask instance can run only once.
		this.nroDocumento = nroDocumento;
		this.tipoDocumento = tipoDocumento;
		this.pais = pais;
		this.usuarioLogin = usuarioLogin;
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Runs on a worker thread. Arguments given to execute are ignored; the request uses the
	 * constructor fields.
	 */
	@Override
	protected Object doInBackground(String... params) {
		RegistrarNombreUsuarioRs response = null;
		// An exception is reported through completedWithErrors and response stays null.
		try {
			// Argument order is type, number, country, user name, matching the constructor.
			response = ClavesInHouseService.RegistrarNombreUsuario(context, this.tipoDocumento, this.nroDocumento, this.pais, this.usuarioLogin); 
		} catch (Exception e) {
			this.error = e;
		}
		return response;
	}

	/**
	 * Runs on the main thread; completed receives the RegistrarNombreUsuarioRs, or
	 * completedWithErrors receives the exception after a failure.
	 */
	@Override
	protected void onPostExecute(Object obj) {
		if (this.error != null) {
			this.callback.completedWithErrors(this.error);
		} else {
			this.callback.completed(obj);
		}
	}
}
