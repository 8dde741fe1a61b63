/*
 * Sends one caller-supplied string to one of two server service paths, each under its own
 * parameter name: comentario for enviarMail and valoracion for valorarApp. Both methods build a
 * ServerRequest for their path within the given context, wrap it in a ServiceManager with a
 * ValoracionDTOParse parser and call execute. Neither method returns or uses any result, and
 * callers must handle the declared checked exceptions.
 */
package br.com.bb.android.app.nativo.valoration.service;

import android.content.Context;

import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.servicemanager.ServiceManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

public class ServiceValoration {

    /**
     * These service paths are passed to requestingOn, and each is paired with one parameter name
     * in the methods below.
     */
    private static String enviarMail = "servico/ServicoCommon/enviarMail";
    private static String valoracionApp = "servico/ServicoCommon/valorarApp";

    public static void enviarMailService(Context con, String comentario) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        ServerRequest request = ServerRequest.createAServerRequest()
                .requestingOn(enviarMail)
                .addingParameter("comentario", comentario).withinContext(con);


        ServiceManager<ValoracionDTO> service = new ServiceManager<>(request, new ValoracionDTOParse(), con, "");
        // The reply is meant to be parsed with ValoracionDTOParse, but this method keeps no result
        // from execute.
        service.execute();

    }

    public static void enviarRespuestaService(Context con, String respuesta) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        ServerRequest request = ServerRequest.createAServerRequest()
                .requestingOn(valoracionApp)
                .addingParameter("valoracion", respuesta).withinContext(con);


        ServiceManager<ValoracionDTO> service = new ServiceManager<>(request, new ValoracionDTOParse(), con, "");
        service.execute();

    }
}
