package ar.com.evsania.android.token.core.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.vu.VuService;

import io.reactivex.disposables.Disposable;

public class UnblockUseCase {

    private final VuService service;

    public UnblockUseCase(VuService service) {
        this.service = service;
    }

    /**
     * Forwards the document number to VuService to unblock it; the result comes through the
     * callback and the request is returned as a Disposable.
     */
    public Disposable invoke(String numberDocument, ServiceCallback callback) {
        return this.service.unblock(numberDocument, callback);
    }
}
