/*
 * Starts a new onboarding operation for the stored document and this device, then tells the screen
 * through getDocumentResponse whether it may go on. On a success with the expected code, the
 * operation id and GUID are saved to preferences. On an error response, whether the user is
 * blocked is saved, and a blocked user still counts as a result the screen can act on.
 * validateBiometricsState is the public entry point; the two flag getters only read preferences.
 */
package ar.com.evsania.android.token.general.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.onboarding.domain.NewOperationUseCase;

import br.com.bb.android.deviceinfo.DeviceInfo;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;

public class ActivateTokenLandingViewModel extends ActivateTokenBaseViewModel {
    private final NewOperationUseCase newOperationUseCase;
    private final DeviceInfo deviceInfo;
    protected final MutableLiveData<ApiModelResponse<Void>> _getDocumentResponse = new MutableLiveData<>();
    public LiveData<ApiModelResponse<Void>> getDocumentResponse = _getDocumentResponse;

    public ActivateTokenLandingViewModel(UserDataTokenSharePreference userDataTokenSharePreference,
                                         NewOperationUseCase newOperationUseCase,
                                         DeviceInfo deviceInfo){
        super(userDataTokenSharePreference);
        this.newOperationUseCase = newOperationUseCase;
        this.deviceInfo = deviceInfo;
    }


    public Boolean isOnBoardingFinished() {
        return userDataTokenSharePreference.getUserOnBoardingFinished();
    }

    public Boolean isBiometricsBlocked() {
        return userDataTokenSharePreference.getUserBiometricsBlocked();
    }

    public void validateBiometricsState() {
        newOperation();
    }

    private void newOperation() {
        showLoading();
        disposables.add(newOperationUseCase.invoke(userDataTokenSharePreference.getUserDocument(), deviceInfo, new ServiceCallback() {
            @Override
            public <T> void onFinish(ApiModelResponse<T> responseBody) {
                hideLoading();
                if(responseBody instanceof SuccessResponse){
                    // The success payload is cast to OperationNewReponse, and its code then
                    // decides whether the operation is usable.
                    OperationNewReponse operationNewReponse = (OperationNewReponse) ((SuccessResponse) responseBody).getData();
                    if (operationNewReponse.getCode() == ApiUtils.NEW_OPERATION_OK){
                        // Saves the id, converted with Integer.valueOf, together with the GUID
                        // before success is posted, so observers find the operation already
                        // stored.
                        userDataTokenSharePreference.setUserVuOperation(Integer.valueOf(operationNewReponse.getOperationId()), operationNewReponse.getOperationGuid());
                        _getDocumentResponse.setValue(new SuccessResponse<Void>(null));
                    }else {
                        _getDocumentResponse.setValue(new ErrorResponse<Void>(ApiUtils.GENERAL_ERROR));
                    }
                }else {
                    // A blocked user is not treated as a failure. If the error code equals
                    // BLOCKED_USER_ON_ONBOARDING_ERROR, true is saved, read back and a
                    // SuccessResponse is posted, so the screen continues and can check
                    // isBiometricsBlocked. Any other code saves false and posts the general error.
                    Boolean isUserBlocked = ((ErrorResponse) responseBody).getErrorCode() == ApiUtils.BLOCKED_USER_ON_ONBOARDING_ERROR;
                    userDataTokenSharePreference.setUserBiometricsBlocked(isUserBlocked);

                    if (userDataTokenSharePreference.getUserBiometricsBlocked()){
                        _getDocumentResponse.setValue(new SuccessResponse<Void>(null));
                    }else {
                        _getDocumentResponse.setValue(new ErrorResponse<Void>(ApiUtils.GENERAL_ERROR));
                    }
                }

            }

            @Override
            public void onThrowable(Throwable t) {
                // A thrown failure leaves the blocked flag unchanged and posts only the general
                // error.
                hideLoading();
                _getDocumentResponse.setValue(new ErrorResponse<Void>(ApiUtils.GENERAL_ERROR));
            }
        }));

    }
}
