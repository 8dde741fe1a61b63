/*
 * Callback contract for three asynchronous person requests. Each returns a Disposable the caller
 * can dispose to cancel, and results arrive through ServiceCallback.
 */
package ar.com.evsania.android.token.core.data.service.renaper;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;

import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface RenaperService {

    Disposable getPerson(String documentType, String documentNumber, String genero, ServiceCallback callback);

    Disposable verifyPerson(String documentType, String documentNumber, List<SelfieBody> selfies, ServiceCallback callback);

    Disposable verifyNumberProcess(String numberProcess, ServiceCallback callback);
}
