/*
 * Fetches the logged-in account's future-entries amount from the server. It builds a request for
 * the service path with the caller's context and runs it through a ServiceManager. That manager
 * gets the parser from LancamentosFuturosParameterParser and the logged account's id. The method
 * then returns the parsed result, and LancamentosFuturosView calls it from a background task.
 */
package br.com.bb.android.app.lancamentosfuturos;

import android.content.Context;

import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.servicemanager.ServiceManager;
import br.com.bb.android.session.ApplicationSession;

import java.io.IOException;

public class LancamentosFuturosService {
	
	public static final String TAG = LancamentosFuturosService.class.getSimpleName();
	private static final String URL = "servico/ServicoLancamentosFuturos/lancamentosFuturos";
	
	public static LancamentosFuturosParameter getLancamentosFuturos(Context context) throws NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, IOException, ResponseWithErrorException, CouldNotDecompressResponseException{

		final ServerRequest request = ServerRequest.createAServerRequest()
				.requestingOn(URL).withinContext(context);

		ServiceManager<LancamentosFuturosParameter> serviceManager = null;

		// A missing logged account or an error message from the server is logged here and not
		// rethrown. The other checked exceptions propagate to the caller.
		try {
			serviceManager = new ServiceManager<LancamentosFuturosParameter>(request, new LancamentosFuturosParameterParser(),
					context, ApplicationSession.getInstance().getLoggedClientAccount().getStringId());
			serviceManager.execute();
		} catch (IllegalStateException e) {
			BBLog.e(TAG, "Usu\u00c3\u00a1rio n\u00c3\u00a3o est\u00c3\u00a1 logado");
		} catch (MessageErrorException e) {
			BBLog.e(TAG, "Servidor respondeu uma mensagem de erro");
		}

		// When the session is no longer valid, null is returned without reading a result, and the
		// view handles null as unavailable data.
		if(!ApplicationSession.isValid())
			return null;

		return serviceManager.getResult();
	}
}
