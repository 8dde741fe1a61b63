/*
 * Callback contract for two asynchronous requests keyed by document type and number. Each returns
 * a Disposable that lets the caller cancel the pending call.
 */
package ar.com.evsania.android.token.core.data.service.prisma;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;

import io.reactivex.disposables.Disposable;

public interface PrismaService {

    Disposable getPassCode(String documentType, String documentNumber, ServiceCallback callback);

    Disposable getOtp(String documentType, String documentNumber, String otp, ServiceCallback callback);
}
