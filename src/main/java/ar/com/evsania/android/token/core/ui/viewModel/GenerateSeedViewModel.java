/*
 * Runs token activation as a chain of three steps: getPassCode fetches a pass code for the user's
 * stored document, getOtp uses it to fetch an OTP, and generateSeed exchanges the OTP for a stored
 * seed. Each step starts the next one only on success. Every failure, or the final success, is
 * posted once to generateSeedResponse. The loading indicator is shown at the start of each step
 * and hidden when its callback runs.
 */
package ar.com.evsania.android.token.core.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.model.GetOtpResponseEntity;
import ar.com.evsania.android.token.core.data.model.GetPassCodeResponseEntity;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.domain.GetOtpUseCase;
import ar.com.evsania.android.token.core.domain.GetPassCodeUseCase;
import ar.com.evsania.android.token.core.domain.GetSeedUseCase;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

public class GenerateSeedViewModel extends ActivateTokenBaseViewModel {

    private final GetPassCodeUseCase getPassCodeUseCase;
    private final GetOtpUseCase getOtpUseCase;
    private final GetSeedUseCase getSeedUseCase;

    /**
     * Carries the end of the chain: a SuccessResponse with null data once the seed is stored, or
     * an ErrorResponse with the code of the failed step.
     */
    protected final MutableLiveData<ApiModelResponse<Void>> _generateSeedResponse = new MutableLiveData<>();
    public LiveData<ApiModelResponse<Void>> generateSeedResponse = _generateSeedResponse;

    public GenerateSeedViewModel(UserDataTokenSharePreference userDataTokenSharePreference, GetPassCodeUseCase getPassCodeUseCase, GetOtpUseCase getOtpUseCase, GetSeedUseCase getSeedUseCase) {
        super(userDataTokenSharePreference);
        this.getPassCodeUseCase = getPassCodeUseCase;
        this.getOtpUseCase = getOtpUseCase;
        this.getSeedUseCase = getSeedUseCase;
    }

    /**
     * Entry point of the chain. The document type and number come from
     * userDataTokenSharePreference, so they must be stored before this is called.
     */
    protected void getPassCode() {
        showLoading();
        disposables.add(getPassCodeUseCase.invoke(userDataTokenSharePreference.getUserDocumentType(), userDataTokenSharePreference.getUserDocument(), new ServiceCallback() {

            @Override
            public <T> void onFinish(ApiModelResponse<T> result) {
                hideLoading();
                if (result instanceof SuccessResponse) {
                    // Relies on the service delivering a GetPassCodeResponseEntity as success
                    // data; any other type would fail this cast.
                    String passCode = ((GetPassCodeResponseEntity) ((SuccessResponse<?>) result).getData()).getCode();
                    getOtp(passCode);
                } else {
                    // Any non-success result at this step is reported as an activation error.
                    _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.ACTIVATION_ERROR));
                }
            }

            @Override
            public void onThrowable(Throwable throwable) {
                hideLoading();
                // A thrown failure in any service step is posted as GENERAL_ERROR.
                _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
            }
        }));
    }

    private void getOtp(String passCode) {
        showLoading();
        disposables.add(getOtpUseCase.invoke(userDataTokenSharePreference.getUserDocumentType(), userDataTokenSharePreference.getUserDocument(), passCode, new ServiceCallback() {

            @Override
            public <T> void onFinish(ApiModelResponse<T> result) {
                hideLoading();
                if (result instanceof SuccessResponse) {
                    // The OTP code from the response becomes the input of the seed step.
                    String otp = ((GetOtpResponseEntity) ((SuccessResponse<?>) result).getData()).getCode();
                    generateSeed(otp);
                } else if (result instanceof ErrorResponse) {
                    // The service's error code is remapped. For example, an ErrorResponse whose
                    // code is GENERAL_ERROR is posted as ERROR_RESPONSE, and any other code is
                    // posted as ACTIVATION_ERROR.
                    if (((ErrorResponse<?>) result).getErrorCode() != ApiUtils.GENERAL_ERROR) {
                        _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.ACTIVATION_ERROR));
                    } else {
                        _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.ERROR_RESPONSE));
                    }
                }
            }

            @Override
            public void onThrowable(Throwable throwable) {
                hideLoading();
                _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
            }
        }));
    }

    private void generateSeed(String otp) {
        showLoading();
        // GetSeedUseCase.invoke returns nothing, so unlike the two earlier steps this request is
        // not added to disposables. It uses the default SEED_CODE.
        getSeedUseCase.invoke(otp, new GetSeedUseCase.GetSeedCallback() {
            @Override
            public void onSuccess(String seed) {
                hideLoading();
                // Null data: observers only need to know that the seed was generated and stored.
                _generateSeedResponse.setValue(new SuccessResponse<>(null));
            }

            @Override
            public void onError() {
                hideLoading();
                // Either an SDK failure or a failed write of the seed or user data ends here as an
                // activation error.
                _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.ACTIVATION_ERROR));
            }
        });
    }
}
