/*
 * Person verification as a use case. It hands the token, the selfie list and the callback straight
 * to VuService.verifyPerson and returns the Disposable so the caller can cancel the request.
 */
package ar.com.evsania.android.token.face.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.vu.VuService;

import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class VerifyPersonUseCase {
    private final VuService service;

    public VerifyPersonUseCase(VuService service) {
        this.service = service;
    }

    /**
     * There is no checking or mapping here. The outcome reaches the caller only through the
     * callback.
     */
    public Disposable invoke(String token, List<SelfieBody> selfies, ServiceCallback callback)  {
        return service.verifyPerson(token, selfies, callback);
    }
}
