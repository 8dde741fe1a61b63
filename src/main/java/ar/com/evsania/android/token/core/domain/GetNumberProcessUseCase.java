/*
 * Passes a process number to RenaperService for verification, which reports through the
 * ServiceCallback; the returned Disposable lets the caller dispose of the pending request.
 */
package ar.com.evsania.android.token.core.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.renaper.RenaperService;

import io.reactivex.disposables.Disposable;

public class GetNumberProcessUseCase {

    private final RenaperService service;

    public GetNumberProcessUseCase(RenaperService service) {
        this.service = service;
    }

    public Disposable invoke(String numberProcess, ServiceCallback callback) {
        return this.service.verifyNumberProcess(numberProcess, callback);
    }
}
