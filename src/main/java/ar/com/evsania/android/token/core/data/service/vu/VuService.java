/*
 * Callback contract for the document operation, biometrics, selfie login and unblock requests.
 * Every method returns a Disposable for cancelling the call and reports its outcome through a
 * ServiceCallback.
 */
package ar.com.evsania.android.token.core.data.service.vu;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;

import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface VuService {

    /**
     * Takes eleven positional arguments. Callers must keep the order, since several adjacent ones
     * share the String or Boolean type and a swap still compiles.
     */
    Disposable newOperation(String documentType, String documentNumber, String gender, Boolean allowFace,
                            String name, String lastName, String fullName, String identificationType,
                            String cuil, Boolean mobile, ServiceCallback callback);

    /**
     * In the implementation, orderId goes both into the URL path and into the request body.
     */
    Disposable addFront(String token, Integer orderId, String format, String encodedImage, ServiceCallback callback);

    Disposable addBack(String token, Integer orderId, String format, String encodedImage, ServiceCallback callback);

    Disposable registerOperation(String token, Integer orderId, String transactionId, List<SelfieBody> images,
                                 ServiceCallback callback);

    Disposable endOperation(String token, Integer orderId, String transactionId, ServiceCallback callback);

    Disposable getDocument(String token, Integer orderId, String transactionId, ServiceCallback callback);

    /**
     * documentNumber is an Integer, unlike the String document numbers taken by the other methods.
     */
    Disposable getBiometrics(String documentType, Integer documentNumber, ServiceCallback callback);

    Disposable registerBiometrics(String identification, String cookie, Boolean fingerPrint, Boolean face,
                                  ServiceCallback callback);

    Disposable verifyPerson(String token, List<SelfieBody> images, ServiceCallback callback);

    /**
     * Only an identification is needed, because the implementation fixes which unblock types are
     * requested.
     */
    Disposable unblock(String identification, ServiceCallback callback);
}
