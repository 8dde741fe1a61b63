/*
 * Handles inbox notification deep links. setParameters copies the URI's query parameters and takes
 * a screen name from the URI. getTelaDeepLink then, on a new thread, calls the inbox deep link
 * service with that name, those parameters and an enrolment verification code. It opens the
 * returned destination through loadTela, or shows the error message when no destination comes
 * back. The handler sits in the shared dpInterface slot like the other handlers. setParameters
 * should run before getTelaDeepLink, or the request goes out with an empty name and no parameters.
 */
package br.com.bb.android.app.deeplink_service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;

import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.models.InboxDeepLinkDTO;
import br.com.bb.android.models.InboxDeepLinkDTOParse;
import br.com.bb.android.servicemanager.ServiceManager;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.HashMap;
import java.util.Map;

public class DPNotificaciones extends DeeplinkInterface {

    private static final String SERVICEDLK = "servico/InboxDeepLinkService/getInboxDeepLinkDTO";
    /**
     * Refilled by each setParameters call and sent with every request.
     */
    private Map<String, String> parameters;
    private String deepLinkUri;

    /**
     * An empty map and an empty name let a request be built even before setParameters runs.
     */
    private DPNotificaciones() {
        //singleton
        parameters = new HashMap<>();
        deepLinkUri = "";
    }

    public static DPNotificaciones getInstance() {
        if (!(dpInterface instanceof DPNotificaciones)) {
            dpInterface = new DPNotificaciones();
        }
        return (DPNotificaciones) dpInterface;
    }

    @Override
    public void reset() {
        dpInterface = null;
        DeepLinkProxy.reset();
        dpInterface = null;
    }

    public void setParameters(Uri dlkUri) {
        // Clearing first keeps parameters from an earlier link out of the next request.
        parameters.clear();
        for (String key : dlkUri.getQueryParameterNames()) {
            // For a repeated key, getQueryParameter returns only the first value, so later values
            // are dropped.
            parameters.put(key, dlkUri.getQueryParameter(key));
        }
        deepLinkUri = dlkUri.getEncodedSchemeSpecificPart().substring(2).split("/")[0];
    }

    @Override
    public void getTelaDeepLink(final Activity activity, final AlertDialog alertDialog) {
        new Thread(() -> {
            try {
                // Blocks this worker thread until the service answers.
                InboxDeepLinkDTO deeplinkDTO = getTelaDeepLink(activity, deepLinkUri);
                // An empty destination opens nothing and shows the error message; the handler is
                // reset either way.
                if (!StringUtil.isEmptyString(deeplinkDTO.getTelaDestino())) {
                    loadTela(activity, deeplinkDTO.getTelaDestino(), alertDialog);
                } else {
                    mostrarMensajeError(activity, alertDialog);
                }
                reset();
            }
            catch (Exception e) {
                e.printStackTrace();
                mostrarMensajeError(activity, alertDialog);
            }
        }).start();
    }

    /**
     * Este metodo invoca al servicio web para obtener las URL a cargar. El parametro name indica
     * cual es el tipo de DPNotificaciones que se requiere.
     */
    private InboxDeepLinkDTO getTelaDeepLink(Context activity, String name) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException,
            ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException
    {
        // The request carries the name, then every stored link parameter, then the enrolment code
        // read from the context.
        ServerRequest serverRequest = ServerRequest.createAServerRequest()
                .requestingOn(SERVICEDLK)
                .addingParameter("name", name)
                .addingAllParameters(parameters)
                .addingParameter("enrolamiento", AndroidUtil.getCodeVerifyEnrolamiento(activity))
                .withinContext(activity);
        // execute runs the request to completion before getResult is read.
        ServiceManager sm = new ServiceManager<InboxDeepLinkDTO>(serverRequest, new InboxDeepLinkDTOParse(), activity, "");
        sm.execute();
        return (InboxDeepLinkDTO) sm.getResult();
    }
}
