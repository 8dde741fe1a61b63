/*
 * Loads home data over Retrofit, sends it to one of three LiveData outputs, and passes logout on
 * to LogOutUseCase. getHomeData raises the inherited _loading flag, enqueues the repository call
 * and lowers the flag in both callbacks. On success it converts the body to the HomeData domain
 * model. On the accounts path it also checks flags in SharedPrefHomeActivity to decide whether the
 * services output is refreshed too. An error message is posted only on the home path.
 */
package br.com.bb.android.app.nativo.redesign.home.viewModel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.home.data.model.HomeDataResponse;
import br.com.bb.android.app.nativo.redesign.home.domain.model.HomeData;
import br.com.bb.android.app.nativo.redesign.home.domain.repository.HomeRepository;
import br.com.bb.android.app.nativo.redesign.login.domain.repository.LoginRepository;
import br.com.bb.android.app.nativo.redesign.login.domain.usecase.LogOutUseCase;
import br.com.bb.android.nativoUtils.SharedPrefHomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel extends BaseViewModel {

    public static class HomeViewModelFactory implements ViewModelProvider.Factory {
        private final HomeRepository homeRepository;
        private final LoginRepository loginRepository;

        public HomeViewModelFactory(HomeRepository homeRepository, LoginRepository loginRepository) {
            this.homeRepository = homeRepository;
            this.loginRepository = loginRepository;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new HomeViewModel(homeRepository, loginRepository);
        }
    }

    private final HomeRepository homeRepository;
    private final LoginRepository loginRepository;
    /**
     * Built from the same LoginRepository given to the constructor.
     */
    private final LogOutUseCase logOutUseCase;

    public MutableLiveData<HomeData> liveDataHomeData = new MutableLiveData<>();
    public MutableLiveData<HomeData> liveDataHomeDataCuentas = new MutableLiveData<>();
    public MutableLiveData<HomeData> liveDataHomeDataServicios = new MutableLiveData<>();
    public MutableLiveData<String> liveDataError = new MutableLiveData<>();

    public HomeViewModel(HomeRepository homeRepository, LoginRepository loginRepository) {
        this.homeRepository = homeRepository;
        this.loginRepository = loginRepository;
        this.logOutUseCase = new LogOutUseCase(loginRepository);
    }

    public void getHomeData(final Context context, final boolean isHome) {
        // postValue is used here and in the callbacks, so the flag can be set from any thread.
        _loading.postValue(true);
        this.homeRepository.getHomeData().enqueue(new Callback<HomeDataResponse>() {
            @Override
            public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {
                _loading.postValue(false);
                // An unsuccessful response or an empty body only lowers the loading flag; no data
                // and no error are posted.
                if (response.isSuccessful() && response.body() != null) {
                    HomeData homeData = response.body().toHomeDataDomain();
                    // With isHome false, the accounts output gets the data and the reload flag is
                    // reset. If the services flag is also set, the services output gets the same
                    // HomeData object and that flag is cleared too, so both flags end cleared.
                    if(isHome){
                        liveDataHomeData.postValue(homeData);
                    } else {
                        liveDataHomeDataCuentas.postValue(homeData);
                        SharedPrefHomeActivity.resetReloadHomeData(context);
                        if(SharedPrefHomeActivity.reloadHomeDataPagoServiciosConsolidada(context)){
                            liveDataHomeDataServicios.postValue(homeData);
                            SharedPrefHomeActivity.resetReloadPagoServiciosConsolidada(context);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                _loading.postValue(false);
                // On failure with isHome false, only the loading flag changes.
                if(isHome){
                    liveDataError.postValue(context.getString(R.string.app_error_login_generic_new));
                }
            }
        });
    }

    public void executeLogOut(BaseActivity baseActivity) {
        this.logOutUseCase.execute(baseActivity);
    }

    @Override
    protected String getNameTag() {
        return "HomeViewModel";
    }
}
