/*
 * Fetches the logged client's balance from the servico/ServicoSaldo/saldo endpoint. It builds a
 * ServerRequest first. Then, only when the application session is valid, it runs a ServiceManager
 * with SaldoParameterParser and the logged account's string id, and returns the parsed result.
 */
package br.com.bb.android.app.saldo;

import android.content.Context;

import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.servicemanager.ServiceManager;
import br.com.bb.android.session.ApplicationSession;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

public class SaldoService {

	public static final String TAG = SaldoService.class.getSimpleName();

	public static SaldoParameter getSaldo(Context context) 
			throws NetworkOutOfRangeException,
			CouldNotCreateHttpConnectionToServerException,
			ResponseWithErrorException,
			JsonParseException, JsonMappingException,
            CouldNotDecompressResponseException, MessageErrorException  {

        // Stays null when the session is invalid, so callers get null rather than an exception in
        // that case.
        SaldoParameter result = null;
		ServerRequest serverRequest = ServerRequest.createAServerRequest()
				.requestingOn("servico/ServicoSaldo/saldo")
				.withinContext(context);
        if (ApplicationSession.isValid()) {
            ServiceManager<SaldoParameter> serviceManager = new ServiceManager<SaldoParameter>(
					serverRequest, new SaldoParameterParser(),
					context, ApplicationSession.getInstance().getLoggedClientAccount().getStringId());

            // getResult is read as soon as execute returns, and SaldoView calls this method from
            // its AsyncTask's background step.
            serviceManager.execute();
            result = serviceManager.getResult();
        }
		return result;
	}
}
