/*
 * Supplies the favourite actions for the "my actions" section. getActions posts a runnable to the
 * main looper that reads ActionRepository.getFavoriteActions and passes the result to
 * liveDataActions. The nested factory is how the repository reaches the view model.
 */
package br.com.bb.android.app.nativo.redesign.home.viewModel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.home.domain.model.Action;
import br.com.bb.android.app.nativo.redesign.home.domain.repository.ActionRepository;

import java.util.List;

public class SectionMyActionsViewModel extends BaseViewModel {

    public static class SectionMyActionsViewModelFactory implements ViewModelProvider.Factory {
        private final ActionRepository actionRepository;

        public SectionMyActionsViewModelFactory(ActionRepository actionRepository) {
            this.actionRepository = actionRepository;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored; the cast is unchecked.
            return (T) new SectionMyActionsViewModel(actionRepository);
        }
    }

    private final ActionRepository actionRepository;
    public MutableLiveData<List<Action>> liveDataActions = new MutableLiveData<>();

    public SectionMyActionsViewModel(ActionRepository actionRepository) {
        this.actionRepository = actionRepository;
    }

    public void getActions(Context context) {
        // Runs on the main thread after the caller returns. The list is posted exactly as
        // returned, with no null or empty check.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Action> actions = this.actionRepository.getFavoriteActions();
            liveDataActions.postValue(actions);
        });
    }

    @Override
    protected String getNameTag() {
        return "SectionMyActionsViewModel";
    }
}
