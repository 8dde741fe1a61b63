/*
 * Unlike the other onboarding use cases, this one calls RenaperService rather than VuService. It
 * sends an individual id and a list of SelfieBody selfies to verifyPerson and returns the
 * Disposable.
 */
package ar.com.evsania.android.token.onboarding.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.renaper.RenaperService;

import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class VerifyPersonUseCase {
    private final RenaperService service;

    public VerifyPersonUseCase(RenaperService service) {
        this.service = service;
    }

    public Disposable invoke(String baseUrl, String individualId, List<SelfieBody> selfies, ServiceCallback callback){
        return service.verifyPerson(baseUrl, individualId, selfies, callback);
    }
}
