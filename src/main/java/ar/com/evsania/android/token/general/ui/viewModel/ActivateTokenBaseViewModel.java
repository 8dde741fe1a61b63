/*
 * Holds what every activate-token view model shares: the user-data preference object, one
 * container for pending service subscriptions, and a loading flag the screen observes. Subclasses
 * call showLoading before a request and hideLoading first thing in each callback.
 */
package ar.com.evsania.android.token.general.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;

import io.reactivex.disposables.CompositeDisposable;

public class ActivateTokenBaseViewModel extends ViewModel {

    protected UserDataTokenSharePreference userDataTokenSharePreference;

    protected final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Only the view model writes this; screens observe the read-only showLoading alias below.
     */
    protected final MutableLiveData<Boolean> _showLoading = new MutableLiveData<>();
    public LiveData<Boolean> showLoading = _showLoading;

    public ActivateTokenBaseViewModel(UserDataTokenSharePreference userDataTokenSharePreference) {
        this.userDataTokenSharePreference = userDataTokenSharePreference;
    }

    @Override
    protected void onCleared() {
        // Disposes every subscription that subclasses added, once the view model is cleared.
        disposables.clear();
    }

    protected void hideLoading() {
        _showLoading.setValue(false);
    }

    protected void showLoading() {
        _showLoading.setValue(true);
    }
}
