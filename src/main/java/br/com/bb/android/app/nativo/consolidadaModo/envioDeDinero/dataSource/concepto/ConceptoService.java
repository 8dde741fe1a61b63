/*
 * Fetches the available transfer concepts from a fixed controller path and returns them as a
 * ResponseConcepto. The request carries only the generated device id. ConceptoParse maps the full
 * reply, wrapper included.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.concepto;

import android.content.Context;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.concepto.entities.ResponseConcepto;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.servicemanager.ServiceManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

public class ConceptoService {

    /**
     * Parameter name for the device id, the same literal used by the other services.
     */
    private final static String DEVICE_ID = "vfUniqueID";

    public static ResponseConcepto getConceptosService(Context context) throws JsonParseException,
            JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException,
            ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        // Unlike the accounts and confirm calls, this path is hard-coded instead of read from
        // preferences.
        ServerRequest sr = ServerRequest.createAServerRequest()
                .requestingOn("controller/ModoTransferController/getConcept")
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .withinContext(context);

        // The result is read only after execute; the concept list sits under its Response, then
        // Payload, then conceptTypes.
        ServiceManager<ResponseConcepto> serviceManager = new ServiceManager<ResponseConcepto>(sr, new ConceptoParse(), context, "", true);
        serviceManager.execute();
        return serviceManager.getResult();
    }
}
