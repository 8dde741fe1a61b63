/*
 * Requests an OTP from PrismaService for a document type and number, authenticated by a pass code
 * obtained earlier. The result arrives through the ServiceCallback, and the request is returned as
 * a Disposable.
 */
package ar.com.evsania.android.token.core.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.prisma.PrismaService;

import io.reactivex.disposables.Disposable;

public class GetOtpUseCase {

    private final PrismaService service;

    public GetOtpUseCase(PrismaService service) {
        this.service = service;
    }

    public Disposable invoke(String typeDocument, String numberDocument, String passCode, ServiceCallback callback) {
        return this.service.getOtp(typeDocument, numberDocument, passCode, callback);
    }
}
