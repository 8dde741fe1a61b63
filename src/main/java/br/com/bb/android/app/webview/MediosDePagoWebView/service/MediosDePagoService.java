/*
 * Sends a parameter map to one fixed relative server path and returns the parsed MediosDePagoDto.
 * It builds a ServerRequest, runs it through a ServiceManager with MediosDePagoParser, and logs
 * any exception.
 */
package br.com.bb.android.app.webview.MediosDePagoWebView.service;

import android.content.Context;

import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.servicemanager.ServiceManager;

import java.util.Map;

public class MediosDePagoService {

	public static final String TAG = "MediosDePagoService";
	private static final String URL = "servico/ServicoAccesoAdhesion/enrolamientoCuenta";

	public static MediosDePagoDto sendCodes(Context context, Map<String, String> params) {
		try {
			ServerRequest request = ServerRequest.createAServerRequest().requestingOn(URL).addingAllParameters(params).withinContext(context);
			ServiceManager<MediosDePagoDto> wm = new ServiceManager<>(request, new MediosDePagoParser(),context,"");
			wm.execute();
			return wm.getResult();
		} catch (Exception e) {
			BBLog.e(TAG,"Request Error: ",e);
		}
		// Reached only when building or running the request throws, after logging, so the caller
		// gets an empty DTO instead of an exception.
		return new MediosDePagoDto();
	}
}
