package ar.com.evsania.android.token.core.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.otp.OtpService;

import io.reactivex.disposables.Disposable;

public class VerifyClientUseCase {

    private final OtpService service;

    public VerifyClientUseCase(OtpService service) {
        this.service = service;
    }

    /**
     * Forwards a document code and number to OtpService for client verification; the result comes
     * through the callback and the request is returned as a Disposable.
     */
    public Disposable invoke(String documentCode, String numberDocument, ServiceCallback callback) {
        return service.verifyClient(documentCode, numberDocument, callback);
    }
}
