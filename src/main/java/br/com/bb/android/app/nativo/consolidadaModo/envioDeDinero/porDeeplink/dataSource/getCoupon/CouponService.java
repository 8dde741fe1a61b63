/*
 * Fetches a coupon by id from the getCoupon endpoint of ModoP2PController. A ServerRequest carries
 * the coupon id and a device id, a ServiceManager runs it with CouponParser, and the parsed
 * CouponResponse is returned. Nothing is caught, so the declared checked exceptions pass straight
 * to the caller.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon;

import android.content.Context;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.entities.CouponResponse;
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

public class CouponService {

    /**
     * A parameter name, not a value: the generated device id is sent under this key.
     */
    private static final String DEVICE_ID = "vfUniqueID";

    public static CouponResponse geCouponService(Context context, String couponId) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        // The device id is generated from the context on every call, at the time the request is
        // built.
        ServerRequest request = ServerRequest.createAServerRequest()
                .requestingOn("controller/ModoP2PController/getCoupon")
                .addingParameter("couponId", couponId)
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .withinContext(context);

        ServiceManager<CouponResponse> serviceManager = new ServiceManager<>(request, new CouponParser(), context, "", true);
        // execute must run before getResult, which is read right after it on the same manager.
        serviceManager.execute();

        return serviceManager.getResult();

    }

}
