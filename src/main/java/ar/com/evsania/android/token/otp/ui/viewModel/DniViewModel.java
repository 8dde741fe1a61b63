/*
 * Verifies a client by document type and number through the verify-client use case and publishes
 * the outcome as LiveData. verifyClient shows loading, adds the returned disposable to the
 * inherited disposables collection, and the callback hides loading before publishing a result.
 * When an account exists, the client's data is stored in the shared preference holder, with the
 * phone included only when present, and the email becomes the success value; every other outcome
 * publishes an ErrorResponse.
 */
package ar.com.evsania.android.token.otp.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.model.VerifyClientResponseEntity;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.domain.VerifyClientUseCase;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

public class DniViewModel extends ActivateTokenBaseViewModel {

    /**
     * Written only by this class; views observe it through getUser as a read-only LiveData.
     */
    protected final MutableLiveData<ApiModelResponse<String>> _getUser =
            new MutableLiveData<>();
    public LiveData<ApiModelResponse<String>> getUser = _getUser;

    private final VerifyClientUseCase verifyClientUseCase;

    public DniViewModel(
            UserDataTokenSharePreference userDataTokenSharePreference,
            VerifyClientUseCase verifyClientUseCase
    ) {
        super(userDataTokenSharePreference);
        this.verifyClientUseCase = verifyClientUseCase;
    }

    public void verifyClient(String tipoDocumento, String numeroDocumento) {
        showLoading();
        // The disposable is kept in the inherited collection so the pending call belongs to the
        // view model's lifecycle.
        disposables.add(verifyClientUseCase.invoke(
                tipoDocumento,
                numeroDocumento,
                new ServiceCallback() {
                    @Override
                    public <T> void onFinish(ApiModelResponse<T> response) {
                        hideLoading();
                        if (response instanceof SuccessResponse) {
                            // The success payload is cast to VerifyClientResponseEntity, so the
                            // use case must deliver that type.
                            VerifyClientResponseEntity data = (VerifyClientResponseEntity) ((SuccessResponse) response).getData();
                            // A client with no account gets GENERAL_ERROR and nothing is stored.
                            if (data.getAccount()) {
                                // The phone decides which setUserData overload runs; without a
                                // phone the four-argument form stores no phone.
                                if (data.getPhone() != null) {
                                    userDataTokenSharePreference.setUserData(
                                            tipoDocumento,
                                            numeroDocumento,
                                            data.getEmail(),
                                            data.getCuilKey(),
                                            data.getPhone()
                                    );
                                } else {
                                    userDataTokenSharePreference.setUserData(
                                            tipoDocumento,
                                            numeroDocumento,
                                            data.getEmail(),
                                            data.getCuilKey()
                                    );
                                }

                                // The user data is saved before this check, so a client without an
                                // email is still stored while the view receives OTP_EMAIL_ERROR.
                                if (data.getEmail() != null) {
                                    _getUser.setValue(new SuccessResponse<>(data.getEmail()));
                                } else {
                                    _getUser.setValue(new ErrorResponse<>(ApiUtils.OTP_EMAIL_ERROR));
                                }

                            } else {
                                _getUser.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
                            }
                        } else {
                            // Any response that is not a SuccessResponse is treated as an
                            // ErrorResponse, and its code and message are copied into a new one
                            // typed for String.
                            ErrorResponse errorResponse = (ErrorResponse) response;
                            _getUser.setValue(new ErrorResponse<>(
                                    errorResponse.getErrorCode(),
                                    errorResponse.getErrorMessage()
                            ));
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        hideLoading();
                        _getUser.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
                    }
                }
        ));
    }
}
