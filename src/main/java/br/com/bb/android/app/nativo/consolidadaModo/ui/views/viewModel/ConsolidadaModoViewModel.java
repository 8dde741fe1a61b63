/*
 * Holds the state for a screen that shows a feed of recent activity, a token check and an
 * onboarding check, all exposed as LiveData that views observe. The two load methods share one
 * lazily fetched FeedActivityDataSource and answer through CallbackFeedActivity callbacks, which
 * post lists, a loading flag or an error text. The token and onboarding checks run on new
 * background threads and post their results, and every update in this class goes through
 * postValue, which may be called off the main thread.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.views.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.Activity;
import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.slider.ImageSlider;
import br.com.bb.android.app.nativo.consolidadaModo.ui.repository.CallbackFeedActivity;
import br.com.bb.android.app.nativo.consolidadaModo.ui.repository.FeedActivityDataSource;
import br.com.bb.android.nativoUtils.CutPoints.Cutpoints;
import br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo.ModoPlaySistemicoManager;

import java.util.List;

public class ConsolidadaModoViewModel extends ViewModel {

    public MutableLiveData<Boolean> tokenValido = new MutableLiveData<>();
    public MutableLiveData<String> nameofScreen = new MutableLiveData<>();
    public MutableLiveData<Activity> showMovementDetail = new MutableLiveData<>();
    public MutableLiveData<List<Activity>> lastActivity = new MutableLiveData<>();
    public MutableLiveData<ImageSlider> imageSlider = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadFeedActivity = new MutableLiveData<>(false);
    public MutableLiveData<String>  errorMessageFeedActividades = new MutableLiveData<>();


    /**
     * Created on first use by whichever load method runs first, then reused by both.
     */
    private FeedActivityDataSource datasourceFeedActivity;

    /**
     * Receives the complete list from loadAllActivity even when it is empty, while lastActivity
     * only ever receives non-empty lists.
     */
    public MutableLiveData<List<Activity>> _listAllActivity = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingListAllActivity = new MutableLiveData<>();
    /**
     * A plain field, not LiveData: it turns true on a failed loadAllActivity and is never reset
     * here, so nothing is notified of the change and it must be read directly.
     */
    public Boolean loadingAllActivityErrorMessage = false;
    public Boolean hagoOnboarding = false;
    public MutableLiveData<Boolean> callOnbonarding = new MutableLiveData<>();



    /**
     * Raises loadingListAllActivity before the request and lowers it in both callback branches, so
     * the loading state ends on success and on failure alike.
     */
    public void loadAllActivity(Context ctx) {
        loadingListAllActivity.postValue(true);
        if (datasourceFeedActivity == null)
            datasourceFeedActivity = FeedActivityDataSource.getInstance(ctx);
        datasourceFeedActivity.getAllActivity(new CallbackFeedActivity() {
            @Override
            public void onSuccess(List<Activity> response) {
                _listAllActivity.postValue(response);
                if (!response.isEmpty()) {
                    lastActivity.postValue(response);
                } else {
                    // Shows the empty-state text only if no list has been delivered before; for
                    // example, after a loadLastActivity that posted three items, an empty result
                    // here leaves those three in place and posts no message.
                    if (lastActivity.getValue() == null)
                        errorMessageFeedActividades.postValue("No tienes actividad reciente... \nNo pierdas tiempo y aprovechá \nnuestras promos pagando con QR!");
                }
                loadingListAllActivity.postValue(false);
            }

            @Override
            public void onFailure(String fail) {
                loadingListAllActivity.postValue(false);
                loadingAllActivityErrorMessage = true;
                errorMessageFeedActividades.postValue("No tienes actividad reciente... \nNo pierdas tiempo y aprovechá \nnuestras promos pagando con QR!");
            }
        },ctx);
    }
    /**
     * Unlike loadAllActivity, this sets no loading flag; an empty list posts the empty-state text
     * while a failure posts a different service-unavailable text, so the view can tell the two
     * apart.
     */
    public void loadLastActivity(Context ctx) {

        if (datasourceFeedActivity == null)
            datasourceFeedActivity = FeedActivityDataSource.getInstance(ctx);
        datasourceFeedActivity.getLastActivities(new CallbackFeedActivity() {
            @Override
            public void onSuccess(List<Activity> response) {
                if (response.isEmpty()) {
                    errorMessageFeedActividades.postValue("No tienes actividad reciente... \nNo pierdas tiempo y aprovechá \nnuestras promos pagando con QR!");
                } else {
                    lastActivity.postValue(response);
                }
            }

            @Override
            public void onFailure(String fail) {
                errorMessageFeedActividades.postValue("Upps... Este servicio no está disponible en este momento");
            }
        }, ctx);

    }


    /**
     * Runs the check on a new thread and posts its result; a NullPointerException during the check
     * is reported as false, so the observer sees an invalid token instead of getting no answer.
     */
    public void validarToken(Context ctx) {
        new Thread(() -> {
            try {
                tokenValido.postValue(Cutpoints.getInstance().validarToken(ctx));
            }catch (NullPointerException e){
                e.printStackTrace();
                tokenValido.postValue(false);
            }
        }).start();
    }

    /**
     * Runs on a new thread and posts whatever callOnboarding returns; unlike validarToken, no
     * exception is caught here.
     */
    public void loadTieneOnboarding(Context ctx){

        new Thread(() ->
        {
            callOnbonarding.postValue(ModoPlaySistemicoManager.getInstance().callOnboarding(ctx));

        }).start();
    }

}
