/*
 * Abstract base for the app's view models. It builds a repository from the shared Core context and
 * holds LiveData for errors, loading, token validation, logout and saved arguments, which
 * subclasses post to and screens observe. Errors and loading each pair a mutable field with a
 * read-only LiveData that points to the same object. The logout handlers log under the subclass's
 * getNameTag and post their result to logoutLiveData.
 */
package br.com.bb.android.app.nativo.redesign.base;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.Event;
import br.com.bb.android.app.nativo.redesign.base.core.Core;
import br.com.bb.android.models.ErrorResponse;
import br.com.bb.android.tokenRefactor.entities.BeanTokenValidado;
import br.com.bb.android.tokenRefactor.repository.BaseViewModelRepository;
import br.com.bb.android.tokenRefactor.repository.BaseViewModelRepositoryImp;

import java.util.Map;

public abstract class BaseViewModel extends ViewModel{
    private final String TAG = "BaseViewModel";

    // Repository
    protected final BaseViewModelRepository baseModelRepository = new BaseViewModelRepositoryImp(Core.getInstance().context);


    public MutableLiveData<BeanTokenValidado> tokenResponseVU = new MutableLiveData<>();

    // VARS Observables
    protected final MutableLiveData<Event<ErrorResponse>> _errorLiveData = new MutableLiveData<>();
    /**
     * The same object as _errorLiveData, typed read-only for observers; each error is wrapped in
     * an Event.
     */
    public final LiveData<Event<ErrorResponse>> errorLiveData = _errorLiveData;

    public final MutableLiveData<Boolean> _loading = new MutableLiveData<>();
    /**
     * Points to the same object as _loading.
     */
    public final LiveData<Boolean> loading = _loading;

    protected final MutableLiveData<Boolean> logoutLiveData = new MutableLiveData<>();

    protected MutableLiveData<Map<String,Object>> saveArgsState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingToken = new MutableLiveData<>();

    /**
     * Used as the Log tag so entries show which subclass wrote them.
     */
    protected abstract String getNameTag();

    private void validateSuccessLogOut(boolean response) {
        Log.i(getNameTag(), "validateSuccessLogOut:" + response);
        // postValue lets this run from a background thread.
        logoutLiveData.postValue(response);
    }

    private void validateErrorLogOut(Throwable throwable) {
        Log.i(getNameTag(), "validateErrorLogOut:" + throwable.getMessage());
        throwable.printStackTrace();
        // Any failure is reported as false, the same value a failed logout response gives.
        logoutLiveData.postValue(false);
    }

}
