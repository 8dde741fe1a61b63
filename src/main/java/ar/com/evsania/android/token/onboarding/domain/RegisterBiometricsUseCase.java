/*
 * Passes an operation id and two source flags to VuService.registerBiometrics and returns the
 * Disposable for cancelling the call. The id is a String here, unlike the Integer ids of the other
 * use cases.
 */
package ar.com.evsania.android.token.onboarding.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.vu.VuService;

import io.reactivex.disposables.Disposable;

public class RegisterBiometricsUseCase {
    private final VuService service;

    public RegisterBiometricsUseCase(VuService service) {
        this.service = service;
    }

    public Disposable invoke(String baseUrl, String operationId, Boolean sourceRenaperOk, Boolean sourceCaptureOk, ServiceCallback callback){
        return service.registerBiometrics(baseUrl, operationId, sourceRenaperOk, sourceCaptureOk, callback);
    }
}
