package ar.com.evsania.android.clavesinhouse.service.connectors;

import android.content.Context;
import android.os.AsyncTask;

import ar.com.evsania.android.clavesinhouse.service.ClavesInHouseService;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.RegistrarNuevoUsuarioRs;

/**
 * Connection to the ClavesInHouse web service in another thread asynchronously.
 * 
 * @category Connection to the ClavesInHouse web service.
 * 
 */
public class AsyncRegistrarNuevoUsuarioConnector extends AsyncTask<String, Void, Object> {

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
	 * The full name of the current user.
	 */
	private String nombreCompleto;

	/**
	 * Current user mail.
	 */
	private String correo;

	/**
	 * Current user country.
	 */
	private String pais;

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
	 * @param nombreCompleto
	 *            The full name of the current user.
	 * @param pais
	 *            User country.
	 * @param correo
	 *            Current user mail.
	 * @param claveLogin
	 *            Current login password.
	 * @param usuarioLogin
	 *            Current user name.
	 * @param context
	 *            Activity context to connect to the web service.
	 * @param callback
	 *            Interface to execute the return operations.
	 */
	public AsyncRegistrarNuevoUsuarioConnector(String tipoDocumento, String nroDocumento, String nombreCompleto, 
			String pais, String correo, String claveLogin, String usuarioLogin, Context context, Callback callback) {
		// The constructor takes pais before correo, and the service call keeps that order. All
		// seven values are strings, so a swapped argument still compiles.
		this.nroDocumento = nroDocumento;
		this.tipoDocumento = tipoDocumento;
		this.nombreCompleto = nombreCompleto;
		this.correo = correo;
		this.pais = pais;
		this.claveLogin = claveLogin;
		this.usuarioLogin = usuarioLogin;
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Runs on a worker thread. Arguments given to execute are ignored.
	 */
	@Override
	protected Object doInBackground(String... params) {
		RegistrarNuevoUsuarioRs response = null;
		// Any exception is returned and passed to completedWithErrors on the main thread.
		try {
			// Order is type, number, full name, country, mail, password, user name.
			response = ClavesInHouseService.RegistrarNuevoUsuario(context, this.tipoDocumento, this.nroDocumento, 
					this.nombreCompleto, this.pais, this.correo, this.claveLogin, this.usuarioLogin); 
		} catch (Exception e) {
			return e;
		}
		return response;
	}

	/**
	 * Called on the main thread with the RegistrarNuevoUsuarioRs, or with the exception if the call
	 * threw.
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
