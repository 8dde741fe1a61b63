/*
 * Sends the final step of a coupon transfer to the finalizeCoupon endpoint of
 * ModoTransferController and returns the parsed Transfer. Each argument after the context goes out
 * unchanged as a string parameter under a snake_case key, followed by the generated device id. A
 * ServiceManager runs the request with FinalizeCouponParser, which reads only the inner "Response"
 * object and yields null when that object cannot be read. Nothing is caught, so the declared
 * checked exceptions reach the caller.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.FinalizeCoupon;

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

public class FinalizeCouponService {

    /**
     * Key under which the generated device id is sent, the same literal the other coupon services
     * use.
     */
    private static final String DEVICE_ID = "vfUniqueID";

    /**
     * All nine values after the context, amount included, are strings; nothing here converts,
     * checks or formats them, so the caller must pass them ready to send.
     */
    public static Transfer finaliezeCouponService(Context context,
                                                  String from_cbu_hash,
                                                  String amount,
                                                  String currency_type,
                                                  String concept,
                                                  String to_cbu,
                                                  String transaction_id,
                                                  String document_number,
                                                  String document_type,
                                                  String patagonia_token
    ) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        // The key strings, not the Java argument names, decide what the server receives, so
        // renaming an argument is harmless while editing a key changes the request.
        ServerRequest request = ServerRequest.createAServerRequest()
                .requestingOn("controller/ModoTransferController/finalizeCoupon")
                .addingParameter("from_cbu_hash", from_cbu_hash)
                .addingParameter("amount", amount)
                .addingParameter("currency_type", currency_type)
                .addingParameter("concept", concept)
                .addingParameter("to_cbu", to_cbu)
                .addingParameter("transaction_id", transaction_id)
                .addingParameter("document_number", document_number)
                .addingParameter("document_type", document_type)
                .addingParameter("patagonia_token", patagonia_token)
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .withinContext(context);

        ServiceManager<Transfer> serviceManager = new ServiceManager<>(request, new FinalizeCouponParser(), context, "", true);
        // getResult is read straight after execute, so execute has to run first on this same
        // manager.
        serviceManager.execute();

        return serviceManager.getResult();

    }

}
