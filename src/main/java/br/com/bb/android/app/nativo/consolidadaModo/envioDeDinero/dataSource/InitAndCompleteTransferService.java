/*
 * Starts and confirms a transfer in one request carrying the given token, and returns the parsed
 * Transfer. Unlike the confirm-only service, the path is a literal rather than a stored
 * preference. The receiver is given by phone number and by document type and number instead of CBU
 * and name. The request goes through a ServiceManager with InitAndCompleteTransferParser, which
 * unwraps the "Response" object.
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
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.servicemanager.ServiceManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

/**
 * Class responsible for encapsulating the calling of the service that initiates and confirms
 * a transfer with the given token and returns the resulting transfer.
 */
public class InitAndCompleteTransferService {
    /**
     * Parameter name for the generated device id; in this request it is added before the transfer
     * fields.
     */
    private final static String DEVICE_ID = "vfUniqueID";

    /**
     * Each string argument is sent as a parameter of the same name, and none is validated here
     * before being handed to ServerRequest.
     */
    public static Transfer initAndCompleteTransfer( Context context, String cbuHash, String category, String amount,
                                                    String receiverPhoneNumber, String docType, String docNumber, String token,String currencyType) throws JsonParseException,
            JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException,
            ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {


        ServerRequest sr = ServerRequest.createAServerRequest()
                .requestingOn("controller/ModoTransferController/initConfirmTransfer")
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .addingParameter("cbuHash", cbuHash)
                .addingParameter("category", category)
                .addingParameter("amount", amount)
                .addingParameter("receiverPhoneNumber", receiverPhoneNumber)
                .addingParameter("docType", docType)
                .addingParameter("docNumber", docNumber)
                .addingParameter("token", token)
                .addingParameter("currencyType", currencyType)
                .withinContext(context);

        ServiceManager<Transfer> serviceManager = new ServiceManager<Transfer>(sr, new InitAndCompleteTransferParser(), context, "", true);
        serviceManager.execute();

        // Read after execute returns; it can be null when the parser found no "Response" object in
        // the reply.
        return serviceManager.getResult();
    }
}
