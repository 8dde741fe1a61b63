/*
 * Sends a one-time code to the given email through OtpService and returns the Disposable for that
 * request, so the caller can cancel it. The result is reported only through the callback.
 */
package ar.com.evsania.android.token.otp.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.otp.OtpService;

import io.reactivex.disposables.Disposable;

public class SendOtpEmailUseCase {
    private final OtpService service;

    public SendOtpEmailUseCase(OtpService service) {
        this.service = service;
    }

    public Disposable invoke(String email, ServiceCallback callback) {
        return service.sendOtpEmail(email, callback);
    }

}
