/*
 * Checks a one-time code the user typed and publishes only whether it was accepted. init stores
 * the email and token type, and verifyOtp sends that token type with the code through the use
 * case; loading is shown before the call and hidden in the callback. A valid answer publishes a
 * success with a null payload, while an invalid answer, a backend error or a throwable all publish
 * the same GENERAL_ERROR, so backend error codes never reach the view.
 */
package ar.com.evsania.android.token.otp.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.model.ValidateOtpResponseEntity;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.otp.domain.VerifyOtpUseCase;

public class VerifyOtpViewModel extends ActivateTokenBaseViewModel {

    /**
     * Void payload: observers only learn success or failure, never any data.
     */
    protected final MutableLiveData<ApiModelResponse<Void>> _verifyOtp =
            new MutableLiveData<>();
    public LiveData<ApiModelResponse<Void>> verifyOtp = _verifyOtp;

    private final VerifyOtpUseCase verifyOtpUseCase;

    /**
     * Both fields are set only by init and stay null until it runs.
     */
    private String email;
    private String tokenType;

    public VerifyOtpViewModel(
            UserDataTokenSharePreference userDataTokenSharePreference,
            VerifyOtpUseCase verifyOtpUseCase
    ) {
        super(userDataTokenSharePreference);
        this.verifyOtpUseCase = verifyOtpUseCase;
    }

    /**
     * Must be called before verifyOtp; otherwise the use case receives a null token type.
     */
    public void init(String email, String tokenType) {
        this.email = email;
        this.tokenType = tokenType;
    }

    /**
     * Returns the value stored as email by init.
     */
    public String getNumberUser() {
        return email;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void verifyOtp(String codeOtp) {
        showLoading();
        disposables.add(verifyOtpUseCase.invoke(
                tokenType,
                codeOtp,
                new ServiceCallback() {
                    @Override
                    public <T> void onFinish(ApiModelResponse<T> response) {
                        hideLoading();
                        if (response instanceof SuccessResponse) {
                            ValidateOtpResponseEntity data = (ValidateOtpResponseEntity) ((SuccessResponse) response).getData();

                            // A well-formed response whose valid flag is false yields the same
                            // GENERAL_ERROR as a failed call.
                            if (data.getValid()) {
                                _verifyOtp.setValue(new SuccessResponse<>(null));
                            } else {
                                _verifyOtp.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
                            }

                        } else {
                            // Unlike the other view models, the backend's error code and message
                            // are dropped here and replaced by GENERAL_ERROR.
                            _verifyOtp.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        // Hiding loading comes first, so the indicator is cleared before observers
                        // react to the error.
                        hideLoading();
                        _verifyOtp.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
                    }
                }
        ));
    }
}
