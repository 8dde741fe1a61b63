/*
 * Closes an operation by passing its id and a base64-encoded data model to VuService.endOperation.
 * The returned Disposable lets the caller dispose of the pending call.
 */
package ar.com.evsania.android.token.onboarding.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.vu.VuService;

import io.reactivex.disposables.Disposable;

public class EndOperationUseCase {
    private final VuService service;

    public EndOperationUseCase(VuService service) {
        this.service = service;
    }

    public Disposable invoke(String baseUrl,Integer operationId, String vuDataModelBase64, ServiceCallback callback){
        return service.endOperation(baseUrl, operationId, vuDataModelBase64, callback);
    }
}
