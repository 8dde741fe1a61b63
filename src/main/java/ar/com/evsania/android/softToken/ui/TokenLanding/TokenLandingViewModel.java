/*
 * View model that asks the client verification use case whether the user has an email or phone on
 * file. The user is identified by the stored document type and number. Loading is shown before the
 * call and hidden in both callbacks. A success publishes the answer on haveEmailOrPhone, while any
 * other response or a thrown error publishes ApiUtils.GENERAL_ERROR on error. The subscription
 * joins the base class's disposables.
 */
package ar.com.evsania.android.softToken.ui.TokenLanding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.model.VerifyClientResponseEntity;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.domain.VerifyClientUseCase;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

public class TokenLandingViewModel extends ActivateTokenBaseViewModel {

    private final VerifyClientUseCase verifyClientUseCase;
    /**
     * The mutable holders are protected for subclasses, while observers get the read-only LiveData
     * views below.
     */
    protected final MutableLiveData<Boolean> _haveEmailOrPhone = new MutableLiveData<>();
    public LiveData<Boolean> haveEmailOrPhone = this._haveEmailOrPhone;
    protected final MutableLiveData<Integer> _error = new MutableLiveData<>();
    public LiveData<Integer> error = this._error;

    public TokenLandingViewModel(
            UserDataTokenSharePreference userDataTokenSharePreference,
            VerifyClientUseCase verifyClientUseCase
    ) {
        super(userDataTokenSharePreference);
        this.verifyClientUseCase = verifyClientUseCase;
    }

    public void verifyClient() {
        this.showLoading();

        this.disposables.add(this.verifyClientUseCase.invoke(
                this.userDataTokenSharePreference.getUserDocumentType(),
                this.userDataTokenSharePreference.getUserDocument(),
                new ServiceCallback() {
                    @Override
                    public <T> void onFinish(ApiModelResponse<T> response) {
                        hideLoading();
                        // A response that is not a SuccessResponse is reported as an error.
                        if (response instanceof SuccessResponse) {
                            // The cast expects the success payload to be a
                            // VerifyClientResponseEntity; any other type throws ClassCastException
                            // inside the callback.
                            VerifyClientResponseEntity data = (VerifyClientResponseEntity) ((SuccessResponse<?>) response).getData();

                            // The flag is false only when both fields are null, so an empty string
                            // still counts as present.
                            if (data.getEmail() == null && data.getPhone() == null) {
                                // postValue can be called from any thread, so the thread the
                                // callback runs on does not matter to the observers.
                                _haveEmailOrPhone.postValue(false);
                            } else {
                                _haveEmailOrPhone.postValue(true);
                            }
                        } else {
                            _error.postValue(ApiUtils.GENERAL_ERROR);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        hideLoading();
                        _error.postValue(ApiUtils.GENERAL_ERROR);
                    }
                }
        ));
    }
}
