package ar.com.evsania.android.clavesinhouse.service.connectors;

import android.content.Context;
import android.os.AsyncTask;

import ar.com.evsania.android.clavesinhouse.service.ClavesInHouseService;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.ValidarRespuestasRs;

/**
 * Connection to the ClavesInHouse web service in another thread asynchronously.
 * 
 * @category Connection to the ClavesInHouse web service.
 * 
 */
public class AsyncValidarRespuestasConnector extends AsyncTask<String, Void, Object> {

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
	 * Current user manual question 1.
	 */
	private String preguntaManual1;

	/**
	 * The answer to the current user question 1.
	 */
	private String respuesta1;

	/**
	 * Current user manual question 2.
	 */
	private String preguntaManual2;

	/**
	 * The answer to the current user question 2.
	 */
	private String respuesta2;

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
	 * @param pais
	 *            User country.
	 * @param preguntaManual1
	 *            Current user manual question 1.
	 * @param respuesta1
	 *            The answer to the current user question 1.
	 * @param preguntaManual2
	 *            Current user manual question 2.
	 * @param respuesta2
	 *            The answer to the current user question 2.
	 * @param context
	 *            Activity context to connect to the web service.
	 * @param callback
	 *            Interface to execute the return operations.
	 */
	public AsyncValidarRespuestasConnector(String tipoDocumento, String nroDocumento, String pais, 
			String preguntaManual1, String respuesta1, String preguntaManual2, String respuesta2, Context context, Callback callback) {
		// Seven request strings are stored as given, with no null or empty check. Each question
		// must be paired with its own answer.
		this.nroDocumento = nroDocumento;
		this.tipoDocumento = tipoDocumento;
		this.pais = pais;
		this.preguntaManual1 = preguntaManual1;
		this.respuesta1 = respuesta1;
		this.preguntaManual2 = preguntaManual2;
		this.respuesta2 = respuesta2;
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Runs on a worker thread. Arguments given to execute are ignored.
	 */
	@Override
	protected Object doInBackground(String... params) {
		ValidarRespuestasRs response = null;
		// An exception is returned and goes to completedWithErrors on the main thread.
		try {
			// Order is type, number, country, then question 1, answer 1, question 2, answer 2.
			// Each answer must directly follow its question, and all are strings, so a swap still
			// compiles.
			response = ClavesInHouseService.ValidarRespuestas(context, this.tipoDocumento, this.nroDocumento, 
					this.pais, this.preguntaManual1, this.respuesta1, this.preguntaManual2, this.respuesta2); 
		} catch (Exception e) {
			return e;
		}
		return response;
	}

	/**
	 * Called on the main thread; completed receives the ValidarRespuestasRs, or completedWithErrors
	 * the exception when the call threw.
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
