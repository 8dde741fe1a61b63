/*
 * Asks the backend to send a one-time code either by email or to a phone number and publishes the
 * returned token through one LiveData. Both methods follow the same pattern: show loading, add the
 * use case's disposable to the inherited collection, then hide loading in the callback and post
 * either the token or an error. Because both channels write to _sendOtp, an observer sees the
 * latest result from either method and cannot tell which one produced it.
 */
package ar.com.evsania.android.token.otp.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.model.SendOtpResponseEntity;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.otp.domain.SendOtpEmailUseCase;
import ar.com.evsania.android.token.otp.domain.SendOtpNumberUserUseCase;

public class SendOtpViewModel extends ActivateTokenBaseViewModel {

    /**
     * Shared output for sendOtpEmail and sendOtpNumber; views read it through sendOtp.
     */
    protected final MutableLiveData<ApiModelResponse<String>> _sendOtp =
            new MutableLiveData<>();
    public LiveData<ApiModelResponse<String>> sendOtp = _sendOtp;

    private final SendOtpEmailUseCase sendOtpEmailUseCase;
    private final SendOtpNumberUserUseCase sendOtpNumberUserUseCase;

    public SendOtpViewModel(
            UserDataTokenSharePreference userDataTokenSharePreference,
            SendOtpEmailUseCase sendOtpEmailUseCase,
            SendOtpNumberUserUseCase sendOtpNumberUserUseCase
    ) {
        super(userDataTokenSharePreference);
        this.sendOtpEmailUseCase = sendOtpEmailUseCase;
        this.sendOtpNumberUserUseCase = sendOtpNumberUserUseCase;
    }

    /**
     * Sends the code to the given email; on success the published value is the token from
     * SendOtpResponseEntity, not the code itself.
     */
    public void sendOtpEmail(String email) {
        showLoading();
        disposables.add(sendOtpEmailUseCase.invoke(
                email,
                new ServiceCallback() {
                    @Override
                    public <T> void onFinish(ApiModelResponse<T> response) {
                        hideLoading();

                        if (response instanceof SuccessResponse) {
                            // The payload is cast to SendOtpResponseEntity, the type the email use
                            // case must deliver.
                            SendOtpResponseEntity data = (SendOtpResponseEntity) ((SuccessResponse) response).getData();
                            _sendOtp.setValue(new SuccessResponse<>(data.getToken()));
                        } else {
                            // A non-success response is cast to ErrorResponse and its code and
                            // message are passed on unchanged.
                            ErrorResponse errorResponse = (ErrorResponse) response;
                            _sendOtp.setValue(new ErrorResponse<>(
                                    errorResponse.getErrorCode(),
                                    errorResponse.getErrorMessage()
                            ));
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        // Any throwable becomes GENERAL_ERROR, with the exception itself dropped.
                        hideLoading();
                        _sendOtp.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
                    }
                }
        ));
    }

    /**
     * Same flow as sendOtpEmail, but through the phone-number use case; its result lands in the
     * same _sendOtp.
     */
    public void sendOtpNumber(String numberPhone) {
        showLoading();
        disposables.add(sendOtpNumberUserUseCase.invoke(
                numberPhone,
                new ServiceCallback() {
                    @Override
                    public <T> void onFinish(ApiModelResponse<T> response) {
                        hideLoading();

                        if (response instanceof SuccessResponse) {
                            // The phone use case must also deliver a SendOtpResponseEntity for
                            // this cast to hold.
                            SendOtpResponseEntity data = (SendOtpResponseEntity) ((SuccessResponse) response).getData();
                            _sendOtp.setValue(new SuccessResponse<>(data.getToken()));
                        } else {
                            ErrorResponse errorResponse = (ErrorResponse) response;
                            _sendOtp.setValue(new ErrorResponse<>(
                                    errorResponse.getErrorCode(),
                                    errorResponse.getErrorMessage()
                            ));
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        // As in the email path, the throwable is replaced by GENERAL_ERROR.
                        hideLoading();
                        _sendOtp.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
                    }
                }
        ));
    }
}
