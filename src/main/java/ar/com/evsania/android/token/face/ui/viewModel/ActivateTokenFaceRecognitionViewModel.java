/*
 * Runs the face-recognition step of token activation. It sends the stored document and the
 * captured selfies for verification, turns the outcome into a pair of nullable flags, and reports
 * those flags to the biometrics registration service. Only when registration succeeds after a
 * verified face does the flow go on to the inherited getPassCode. Every other outcome ends as an
 * ErrorResponse posted to the inherited _generateSeedResponse. Loading is shown around each of the
 * two chained calls, and both requests are added to the inherited disposables.
 */
package ar.com.evsania.android.token.face.ui.viewModel;

import ar.com.evsania.android.token.core.constants;
import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.model.GetBiometricsResponseEntity;
import ar.com.evsania.android.token.core.data.model.VerifyPersonVuResponseEntity;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.domain.GetOtpUseCase;
import ar.com.evsania.android.token.core.domain.GetPassCodeUseCase;
import ar.com.evsania.android.token.core.domain.GetSeedUseCase;
import ar.com.evsania.android.token.core.ui.viewModel.GenerateSeedViewModel;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.face.domain.VerifyPersonUseCase;
import ar.com.evsania.android.token.onboarding.domain.RegisterBiometricsUseCase;

import com.drareza.vuonboardingsdk.Storage;

public class ActivateTokenFaceRecognitionViewModel extends GenerateSeedViewModel {

    private final VerifyPersonUseCase verifyPersonUseCase;
    private final RegisterBiometricsUseCase registerBiometricsUseCase;

    public ActivateTokenFaceRecognitionViewModel(UserDataTokenSharePreference userDataTokenSharePreference,
                                                 GetPassCodeUseCase getPassCodeUseCase,
                                                 GetOtpUseCase getOtpUseCase,
                                                 GetSeedUseCase getSeedUseCase,
                                                 VerifyPersonUseCase verifyPersonUseCase,
                                                 RegisterBiometricsUseCase registerBiometricsUseCase) {
        super(userDataTokenSharePreference, getPassCodeUseCase, getOtpUseCase, getSeedUseCase);
        this.verifyPersonUseCase = verifyPersonUseCase;
        this.registerBiometricsUseCase = registerBiometricsUseCase;
    }

    /**
     * The selfies are whatever the Storage singleton holds at the moment this runs, paired with
     * the document number kept in preferences.
     */
    public void verifyPerson() {
        showLoading();
        disposables.add(verifyPersonUseCase.invoke(
                userDataTokenSharePreference.getUserDocument(),
                Storage.getInstance().getSelfies(),
                new ServiceCallback() {
                    @Override
                    public <T> void onFinish(ApiModelResponse<T> response) {
                        // The defaults describe a plain failed verification: successProcess is
                        // false and errorProcess is null. Boxed Booleans are used because null is
                        // a third state that the registration call receives.
                        Boolean successProcess = false;
                        Boolean errorProcess = null;

                        // Loading is hidden here and shown again at once by registerBiometrics,
                        // because every finished response leads to that second call.
                        hideLoading();
                        if (response instanceof SuccessResponse) {
                            VerifyPersonVuResponseEntity verifyPersonVuResponseEntity = (VerifyPersonVuResponseEntity) ((SuccessResponse) response).getData();
                            // la verificacion es exitosa si el codigo es 1002 y el confidence es mayor o igual al 60%
                            if ((verifyPersonVuResponseEntity.getCode() == ApiUtils.LOGIN_OPERATION_OK) && Double.parseDouble(verifyPersonVuResponseEntity.getConfidence()) * 100 >= constants.CONFIDENCE_MINIMUM_VALUE) {
                                successProcess = true;
                            }
                        } else {
                            //si es 2010 el usuario se encuentra bloqueado
                            if (((ErrorResponse) response).getErrorCode() == ApiUtils.BLOCKED_USER_ON_FACE_ERROR) {
                                successProcess = null;
                                errorProcess = true;
                            }
                        }
                        // Registration runs on all three outcomes, so the server receives failures
                        // and blocks as well as successes.
                        registerBiometrics(successProcess, errorProcess);
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        // A throwable skips registration entirely and surfaces as GENERAL_ERROR.
                        hideLoading();
                        _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
                    }
                }));
    }

    /**
     * Registers biometrics for the user.
     *
     * @param successProcess true if the verification succeeded, false if it failed, null if the user is blocked.
     * @param errorProcess   true if the user is blocked, null otherwise.
     */
    private void registerBiometrics(Boolean successProcess, Boolean errorProcess) {
        showLoading();
        disposables.add(registerBiometricsUseCase.invoke(
                userDataTokenSharePreference.getUserDocumentType(),
                userDataTokenSharePreference.getUserDocument(),
                successProcess,
                errorProcess,
                new ServiceCallback() {
                    @Override
                    public <T> void onFinish(ApiModelResponse<T> apiModelResponse) {
                        hideLoading();
                        if (apiModelResponse instanceof SuccessResponse) {
                            GetBiometricsResponseEntity getBiometricsResponseEntity = (GetBiometricsResponseEntity) ((SuccessResponse) apiModelResponse).getData();
                            // The server's onboarding flag is stored first because the failure
                            // branch below reads it back from preferences to choose the error
                            // code.
                            userDataTokenSharePreference.setUserOnBoardingFinished(getBiometricsResponseEntity.isOnBoardingCompleted());
                            // Boolean.TRUE.equals accepts the null successProcess of the blocked
                            // case without unboxing it.
                            if (Boolean.TRUE.equals(successProcess)) {
                                getPassCode();
                            } else {
                                // Example: a failed or blocked verification with onboarding
                                // finished yields FACE_ERROR. With onboarding not finished it
                                // yields BLOCKED_USER_ON_FACE_ERROR.
                                if (userDataTokenSharePreference.getUserOnBoardingFinished()) {
                                    _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.FACE_ERROR));
                                } else {
                                    _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.BLOCKED_USER_ON_FACE_ERROR));
                                }
                            }
                        } else {
                            // A block is detected by comparing the error message text with
                            // USER_BLOCKED, not by error code. The blocked flag is persisted only
                            // in that case.
                            boolean isUserBloqued = (((ErrorResponse) apiModelResponse).getErrorMessage().equals(ApiUtils.USER_BLOCKED));
                            if (isUserBloqued) {
                                userDataTokenSharePreference.setUserBiometricsBlocked(isUserBloqued);
                                _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.BLOCKED_USER_ON_FACE_ERROR));
                            } else {
                                _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.FACE_ERROR));
                            }
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        // This uses the same GENERAL_ERROR mapping as a throwable in verifyPerson.
                        hideLoading();
                        _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.GENERAL_ERROR));
                    }
                }

        ));
    }
}
