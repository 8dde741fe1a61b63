/*
 * Requests a pass code from PrismaService for a document type and number; the result arrives
 * through the ServiceCallback and the request is returned as a Disposable for the caller to
 * manage.
 */
package ar.com.evsania.android.token.core.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.prisma.PrismaService;

import io.reactivex.disposables.Disposable;

public class GetPassCodeUseCase {

    private final PrismaService service;

    public GetPassCodeUseCase(PrismaService service) {
        this.service = service;
    }

    public Disposable invoke(String typeDocument, String numberDocument, ServiceCallback callback) {
        return this.service.getPassCode(typeDocument, numberDocument, callback);
    }
}
