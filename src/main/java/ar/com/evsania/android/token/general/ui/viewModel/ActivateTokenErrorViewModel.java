/*
 * Runs the unblock request for the stored user document and reports the result through
 * unblockResponse, with the loading flag shown for the length of the call. It also exposes the
 * stored onboarding-finished and biometrics-blocked flags, so the screen can choose what to show.
 */
package ar.com.evsania.android.token.general.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.domain.UnblockUseCase;
import ar.com.evsania.android.token.core.utils.ApiUtils;

public class ActivateTokenErrorViewModel extends ActivateTokenBaseViewModel {
    private final UnblockUseCase unblockUseCase;

    protected final MutableLiveData<ApiModelResponse<Void>> _unblockResponse = new MutableLiveData<>();
    public LiveData<ApiModelResponse<Void>> unblockResponse = _unblockResponse;

    public ActivateTokenErrorViewModel(UserDataTokenSharePreference userDataTokenSharePreference,
                                       UnblockUseCase unblockUseCase){
        super(userDataTokenSharePreference);
        this.unblockUseCase = unblockUseCase;
    }

    public Boolean isOnBoardingFinished() {
        return userDataTokenSharePreference.getUserOnBoardingFinished();
    }

    public Boolean isBiometricsBlocked() {
        return userDataTokenSharePreference.getUserBiometricsBlocked();
    }

    /**
     * The document is read from preferences rather than passed in, so it must already be stored
     * when this runs.
     */
    public void unblock() {
        showLoading();
        disposables.add(unblockUseCase.invoke(userDataTokenSharePreference.getUserDocument(), new ServiceCallback() {
            @Override
            public <T> void onFinish(ApiModelResponse<T> responseBody) {
                hideLoading();
                // Any success becomes an empty SuccessResponse. Any other response, whatever its
                // code or message, becomes the general error, so the server's error detail is not
                // passed on.
                if (responseBody instanceof SuccessResponse){
                    _unblockResponse.setValue(new SuccessResponse<Void>(null));
                }else {
                    _unblockResponse.setValue(new ErrorResponse<Void>(ApiUtils.GENERAL_ERROR));
                }

            }

            @Override
            public void onThrowable(Throwable t) {
                // A thrown failure ends the same way as an error response: loading hidden, general
                // error posted.
                hideLoading();
                _unblockResponse.setValue(new ErrorResponse<Void>(ApiUtils.GENERAL_ERROR));
            }
        }));
    }
}
