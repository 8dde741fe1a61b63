/*
 * Sends one request to the SMS release service off the main thread, using the caller's parameter
 * map and context, and gives the caller no result. Connection failures and out-of-range network
 * failures are first saved through ErrorLogController under the component name and then logged.
 * Error responses and any other exception are only logged, so no failure leaves doInBackground.
 */
package br.com.bb.android.app.sms;

import android.content.Context;
import android.os.AsyncTask;

import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.menu.MenuService;
import br.com.bb.android.menutransacional.R;

import java.util.Map;

public class ExecuteSMSService extends AsyncTask<Void, Void, Void> {

	public final static String TAG = ExecuteSMSService.class.getSimpleName();

	private static final String SMS_REQUEST_SERVICE_URL = "servico/ServicoSolicitaSMSLiberacao/solicitaSMS";

	private Map<String, String> mParameters;

	private Context mContext;

	public ExecuteSMSService(Context context, Map<String, String> parameters) {

		mContext = context;
		mParameters = parameters;
	}

	@Override
	protected Void doInBackground(Void... params) {

		// Every entry of the parameter map becomes a request parameter at the fixed service path.
		ServerRequest sr = ServerRequest.createAServerRequest()
				.requestingOn(SMS_REQUEST_SERVICE_URL)
				.addingAllParameters(mParameters)
				.withinContext(mContext);
			
			
		try {
			ServerConnector.getInstance().sendRequest(sr);
		
		} catch (CouldNotCreateHttpConnectionToServerException cannotConnectToServer) {
			ErrorLogController.saveError(mContext, mContext.getString(R.string.menut_component_name), mContext.getString(br.com.bb.android.R.string.api_conection_problem));
			BBLog.e(MenuService.class.getSimpleName(), "", cannotConnectToServer);
		} catch (NetworkOutOfRangeException networkOutOfRangeException) {
			ErrorLogController.saveError(mContext, mContext.getString(R.string.menut_component_name), mContext.getString(br.com.bb.android.R.string.api_conection_problem));
			BBLog.e(MenuService.class.getSimpleName(), "", networkOutOfRangeException);
		} catch (ResponseWithErrorException e) {
			BBLog.e(MenuService.class.getSimpleName(), "", e);
		} catch (Exception e) {
			// This generic handler must stay after the specific catches, because it swallows
			// everything else, so the task ends with a null result whatever happens.
			BBLog.e(MenuService.class.getSimpleName(), "", e);

		}
		return null;
	}

}
