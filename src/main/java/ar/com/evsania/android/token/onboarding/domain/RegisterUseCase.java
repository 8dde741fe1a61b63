/*
 * Registers an operation with VuService.registerOperation, sending its id, the operation track
 * string and a list of SelfieBody objects. It returns the Disposable so the caller can cancel the
 * request.
 */
package ar.com.evsania.android.token.onboarding.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.vu.VuService;

import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RegisterUseCase {
    private final VuService service;

    public RegisterUseCase(VuService service) {
        this.service = service;
    }

    public Disposable invoke(String baseUrl, Integer operationId, String operationTrack, List<SelfieBody> selfiesObjects, ServiceCallback callback){
        return service.registerOperation(baseUrl, operationId, operationTrack, selfiesObjects, callback);
    }
}
