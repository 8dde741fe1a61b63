/*
 * Sends the confirmation of a money transfer and returns the parsed Transfer. The endpoint is read
 * from shared preferences under the confirm-transfer key. A ServerRequest is then built with the
 * transfer fields plus a generated device id. A ServiceManager paired with CompleteTransferParser
 * runs that request and supplies the result.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource;

import android.content.Context;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.completeTransfer.Transfer;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.nativoUtils.SharedPreferencesEndpointsAvailables;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.servicemanager.ServiceManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

/**
 * Class responsible for encapsulating the service that will return the final transfer.
 */
public class CompleteTransferService {
    /**
     * Request parameter name under which the generated device id is sent; the same literal appears
     * in the other services of this package.
     */
    private final static String DEVICE_ID = "vfUniqueID";

    /**
     * The transfer fields are sent as request parameters named after them, such as amount and
     * receiverCbu. CompleteTransferParser yields null for a reply without a "Response" object.
     */
    public static Transfer CompleteTransfer( Context context, String cbuHash, String category, String amount, String receiverPhoneNumber, String receiverCbu, String currencyType, String receiverName, String transactionId, String Cookie) throws JsonParseException,
            JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException,
            ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        // The path comes from stored preferences rather than a literal, so pointing this call
        // elsewhere means changing the stored value, not this class.
        String endpoint = SharedPreferencesEndpointsAvailables.getPreference(context ,SharedPreferencesEndpointsAvailables.ENDPOINT_CONFIRM_TRANSFER);

        ServerRequest sr = ServerRequest.createAServerRequest()
                .requestingOn(endpoint)
                .addingParameter("cbuHash", cbuHash)
                .addingParameter("category", category)
                .addingParameter("amount", amount)
                .addingParameter("receiverPhoneNumber", receiverPhoneNumber)
                .addingParameter("receiverCbu", receiverCbu)
                .addingParameter("currencyType", currencyType)
                .addingParameter("receiverName", receiverName)
                .addingParameter("transactionId", transactionId)
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .withinContext(context);

        // execute must run before getResult is read; the value returned is whatever
        // CompleteTransferParser produced for the reply.
        ServiceManager<Transfer> serviceManager = new ServiceManager<Transfer>(sr, new CompleteTransferParser(), context, "", true);
        serviceManager.execute();
        return serviceManager.getResult();
    }
}
