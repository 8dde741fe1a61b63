/*
 * Adapts RenaperClient to the callback style. Each method wraps its arguments in a request entity,
 * runs the Retrofit call on the io scheduler and switches to the Android main thread. It then
 * passes the Response through ApiUtils.parse to onFinish, or any stream error to onThrowable. One
 * Retrofit proxy, created in the constructor, is shared by all three methods.
 */
package ar.com.evsania.android.token.core.data.service.renaper;

import ar.com.evsania.android.token.core.data.model.GetPersonRequestEntity;
import ar.com.evsania.android.token.core.data.model.OrderRequestEntity;
import ar.com.evsania.android.token.core.data.model.VerifyPersonRequestEntity;
import ar.com.evsania.android.token.core.data.service.RetrofitFactory;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.utils.ApiUtils;

import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RenaperServiceImpl implements RenaperService {

    private final RenaperClient service;

    public RenaperServiceImpl() {
        service = RetrofitFactory.getInstance().create(RenaperClient.class);
    }

    @Override
    public Disposable getPerson(String documentType, String documentNumber, String genero, ServiceCallback callback) {
        // genero is passed unchanged into the request entity alongside the document fields.
        // Disposing the returned Disposable before the reply arrives means neither callback runs.
        return service.getPerson(new GetPersonRequestEntity(documentType, documentNumber, genero))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onFinish(ApiUtils.parse(result)), callback::onThrowable);
    }

    @Override
    public Disposable verifyPerson(String documentType, String documentNumber,
                                   List<SelfieBody> selfies, ServiceCallback callback) {
        // The selfie list is handed to the entity as given. Its size or emptiness is not checked
        // here.
        return service.verifyPerson(
                new VerifyPersonRequestEntity(documentType, documentNumber, selfies))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onFinish(ApiUtils.parse(result)), callback::onThrowable);
    }

    @Override
    public Disposable verifyNumberProcess(String numberProcess, ServiceCallback callback) {
        // Only the process number is sent. The call targets the same endpoint as getPerson, with a
        // different body and response type.
        return service.verifyNumberProcess(new OrderRequestEntity(numberProcess))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onFinish(ApiUtils.parse(result)), callback::onThrowable);
    }
}
