/*
 * Runs ATM token activation as two chained steps: GetSeedUseCase takes the association code and
 * ATM password, and only if it succeeds, UnblockUseCase runs for the user document stored in
 * preferences. Each outcome is published once to generateSeedResponse for the activity to observe.
 * The unblock call's subscription is added to the base class's disposables.
 */
package ar.com.evsania.android.token.atm.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.domain.GetSeedUseCase;
import ar.com.evsania.android.token.core.domain.UnblockUseCase;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

/**
 *ViewModel, screen to activate the token by ATM
 * *
 */

public class ActivateTokenAtmCodeViewModel extends ActivateTokenBaseViewModel {


    private final GetSeedUseCase getSeedUseCase;
    private final UnblockUseCase unblockUseCase;
    /**
     * The mutable LiveData stays writable only here and in subclasses. Observers get the read-only
     * generateSeedResponse view of the same object.
     */
    protected final MutableLiveData<ApiModelResponse<Void>> _generateSeedResponse = new MutableLiveData<>();
    public LiveData<ApiModelResponse<Void>> generateSeedResponse = _generateSeedResponse;

    public ActivateTokenAtmCodeViewModel(UserDataTokenSharePreference userDataTokenSharePreference,
                                         GetSeedUseCase getSeedUseCase, UnblockUseCase unblockUseCase) {
        super(userDataTokenSharePreference);
        this.getSeedUseCase = getSeedUseCase;
        this.unblockUseCase = unblockUseCase;
    }

    /**
     * The seed passed to onSuccess is not used here; success just starts unblock. A seed failure
     * ends the flow with an ErrorResponse carrying ApiUtils.ATM_ERROR.
     */
    public void generateSeed(String accessCode, String atmPassword) {
        getSeedUseCase.invoke(accessCode, atmPassword, new GetSeedUseCase.GetSeedCallback() {
            @Override
            public void onSuccess(String seed) {
                unblock();
            }

            @Override
            public void onError() {
                _generateSeedResponse.setValue(new ErrorResponse<>(ApiUtils.ATM_ERROR));
            }
        });
    }

    public void unblock() {
        // The document comes from the UserDataTokenSharePreference held by the base view model.
        disposables.add(unblockUseCase.invoke(userDataTokenSharePreference.getUserDocument(), new ServiceCallback() {

            @Override
            public <T> void onFinish(ApiModelResponse<T> response) {
                // Both a finished response and a throwable publish SuccessResponse(null), so once
                // the seed step succeeds the activity always reaches its success screen.
                _generateSeedResponse.setValue(new SuccessResponse<>(null));
            }

            @Override
            public void onThrowable(Throwable th) {
                _generateSeedResponse.setValue(new SuccessResponse<>(null));
            }
        }));
    }

}
