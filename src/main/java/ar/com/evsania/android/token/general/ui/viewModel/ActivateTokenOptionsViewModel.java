/*
 * Checks whether the stored user can activate the token using two chained requests. verifyClient
 * confirms the user has an account, and only then does getBiometrics fetch the biometrics state.
 * Both requests post to the same getDocumentResponse and loading flag, so the screen sees one
 * outcome for the whole chain. setIntentData seeds the blocked and onboarding flags in
 * preferences, and getBiometrics may later overwrite them from the server response.
 */
package ar.com.evsania.android.token.general.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.model.GetBiometricsResponseEntity;
import ar.com.evsania.android.token.core.data.model.VerifyClientResponseEntity;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.domain.GetBiometricsUseCase;
import ar.com.evsania.android.token.core.domain.VerifyClientUseCase;
import ar.com.evsania.android.token.core.utils.ApiUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ActivateTokenOptionsViewModel extends ActivateTokenBaseViewModel {
    private final VerifyClientUseCase verifyClientUseCase;
    private final GetBiometricsUseCase getBiometricsUseCase;
    protected final MutableLiveData<ApiModelResponse<Void>> _getDocumentResponse = new MutableLiveData<>();
    public LiveData<ApiModelResponse<Void>> getDocumentResponse = _getDocumentResponse;

    public ActivateTokenOptionsViewModel(UserDataTokenSharePreference userDataTokenSharePreference,
                                         VerifyClientUseCase verifyClientUseCase,
                                         GetBiometricsUseCase getBiometricsUseCase){
        super(userDataTokenSharePreference);
        this.verifyClientUseCase = verifyClientUseCase;
        this.getBiometricsUseCase = getBiometricsUseCase;
    }

    /**
     * Writes the caller's values straight into preferences, replacing whatever was stored before.
     */
    public void setIntentData(Boolean userBiometricsBlocked, Boolean userOnBoardingFinished) {
        userDataTokenSharePreference.setUserBiometricsBlocked(userBiometricsBlocked);
        userDataTokenSharePreference.setUserOnBoardingFinished(userOnBoardingFinished);
    }


    public void verifyClient() {
        showLoading();
        disposables.add(verifyClientUseCase.invoke(userDataTokenSharePreference.getUserDocumentType(), userDataTokenSharePreference.getUserDocument(), new ServiceCallback() {
            @Override
            public <T> void onFinish(ApiModelResponse<T> responseBody) {
                hideLoading();
                if (responseBody instanceof SuccessResponse){
                    VerifyClientResponseEntity verifyClientResponseEntity = (VerifyClientResponseEntity) ((SuccessResponse) responseBody).getData();
                    // Only an account that exists continues to getBiometrics. A success without an
                    // account stops the chain with the general error. On the way through, the
                    // loading flag goes false and then true again as the second call starts.
                    if (verifyClientResponseEntity.getAccount()){
                        getBiometrics();
                    }else {
                        _getDocumentResponse.setValue(new ErrorResponse<Void>(ApiUtils.GENERAL_ERROR));
                    }
                }else {
                    _getDocumentResponse.setValue(new ErrorResponse<Void>(ApiUtils.GENERAL_ERROR));
                }
            }

            @Override
            public void onThrowable(Throwable t) {
                hideLoading();
                _getDocumentResponse.setValue(new ErrorResponse<Void>(ApiUtils.GENERAL_ERROR));
            }
        }));
    }

    private void getBiometrics() {
        showLoading();
        // This use case takes the document as an Integer, so the stored value is parsed with
        // Integer.valueOf before the call.
        disposables.add(getBiometricsUseCase.invoke(userDataTokenSharePreference.getUserDocumentType(), Integer.valueOf(userDataTokenSharePreference.getUserDocument()), new ServiceCallback() {
            @Override
            public <T> void onFinish(ApiModelResponse<T> responseBody) {
                hideLoading();
                // The try covers the payload casts and the message comparison below. Any exception
                // there is recorded in Crashlytics and turned into the general error instead of
                // leaving the callback.
                try {
                    if (responseBody instanceof SuccessResponse){
                        GetBiometricsResponseEntity getBiometricsResponseEntity = (GetBiometricsResponseEntity) ((SuccessResponse) responseBody).getData();
                        //                    Cachear isOnBoardingCompleted
                        userDataTokenSharePreference.setUserOnBoardingFinished(getBiometricsResponseEntity.isOnBoardingCompleted());
                        // On success only the onboarding flag is updated; the blocked flag keeps
                        // its earlier value.
                        _getDocumentResponse.setValue(new SuccessResponse<Void>(null));
                    }else {
                        ErrorResponse errorResponse = (ErrorResponse) responseBody;
                        // Blocked is decided here by the error message equalling USER_BLOCKED, not
                        // by an error code. A message equal to USER_BLOCKED saves true and posts a
                        // SuccessResponse so the screen continues and reads the flag. Any other
                        // message saves false and posts the general error.
                        userDataTokenSharePreference.setUserBiometricsBlocked(errorResponse.getErrorMessage().equals(ApiUtils.USER_BLOCKED));
                        if (userDataTokenSharePreference.getUserBiometricsBlocked()){
                            _getDocumentResponse.setValue(new SuccessResponse<Void>(null));
                        }else {
                            _getDocumentResponse.setValue(new ErrorResponse<Void>(ApiUtils.GENERAL_ERROR));
                        }
                    }

                }catch (Exception e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                    _getDocumentResponse.setValue(new ErrorResponse<Void>(ApiUtils.GENERAL_ERROR));
                }

            }

            @Override
            public void onThrowable(Throwable t) {
                // A thrown failure changes neither stored flag and posts only the general error.
                hideLoading();
                _getDocumentResponse.setValue(new ErrorResponse<Void>(ApiUtils.GENERAL_ERROR));
            }
        }));

    }
}
