package ar.com.evsania.android.clavesinhouse.service.connectors;

import android.content.Context;
import android.os.AsyncTask;

import ar.com.evsania.android.clavesinhouse.service.ClavesInHouseService;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.ProcesarTokenMailSmsRs;

/**
 * Connection to the ClavesInHouse web service in another thread asynchronously.
 * 
 * @category Connection to the ClavesInHouse web service.
 * 
 */
public class AsyncProcesarTokenMailSms extends AsyncTask<String, Void, Object> {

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
	 * Current user's mobile phone number.
	 */
	private String numeroCelular;

	/**
	 * Current user cellular company.
	 */
	private String companiaCelular;

	/**
	 * Functionality to access with the web service.
	 */
	private String funcionalidad;

	/**
	 * Method to validate.
	 */
	private String metodoEnvio;

	/**
	 * Activity context to connect to the web service.
	 */
	private Context context;

	/**
	 * Interface to execute the return operations.
	 */
	private Callback callback;

	/**
	 * Exception thrown by the service call, if any.
	 */
	private Exception error;

	/**
	 * Start an asynchronous connection with the ClavesInHouse web service.
	 * 
	 * @param tipoDocumento
	 *            Identity document type from the current user.
	 * @param nroDocumento
	 *            Identity document number from the current user.
	 * @param nombreCompleto
	 *            The full name of the current user.
	 * @param correo
	 *            Current user mail.
	 * @param numeroCelular
	 *            Current user's mobile phone number.
	 * @param companiaCelular
	 *            Current user cellular company.
	 * @param funcionalidad
	 *            Functionality to access with the web service.
	 * @param metodoEnvio
	 *            Method to validate.
	 * @param context
	 *            Activity context to connect to the web service.
	 * @param callback
	 *            Interface to execute the return operations.
	 */
	public AsyncProcesarTokenMailSms(String tipoDocumento, String nroDocumento, String nombreCompleto, String correo, 
			String numeroCelular, String companiaCelular, String funcionalidad, String metodoEnvio, Context context, Callback callback) {
		// The eight request strings are stored as given. None is checked for null or empty here,
		// so any validation happens before construction or in the service.
		this.nroDocumento = nroDocumento;
		this.tipoDocumento = tipoDocumento;
		this.nombreCompleto = nombreCompleto;
		this.correo = correo;
		this.numeroCelular = numeroCelular;
		this.companiaCelular = companiaCelular;
		this.funcionalidad = funcionalidad;
		this.metodoEnvio = metodoEnvio;
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Runs on a worker thread. Arguments given to execute are ignored; every request value comes
	 * from the fields.
	 */
	@Override
	protected Object doInBackground(String... params) {
		ProcesarTokenMailSmsRs response = null;
		// An exception from the service goes to completedWithErrors and leaves response null.
		try {
			// Argument order must match procesarTokenMailSms: type, number, full name, mail, phone
			// number, carrier, funcionalidad, metodoEnvio. All are strings, so the compiler cannot
			// catch a swap.
			response = ClavesInHouseService.procesarTokenMailSms(context, this.tipoDocumento, this.nroDocumento, this.nombreCompleto,
					this.correo, this.numeroCelular, this.companiaCelular, this.funcionalidad, this.metodoEnvio);
		} catch (Exception e) {
			this.error = e;
		}
		return response;
	}

	/**
	 * Runs on the main thread; completed receives the ProcesarTokenMailSmsRs, or completedWithErrors
	 * receives the exception when the call threw.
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
