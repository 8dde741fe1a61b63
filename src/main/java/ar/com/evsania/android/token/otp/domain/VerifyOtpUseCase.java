/*
 * Checks an entered OTP code for a user number by delegating to OtpService.validateToken. It
 * returns a Disposable that lets the caller cancel the pending call, while the callback reports
 * the result.
 */
package ar.com.evsania.android.token.otp.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.otp.OtpService;

import io.reactivex.disposables.Disposable;

public class VerifyOtpUseCase {

    private final OtpService service;

    public VerifyOtpUseCase(OtpService service) {
        this.service = service;
    }

    public Disposable invoke(String numberUser, String otpCode, ServiceCallback callback) {
        return service.validateToken(numberUser, otpCode, callback);
    }

}
