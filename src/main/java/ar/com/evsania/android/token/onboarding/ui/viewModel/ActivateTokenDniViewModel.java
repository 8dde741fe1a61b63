/*
 * Uploads the front and back images of an Argentine ID document, taken from the onboarding SDK's
 * Storage singleton, together with the user's document, operation id and GUID from preferences.
 * addFront and addBack each show loading, add their request to disposables, hide loading in either
 * callback and set a Void ApiModelResponse on their own LiveData. A side is marked added only
 * after a success whose code matches the expected OK value. isAllDataComplete combines the two
 * flags so the screen can tell when both uploads have succeeded.
 */
package ar.com.evsania.android.token.onboarding.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.onboarding.domain.AddBackUseCase;
import ar.com.evsania.android.token.onboarding.domain.AddFrontUseCase;

import com.drareza.vuonboardingsdk.Constants;
import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.AddFrontResponse;

public class ActivateTokenDniViewModel extends ActivateTokenBaseViewModel {
    /**
     * Country value taken from the SDK's Countries enum and returned unchanged by getScanCountry.
     */
    private final int scanCountry = Constants.Countries.ARGENTINA.getValue();

    /**
     * Holds a SuccessResponse with null data for an accepted front upload, an ErrorResponse with
     * ONBOARDING_ERROR for a rejected one, or GENERAL_ERROR for a thrown failure.
     */
    protected final MutableLiveData<ApiModelResponse<Void>> _addFrontResponse = new MutableLiveData<>();
    public LiveData<ApiModelResponse<Void>> addFrontResponse = _addFrontResponse;
    protected final MutableLiveData<ApiModelResponse<Void>> _addBackResponse = new MutableLiveData<>();
    public LiveData<ApiModelResponse<Void>> addBackResponse = _addBackResponse;

    /**
     * Both flags start false and are only ever set to true; a failed retry does not clear a side
     * that was already accepted.
     */
    private Boolean frontAdded = false;
    private Boolean backAdded = false;

    private final AddFrontUseCase addFrontUseCase;
    private final AddBackUseCase addBackUseCase;

    public ActivateTokenDniViewModel(UserDataTokenSharePreference userDataTokenShare, AddFrontUseCase addFrontUseCase, AddBackUseCase addBackUseCase) {
        super(userDataTokenShare);
        this.addFrontUseCase = addFrontUseCase;
        this.addBackUseCase = addBackUseCase;
    }


    /**
     *
     * @return scanCountry
     */
    public int getScanCountry() {
        return scanCountry;
    }

    /**
     * check if front is added
     * @return true if front is added
     */
    public Boolean isFrontAdded() {
        return frontAdded;
    }

    /**
     * check if back is added
     * @return true if back is added
     */
    public Boolean isBackAdded() {
        return backAdded;
    }

    /**
     * Check if all data is complete
     * @return true if front and back are added
     */
    public Boolean isAllDataComplete() {
        // Both Boolean flags are unboxed; the result is true only after addFront and addBack have
        // each succeeded at least once.
        return isFrontAdded() && isBackAdded();
    }

    public void addFront() {
        showLoading();
        // The front image is read from Storage when the request is built, so it has to be stored
        // before addFront is called.
        disposables.add(this.addFrontUseCase.invoke(
                userDataTokenSharePreference.getUserDocument(),
                userDataTokenSharePreference.getUserVuOperationId(),
                userDataTokenSharePreference.getUserVuOperationGuid(),
                Storage.getInstance().getFrontDocumentImageBase64(),
                new ServiceCallback() {
                    @Override
                    public <T> void onFinish(ApiModelResponse<T> data) {
                        hideLoading();
                        if (data instanceof SuccessResponse) {
                            AddFrontResponse response = (AddFrontResponse) ((SuccessResponse) data).getData();
                            // A success response alone is not enough: the payload's code must
                            // equal ADD_FRONT_OK, otherwise the upload is reported as
                            // ONBOARDING_ERROR.
                            if (response.getCode() == ApiUtils.ADD_FRONT_OK){
                                frontAdded = true;
                                _addFrontResponse.setValue(new SuccessResponse<>(null));
                            }else{
                                _addFrontResponse.setValue(new ErrorResponse<>(ApiUtils.ONBOARDING_ERROR));
                            }
                        } else {
                            // Non-success responses are mapped to ONBOARDING_ERROR whatever their
                            // own error content is.
                            _addFrontResponse.setValue(new ErrorResponse<>(ApiUtils.ONBOARDING_ERROR));
                        }
                    }

                    @Override
                    public void onThrowable(Throwable t) {
                        hideLoading();
                        // Thrown failures are reported as GENERAL_ERROR, which keeps them distinct
                        // from rejected uploads.
                        _addFrontResponse.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
                    }
                }));
    }

    /**
     * Works like addFront but uses the back image and AddBackUseCase; the payload is read as a
     * GenericResponse and checked against ADD_BACK_OK.
     */
    public void addBack() {
        showLoading();
        disposables.add(this.addBackUseCase.invoke(
                userDataTokenSharePreference.getUserDocument(),
                userDataTokenSharePreference.getUserVuOperationId(),
                userDataTokenSharePreference.getUserVuOperationGuid(),
                Storage.getInstance().getBackDocumentImageBase64(),
                new ServiceCallback() {
                    @Override
                    public <T> void onFinish(ApiModelResponse<T> data) {
                        hideLoading();
                        if (data instanceof SuccessResponse) {
                            GenericResponse response = (GenericResponse) ((SuccessResponse) data).getData();
                            if (response.getCode() == ApiUtils.ADD_BACK_OK){
                                backAdded = true;
                                _addBackResponse.setValue(new SuccessResponse<>(null));
                            }else{
                                _addBackResponse.setValue(new ErrorResponse<>(ApiUtils.ONBOARDING_ERROR));
                            }
                        } else {
                            _addBackResponse.setValue(new ErrorResponse<>(ApiUtils.ONBOARDING_ERROR));
                        }
                    }

                    @Override
                    public void onThrowable(Throwable t) {
                        hideLoading();
                        _addBackResponse.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
                    }
                }));
    }
}
