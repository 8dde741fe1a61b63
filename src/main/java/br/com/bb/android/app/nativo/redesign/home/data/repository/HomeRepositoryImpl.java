/*
 * Builds the home-data request through a HomeApi created from the shared Retrofit instance, and
 * adds a credit-type parameter read from local preferences. The caller executes the returned call.
 */
package br.com.bb.android.app.nativo.redesign.home.data.repository;

import android.content.Context;

import br.com.bb.android.app.nativo.redesign.base.core.Core;
import br.com.bb.android.app.nativo.redesign.home.data.api.HomeApi;
import br.com.bb.android.app.nativo.redesign.home.data.model.HomeDataResponse;
import br.com.bb.android.app.nativo.redesign.home.domain.repository.HomeRepository;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;
import br.com.bb.android.nativoUtils.SharedPrefHomeActivity;

import retrofit2.Call;

public class HomeRepositoryImpl implements HomeRepository {

    private final Context context;
    private final HomeApi api;


    /**
     * Core's context must already be set when this runs.
     */
    public HomeRepositoryImpl() {
        context = Core.getInstance().context;
        api = RetrofitSingleton.getInstance(context).create(HomeApi.class);
    }


    @Override
    public Call<HomeDataResponse> getHomeData() {
        // The value is read again on every call, so a preference change takes effect on the next
        // request.
        String tipoCredito = SharedPrefHomeActivity.selectDataToLoad(context);
        return api.getHomeData(tipoCredito);
    }
}
