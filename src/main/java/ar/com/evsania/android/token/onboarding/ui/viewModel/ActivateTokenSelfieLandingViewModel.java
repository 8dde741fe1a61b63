/*
 * Drives the selfie stage of onboarding. A neutral selfie is first checked against the user's
 * document and gender, then all stored selfies are registered, and the outcome is reported to the
 * biometrics service. verifyPerson starts the chain: on an OK code with enough confidence it calls
 * selfiesOperation, and both steps end in registerBiometrics with a success flag and an error code
 * to show. registerBiometrics saves the onboarding-completed flag, then either calls the inherited
 * getPassCode or sets an ErrorResponse on the inherited _generateSeedResponse, which is where the
 * screen sees failures from this class.
 */
package ar.com.evsania.android.token.onboarding.ui.viewModel;

import ar.com.evsania.android.token.core.constants;
import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.model.GetBiometricsResponseEntity;
import ar.com.evsania.android.token.core.data.model.VerifyPersonResponseEntity;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.domain.GetOtpUseCase;
import ar.com.evsania.android.token.core.domain.GetPassCodeUseCase;
import ar.com.evsania.android.token.core.domain.GetSeedUseCase;
import ar.com.evsania.android.token.core.ui.viewModel.GenerateSeedViewModel;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.onboarding.domain.EndOperationUseCase;
import ar.com.evsania.android.token.onboarding.domain.RegisterBiometricsUseCase;
import ar.com.evsania.android.token.onboarding.domain.RegisterUseCase;
import ar.com.evsania.android.token.onboarding.domain.VerifyPersonUseCase;

import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import java.util.ArrayList;
import java.util.List;

public class ActivateTokenSelfieLandingViewModel extends GenerateSeedViewModel {

    private final RegisterUseCase selfiesUseCase;
    private final EndOperationUseCase endOperationUseCase;
    private final RegisterBiometricsUseCase registerBiometricsUseCase;
    private final VerifyPersonUseCase verifyPersonUseCase;

    /**
     * The first four dependencies go to GenerateSeedViewModel, and registerUseCase is kept as
     * selfiesUseCase.
     */
    public ActivateTokenSelfieLandingViewModel(UserDataTokenSharePreference userDataTokenSharePreference, GetPassCodeUseCase getPassCodeUseCase, GetOtpUseCase getOtpUseCase, GetSeedUseCase getSeedUseCase, RegisterUseCase registerUseCase, EndOperationUseCase endOperationUseCase, RegisterBiometricsUseCase registerBiometricsUseCase, VerifyPersonUseCase verifyPersonUseCase) {
        super(userDataTokenSharePreference, getPassCodeUseCase, getOtpUseCase, getSeedUseCase);
        this.selfiesUseCase = registerUseCase;
        this.endOperationUseCase = endOperationUseCase;
        this.registerBiometricsUseCase = registerBiometricsUseCase;
        this.verifyPersonUseCase = verifyPersonUseCase;
    }

    /**
     * Call getSelfies from Storage, search selfie Neutral and return that selfie.
     *
     * @return list with the neutral selfie, empty if there is none
     */
    private List<SelfieBody> getNeutralSelfie() {
        List<SelfieBody> selfies = Storage.getInstance().getSelfies();
        List<SelfieBody> selfieToReturn = new ArrayList<>();
        // Stops at the first selfie whose image type is "SN", so the list holds at most one
        // element; with no match it is empty, and that empty list is still sent for verification.
        for (SelfieBody selfie : selfies) {
            if (selfie.getImageType().equals("SN")) {
                selfieToReturn.add(selfie);
                break;
            }
        }
        return selfieToReturn;
    }

    /**
     * Sends the stored selfies and registers the biometrics result.
     */
    public void selfiesOperation() {
        showLoading();
        // All stored selfies are sent, not only the neutral one, along with the document,
        // operation id and GUID from preferences.
        disposables.add(this.selfiesUseCase.invoke(
                userDataTokenSharePreference.getUserDocument(),
                userDataTokenSharePreference.getUserVuOperationId(),
                userDataTokenSharePreference.getUserVuOperationGuid(),
                Storage.getInstance().getSelfies(),
                new ServiceCallback() {
                    @Override
                    public <T> void onFinish(ApiModelResponse<T> data) {
                        hideLoading();
                        if (data instanceof SuccessResponse) {
                            int responseCode = ((GenericResponse) ((SuccessResponse) data).getData()).getCode();
                            // A success response still counts as a failure unless its code equals
                            // REGISTER_OPERATION_OK, and then FACE_ERROR is what the screen gets;
                            // on the OK path the code is ignored because registerBiometrics goes
                            // on to getPassCode.
                            registerBiometrics(responseCode == ApiUtils.REGISTER_OPERATION_OK, null, ApiUtils.FACE_ERROR);
                        } else {
                            // A response that is neither a success nor an ErrorResponse emits
                            // nothing, leaving the screen with loading hidden and no result.
                            if (data instanceof ErrorResponse) {
                                Integer errorCode = ((ErrorResponse) data).getErrorCode();
                                // Each backend error code is mapped to the code the screen will
                                // show; both blocked variants pass through as they are and every
                                // other code becomes FACE_ERROR.
                                switch (errorCode) {
                                    case ApiUtils.BLOCKED_USER_ON_FACE_ERROR:
                                        registerBiometrics(false, null, ApiUtils.BLOCKED_USER_ON_FACE_ERROR);
                                        break;
                                    case ApiUtils.BLOCKED_USER_ON_ONBOARDING_ERROR:
                                        //user biometrics blocked flag
                                        registerBiometrics(false, null, ApiUtils.BLOCKED_USER_ON_ONBOARDING_ERROR);
                                        break;
                                    default:
                                        registerBiometrics(false, null, ApiUtils.FACE_ERROR);
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onThrowable(Throwable t) {
                        hideLoading();
                        // A thrown failure here skips biometrics registration and reports
                        // GENERAL_ERROR directly.
                        _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
                    }
                }));
    }

    private void endOperation() {
        verifyPerson();
    }

    /**
     * Entry point of the chain; it sends the document, gender and the neutral selfie list from
     * getNeutralSelfie.
     */
    public void verifyPerson() {
        showLoading();
        disposables.add(this.verifyPersonUseCase.invoke(
                userDataTokenSharePreference.getUserDocument(),
                userDataTokenSharePreference.getUserGender(),
                this.getNeutralSelfie(),
                new ServiceCallback() {
                    @Override
                    public <T> void onFinish(ApiModelResponse<T> data) {
                        hideLoading();
                        if (data instanceof SuccessResponse) {
                            VerifyPersonResponseEntity response = (VerifyPersonResponseEntity) ((SuccessResponse) data).getData();
                            // Both checks must hold: an OK code with confidence below
                            // CONFIDENCE_MINIMUM_VALUE still goes to registerBiometrics as an
                            // ONBOARDING_ERROR failure, and only a passing result moves on to
                            // selfiesOperation.
                            if (response.getCode() == ApiUtils.VERIFY_PERSON_OK && response.getConfidence() >= constants.CONFIDENCE_MINIMUM_VALUE) {
                                selfiesOperation();
                            } else {
                                registerBiometrics(false, null, ApiUtils.ONBOARDING_ERROR);
                            }
                        } else {
                            registerBiometrics(false, null, ApiUtils.ONBOARDING_ERROR);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable t) {
                        // Unlike the other callbacks, this one does not hide loading itself;
                        // registerBiometrics hides it when its own request completes.
                        registerBiometrics(false,null,ApiUtils.GENERAL_ERROR);
                    }
                }));
    }

    /**
     * Reports the outcome to the biometrics service, and codeError is emitted only on failure
     * paths. Every call inside this class passes null for failedFlag, and success is unboxed at
     * the branch below, so it must not be null.
     */
    public void registerBiometrics(Boolean success, Boolean failedFlag, int codeError) {
        showLoading();
        disposables.add(this.registerBiometricsUseCase.invoke(
                userDataTokenSharePreference.getUserDocumentType(),
                userDataTokenSharePreference.getUserDocument(),
                success,
                failedFlag,
                new ServiceCallback() {
                    @Override
                    public <T> void onFinish(ApiModelResponse<T> data) {
                        hideLoading();
                        if (data instanceof SuccessResponse) {
                            GetBiometricsResponseEntity response = (GetBiometricsResponseEntity) ((SuccessResponse) data).getData();
                            // The onboarding-completed flag from the server is saved before
                            // branching, so it is stored for both success and failure outcomes.
                            userDataTokenSharePreference.setUserOnBoardingFinished(response.isOnBoardingCompleted());
                            if (success) {
                                getPassCode();
                            } else {
                                _generateSeedResponse.setValue(new ErrorResponse<>(codeError));
                            }
                        } else {
                            // The non-success response is cast to ErrorResponse, and a blocked
                            // user is recognised only by its message equalling USER_BLOCKED.
                            ErrorResponse error = (ErrorResponse) data;
                            Boolean userBlocked =  error.getErrorMessage().equals(ApiUtils.USER_BLOCKED);
                            if(userBlocked){
                                // Stores the blocked state in preferences and replaces the
                                // caller's code with BLOCKED_USER_ON_ONBOARDING_ERROR; for
                                // example, a FACE_ERROR failure from a blocked user reaches the
                                // screen as the blocked code.
                                userDataTokenSharePreference.setUserBiometricsBlocked(userBlocked);
                                _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.BLOCKED_USER_ON_ONBOARDING_ERROR));
                            }else{
                                _generateSeedResponse.setValue(new ErrorResponse<>(codeError));
                            }
                        }
                    }

                    @Override
                    public void onThrowable(Throwable t) {
                        hideLoading();
                        // A thrown failure always reaches the screen as GENERAL_ERROR, whatever
                        // codeError the caller supplied.
                        _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
                    }
                }));
    }
}
