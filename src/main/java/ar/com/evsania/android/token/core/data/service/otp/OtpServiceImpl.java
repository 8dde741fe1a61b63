/*
 * Implements OtpService on top of the Retrofit OtpClient created from the shared RetrofitFactory
 * instance. Each method wraps its arguments in a request entity, sends canal "MB", runs the call
 * on the io scheduler and delivers the result on the main thread. Completed HTTP exchanges,
 * whatever their status, go through ApiUtils.parse before reaching onFinish; transport failures go
 * to onThrowable.
 */
package ar.com.evsania.android.token.core.data.service.otp;

import ar.com.evsania.android.token.core.data.model.SendOtpEmailRequestEntity;
import ar.com.evsania.android.token.core.data.model.SendOtpNumberUserRequestEntity;
import ar.com.evsania.android.token.core.data.model.ValidateOtpRequestEntity;
import ar.com.evsania.android.token.core.data.model.VerifyClientRequestEntity;
import ar.com.evsania.android.token.core.data.service.RetrofitFactory;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.utils.ApiUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OtpServiceImpl implements OtpService {

    private final OtpClient service;

    public OtpServiceImpl() {
        // The proxy is created once per instance, so RetrofitFactory.getInstance() must be usable
        // by the time the constructor runs.
        this.service = RetrofitFactory.getInstance().create(OtpClient.class);
    }

    @Override
    public Disposable verifyClient(
            final String documentType,
            final String document,
            final ServiceCallback serviceCallback) {
        return service.verifyClient("MB", new VerifyClientRequestEntity(documentType, document))
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(response -> serviceCallback.onFinish(ApiUtils.parse(response)),
                               serviceCallback::onThrowable);
    }

    @Override
    public Disposable sendOtpEmail(
            final String email,
            final ServiceCallback serviceCallback) {
        // The email is nested in a Contact object inside the request entity; sendOtpNumberUser
        // follows the same pattern with ContactNumberUser.
        return service.sendOtpEmail("MB", new SendOtpEmailRequestEntity(new SendOtpEmailRequestEntity.Contact(email)))
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(response -> serviceCallback.onFinish(ApiUtils.parse(response)),
                               serviceCallback::onThrowable);
    }

    @Override
    public Disposable sendOtpNumberUser(
            final String celularNumber,
            final ServiceCallback serviceCallback) {
        return service.sendOtpNumberUser("MB", new SendOtpNumberUserRequestEntity(
                                 new SendOtpNumberUserRequestEntity.ContactNumberUser(celularNumber)))
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(response -> serviceCallback.onFinish(ApiUtils.parse(response)),
                               serviceCallback::onThrowable);
    }

    @Override
    public Disposable validateToken(
            final String number,
            final String activationCode,
            final ServiceCallback serviceCallback) {
        // number and activationCode are passed to ValidateOtpRequestEntity in this order, and
        // because both are Strings, swapping them would still compile.
        return service.validateOtp("MB", new ValidateOtpRequestEntity(number, activationCode))
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(response -> serviceCallback.onFinish(ApiUtils.parse(response)),
                               serviceCallback::onThrowable);
    }
}
