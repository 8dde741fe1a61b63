/*
 * Forwards a biometrics lookup for a document code and document type to VuService, which reports
 * the outcome through the ServiceCallback; the returned Disposable is the caller's handle on that
 * request.
 */
package ar.com.evsania.android.token.core.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.vu.VuService;

import io.reactivex.disposables.Disposable;

public class GetBiometricsUseCase {

    private final VuService service;

    public GetBiometricsUseCase(VuService service) {
        this.service = service;
    }

    public Disposable invoke(String documentCode, Integer typeDocumentCode, ServiceCallback callback) {
        return this.service.getBiometrics(documentCode, typeDocumentCode, callback);
    }
}
