/*
 * Forwards an image of the back of a document, as a base64 string, for a given operation to
 * VuService.addBack. It returns the Disposable so the caller can cancel the pending request.
 */
package ar.com.evsania.android.token.onboarding.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.vu.VuService;

import io.reactivex.disposables.Disposable;

public class AddBackUseCase {
    private final VuService service;

    public AddBackUseCase(VuService service) {
        this.service = service;
    }

    public Disposable invoke(String baseUrl, Integer operationId, String imageBase64, String documentCode, ServiceCallback callback){
        return service.addBack(baseUrl, operationId, imageBase64, documentCode, callback);
    }
}
