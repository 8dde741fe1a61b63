/*
 * Pays a coupon through the payCoupon endpoint of ModoP2PController. The coupon id, a CBU hash, a
 * reason and a currency type go out as request parameters together with the generated device id. A
 * ServiceManager runs the request with PayCouponParser and the resulting PayCouponResponse is
 * returned. Nothing is caught, so the declared checked exceptions pass to the caller.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.payCoupon;

import android.content.Context;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.payCoupon.entities.PayCouponResponse;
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

public class PayCouponService {

    private static final String DEVICE_ID = "vfUniqueID";

    /**
     * A static method, not a constructor, despite sharing the class name: it has a return type and
     * is called as PayCouponService.PayCouponService(...).
     */
    public static PayCouponResponse PayCouponService(Context context, String couponId ,String cbuHash, String reason, String currencyType) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        ServerRequest request = ServerRequest.createAServerRequest()
                .requestingOn("controller/ModoP2PController/payCoupon")
                .addingParameter("couponId", couponId)
                .addingParameter("cbuHash", cbuHash)
                .addingParameter("reason", reason)
                .addingParameter("currencyType", currencyType)
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .withinContext(context);

        // The empty string and true are passed exactly as in the getCoupon and finalize services;
        // execute has to run before getResult.
        ServiceManager<PayCouponResponse> serviceManager = new ServiceManager<>(request, new PayCouponParser(), context, "", true);
        serviceManager.execute();

        return serviceManager.getResult();

    }

}
