/*
 * Looks up a person through RenaperService by type, value and tramit, reporting through the
 * ServiceCallback and returning the request as a Disposable the caller can dispose.
 */
package ar.com.evsania.android.token.core.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.renaper.RenaperService;

import io.reactivex.disposables.Disposable;

public class GetPersonUseCase {

    private final RenaperService service;

    public GetPersonUseCase(RenaperService service) {
        this.service = service;
    }

    public Disposable invoke(String type, String value, String tramit, ServiceCallback callback) {
        return this.service.getPerson(type, value, tramit, callback);
    }
}
