/*
 * Checks a document number through GetNumberProcessUseCase and reports the result of a biometrics
 * registration, publishing each outcome as a Boolean LiveData for the screen to observe.
 * verifyNumberOrder and registerBiometrics are independent of each other. Each one shows the
 * inherited loading state, adds its request to the shared disposables, hides loading in either
 * callback and then posts to its own LiveData. The document data for biometrics comes from the
 * user preference passed to the constructor.
 */
package ar.com.evsania.android.token.onboarding.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.com.evsania.android.Utils.Enum.RenaperResponse;
import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.renaper.RenaperServiceImpl;
import ar.com.evsania.android.token.core.data.service.vu.VuServiceImpl;
import ar.com.evsania.android.token.core.domain.GetNumberProcessUseCase;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.onboarding.domain.RegisterBiometricsUseCase;
import ar.com.evsania.android.token.onboarding.domain.VerifyPersonUseCase;
import ar.com.evsania.android.token.onboarding.ui.model.NumberProcessModel;

public class ActivateTokenDniNumberProcessViewModel extends ActivateTokenBaseViewModel {
    /**
     * True only when the number-process check returned a valid user; an invalid result, an error
     * response or a thrown failure all give false.
     */
    protected final MutableLiveData<Boolean> _numberProcess = new MutableLiveData<>();
    public LiveData<Boolean> numberProcess = _numberProcess;
    /**
     * True only when biometrics registration fails with the USER_BLOCKED message; success, other
     * errors and thrown failures all post false.
     */
    protected final MutableLiveData<Boolean> _getBlockedUser = new MutableLiveData<>();
    public LiveData<Boolean> getBlockedUser = _getBlockedUser;

    private final RegisterBiometricsUseCase registerBiometricsUseCase;
    private final VerifyPersonUseCase verifyPersonUseCase;
    private GetNumberProcessUseCase getNumberProcessUseCase = new GetNumberProcessUseCase(
            new RenaperServiceImpl());

    public ActivateTokenDniNumberProcessViewModel(UserDataTokenSharePreference userDataTokenShare) {
        super(userDataTokenShare);
        this.registerBiometricsUseCase = new RegisterBiometricsUseCase(new VuServiceImpl());
        this.verifyPersonUseCase = new VerifyPersonUseCase(new RenaperServiceImpl());
    }

    public void verifyNumberOrder(String documentNumber) {
        showLoading();
        disposables.add(this.getNumberProcessUseCase.invoke(documentNumber,new ServiceCallback() {
            @Override
            public <T> void onFinish(ApiModelResponse<T> data) {
                hideLoading();
                if (data instanceof SuccessResponse) {
                    // The success payload is cast to NumberProcessModel, so the use case has to
                    // deliver that type here.
                    NumberProcessModel response = (NumberProcessModel) ((SuccessResponse) data).getData();
                    // The constant is the receiver of equals, so a null valid field gives false
                    // instead of throwing; for example, valid matching VALID_USER's value posts
                    // true and anything else posts false.
                    if (RenaperResponse.VALID_USER.getValue().equals(response.getValid())){
                        _numberProcess.postValue(true);
                    }else{
                        _numberProcess.postValue(false);
                    }
                } else {
                    _numberProcess.postValue(false);
                }
            }

            @Override
            public void onThrowable(Throwable t) {
                hideLoading();
                // Unlike the postValue calls above, setValue updates observers immediately and has
                // to run on the main thread.
                _numberProcess.setValue(false);
            }
        }));
    }

    /**
     * Document type and number are read from preferences at call time; success and failedFlag are
     * passed to the use case unchanged.
     */
    public void registerBiometrics(Boolean success, Boolean failedFlag) {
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
                            _getBlockedUser.postValue(false);
                        } else {
                            ErrorResponse error = (ErrorResponse) data;
                                // Blocked status is decided by comparing the error message text
                                // with USER_BLOCKED, so any other message posts false.
                                Boolean userBlocked =  error.getErrorMessage().equals(ApiUtils.USER_BLOCKED);
                                _getBlockedUser.postValue(userBlocked);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable t) {
                        hideLoading();
                        _getBlockedUser.postValue(false);
                    }
                }));
    }
}
