/*
 * Adapts VuClient to the same callback style as the other services. Each method builds a request
 * entity from its arguments, subscribes on the io scheduler and observes on the Android main
 * thread. It then hands ApiUtils.parse of the Response to onFinish, or a stream error to
 * onThrowable. A single Retrofit proxy, created in the constructor, serves all ten methods, and no
 * other state is shared between calls. No ordering between calls is enforced here, so sequencing
 * the operation steps is left to callers.
 */
package ar.com.evsania.android.token.core.data.service.vu;

import ar.com.evsania.android.token.core.data.model.AddBackRequestEntity;
import ar.com.evsania.android.token.core.data.model.AddFrontRequestEntity;
import ar.com.evsania.android.token.core.data.model.GeneralRequestEntity;
import ar.com.evsania.android.token.core.data.model.NewOperationRequestEntity;
import ar.com.evsania.android.token.core.data.model.RegisterBiometricsRequestEntity;
import ar.com.evsania.android.token.core.data.model.RegisterOperationRequestEntity;
import ar.com.evsania.android.token.core.data.model.UnblockRequestEntity;
import ar.com.evsania.android.token.core.data.model.VerifyPersonVuRequestEntity;
import ar.com.evsania.android.token.core.data.service.RetrofitFactory;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.utils.ApiUtils;

import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VuServiceImpl implements VuService {

    private final VuClient service;

    public VuServiceImpl() {
        service = RetrofitFactory.getInstance().create(VuClient.class);
    }

    @Override
    public Disposable newOperation(String documentType, String documentNumber, String gender,
                                   Boolean allowFaceLogin, String firstName, String lastName,
                                   String email, String birthDate, String phone, Boolean mobile,
                                   ServiceCallback callback) {
        // Arguments are copied into the entity in declaration order. The fixed channel segment
        // comes from the endpoint path, not from this body.
        return service.newOperation(new NewOperationRequestEntity(documentType, documentNumber, gender,
                allowFaceLogin, firstName, lastName, email, birthDate, phone, mobile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->
                        callback.onFinish(ApiUtils.parse(result)), callback::onThrowable);
    }

    @Override
    public Disposable addFront(String token, Integer orderId, String format,
                               String encodedImage, ServiceCallback callback) {
        // orderId is passed twice: once as the path segment, and once inside the body with the
        // token, format and encoded image.
        return service.addFront(orderId, new AddFrontRequestEntity(token, orderId,
                format, encodedImage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onFinish(ApiUtils.parse(result)), callback::onThrowable);
    }

    @Override
    public Disposable addBack(String token, Integer orderId, String format,
                              String encodedImage, ServiceCallback callback) {
        // Same shape as addFront, but posts an AddBackRequestEntity to the dorso endpoint, again
        // with orderId in both path and body.
        return service.addBack(orderId, new AddBackRequestEntity(token, orderId,
                format, encodedImage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onFinish(ApiUtils.parse(result)), callback::onThrowable);
    }

    @Override
    public Disposable registerOperation(String token, Integer orderId, String transactionId,
                                        List<SelfieBody> images, ServiceCallback callback) {
        // No id appears in the path here. orderId and transactionId travel only in the body,
        // together with the selfie list.
        return service.registerOperation(new RegisterOperationRequestEntity(token,
                orderId, transactionId, images))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onFinish(ApiUtils.parse(result)), callback::onThrowable);
    }

    @Override
    public Disposable endOperation(String token, Integer orderId,String transactionId,
                                   ServiceCallback callback) {
        // Builds the same GeneralRequestEntity as getDocument, but here it is sent as a POST body.
        return service.endOperation(new GeneralRequestEntity(token, orderId, transactionId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onFinish(ApiUtils.parse(result)), callback::onThrowable);
    }

    @Override
    public Disposable getDocument(String token, Integer orderId, String transactionId,
                                  ServiceCallback callback) {
        // The entity goes to VuClient's @Tag parameter, so only orderId reaches the server,
        // through the URL. The token and transactionId ride on the request object instead.
        return service.getDocument(orderId, new GeneralRequestEntity(token, orderId, transactionId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onFinish(ApiUtils.parse(result)), callback::onThrowable);
    }

    @Override
    public Disposable getBiometrics(String documentType, Integer documentNumber,
                                    ServiceCallback callback) {
        // The channel is fixed to "MB" and supplied as a query parameter rather than in the path.
        return service.getBiometrics("MB", documentType, documentNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onFinish(ApiUtils.parse(result)), callback::onThrowable);
    }

    @Override
    public Disposable registerBiometrics(String identification, String cookie, Boolean fingerPrint,
                                         Boolean face, ServiceCallback callback) {
        // Same fixed "MB" channel as getBiometrics. The cookie and both flags are passed to the
        // entity as given.
        return service.registerBiometrics("MB", new RegisterBiometricsRequestEntity(identification,
                cookie, fingerPrint, face))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onFinish(ApiUtils.parse(result)), callback::onThrowable);
    }

    @Override
    public Disposable verifyPerson(String token, List<SelfieBody> images, ServiceCallback callback) {
        // Only the token and the selfie list are sent; no document fields are included.
        return service.verifyPerson(new VerifyPersonVuRequestEntity(token, images))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onFinish(ApiUtils.parse(result)), callback::onThrowable);
    }

    @Override
    public Disposable unblock(String identification, ServiceCallback callback) {
        // A fresh two-element list is built on every call, so each request asks for the same two
        // unblock types in the same order.
        List<UnblockRequestEntity.UnblockType> unblockTypes = new ArrayList<>();
        unblockTypes.add(new UnblockRequestEntity.UnblockType("onboarding"));
        unblockTypes.add(new UnblockRequestEntity.UnblockType("faceLogin"));
        // With Response<Void>, ApiUtils.parse receives a Response whose body is null even on
        // success.
        return service.unblock(new UnblockRequestEntity(identification, unblockTypes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onFinish(ApiUtils.parse(result)), callback::onThrowable);
    }
}
