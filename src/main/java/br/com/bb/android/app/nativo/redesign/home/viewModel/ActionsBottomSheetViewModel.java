/*
 * Holds the action list and a read/edit mode for a bottom sheet. getActions posts the repository's
 * actions with the entry at index 7 removed, and getActionsToEdit posts the full list.
 * saveFavouriteActions writes a chosen list back through ActionRepository. The nested factory
 * supplies the repository, because the view model has no no-arg constructor.
 */
package br.com.bb.android.app.nativo.redesign.home.viewModel;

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

public class ActionsBottomSheetViewModel extends BaseViewModel {

    public enum UiMode {
        READ_UI_MODE,
        EDIT_UI_MODE
    }

    private final ActionRepository actionRepository;
    public MutableLiveData<List<Action>> liveDataActions = new MutableLiveData<>();
    /**
     * Starts in READ_UI_MODE; nothing in this class switches it, so callers set EDIT_UI_MODE
     * themselves.
     */
    public MutableLiveData<UiMode> liveDataUiMode = new MutableLiveData<>(UiMode.READ_UI_MODE);

    public ActionsBottomSheetViewModel(ActionRepository actionRepository) {
        this.actionRepository = actionRepository;
    }

    public void getActions() {

        // The repository read runs later on the main thread in a posted runnable, and postValue
        // then delivers on a further main-loop pass.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Action> actions = this.actionRepository.getAllActions();

            if(actions != null && !actions.isEmpty()) {
                // remove(int) removes by position. In a list of ten, the eighth element goes and
                // the two after it shift down by one. The list object the repository returned is
                // the one modified.
                actions.remove(7); // remove a ação na posição 7

                liveDataActions.postValue(actions);
            }
        });

    }

    public void getActionsToEdit() {
        new Handler(Looper.getMainLooper()).post(() -> liveDataActions.postValue(actionRepository.getAllActions()));
    }

    public void saveFavouriteActions(List<Action> actions) {
        this.actionRepository.saveFavoriteActions(actions);
    }

    @Override
    protected String getNameTag() {
        return "ActionsBottomSheetViewModel";
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final ActionRepository actionRepository;

        public Factory(ActionRepository actionRepository) {
            this.actionRepository = actionRepository;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and the result is an unchecked cast.
            return (T) new ActionsBottomSheetViewModel(actionRepository);
        }
    }
}
