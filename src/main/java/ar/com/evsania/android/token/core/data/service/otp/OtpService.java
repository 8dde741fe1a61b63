/*
 * Asynchronous OTP enrolment operations: check a client by document, send an OTP by email or by
 * cell number, and validate a received code. Each operation returns a Disposable and reports
 * through ServiceCallback.
 */
package ar.com.evsania.android.token.core.data.service.otp;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;

import io.reactivex.disposables.Disposable;

public interface OtpService {

    Disposable verifyClient(
            final String documentType,
            final String document,
            final ServiceCallback serviceCallback);

    Disposable sendOtpEmail(
            final String email,
            final ServiceCallback serviceCallback);

    Disposable sendOtpNumberUser(
            final String celularNumber,
            final ServiceCallback serviceCallback);

    Disposable validateToken(
            final String number,
            final String activationCode,
            final ServiceCallback serviceCallback);
}
