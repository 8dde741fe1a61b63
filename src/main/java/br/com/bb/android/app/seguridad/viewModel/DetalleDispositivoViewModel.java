/*
 * Requests removal of a linked device or of a linked browser through the VU service and reports
 * the outcome to the UI through LiveData flags. Each public method builds the service from the
 * shared Retrofit instance, enqueues one asynchronous call and returns at once. The callback later
 * posts true either to that method's own success flag or to the error flag both methods share.
 * Only true is ever posted, so an observer tells success from failure by which field fires, not by
 * its value.
 */
package br.com.bb.android.app.seguridad.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.com.cybetra.android.Logger;

import br.com.bb.android.app.seguridad.service.VUServiceApi;
import br.com.bb.android.app.seguridad.service.model.EliminarResponse;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetalleDispositivoViewModel extends ViewModel {

    /**
     * Set to true once a device removal comes back with a parsed body; failures of this call go to
     * errorDeServicioVU instead.
     */
    public MutableLiveData<Boolean> eliminarDispositivoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> eliminarNavegadorLiveData = new MutableLiveData<>();
    /**
     * Shared by both removal calls, so this flag alone does not tell an observer which request
     * failed.
     */
    public MutableLiveData<Boolean> errorDeServicioVU = new MutableLiveData<>();

    public void eliminarDispositivo(Context context, String cuil, String hash_fp) {

        VUServiceApi vuServiceApi = RetrofitSingleton.getInstance(context).create(VUServiceApi.class);
        Call<EliminarResponse> EliminarDispositivoCall = vuServiceApi.eliminarDispositivo(cuil, hash_fp);

        EliminarDispositivoCall.enqueue(new Callback<EliminarResponse>() {
            @Override
            public void onResponse(Call<EliminarResponse> call, Response<EliminarResponse> response) {

                try {
                    // Retrofit gives a null body for non-2xx responses as well as for empty ones,
                    // so this single check sends both to the error flag.
                    if(response.body() != null) {

                        // postValue may be called from any thread and hands the value to observers
                        // on the main thread.
                        eliminarDispositivoLiveData.postValue(true);
                    } else {
                        errorDeServicioVU.postValue(true);
                    }

                } catch (Exception e) {
                    Logger.logCentralizador("DEBUG", e.getMessage());
                    errorDeServicioVU.postValue(true);
                }
            }

            @Override
            public void onFailure(Call<EliminarResponse> call, Throwable t) {
                // Reached when there is no HTTP response at all, such as a network or conversion
                // failure; the same error flag as for a bad response is raised.
                Logger.logCentralizador("DEBUG", t.getMessage());
                errorDeServicioVU.postValue(true);
            }
        });
    }

    public void eliminarNavegador(Context context, String cuil, String hash_fp) {

        VUServiceApi vuServiceApi = RetrofitSingleton.getInstance(context).create(VUServiceApi.class);
        Call<EliminarResponse> EliminarNavegadorCall = vuServiceApi.eliminarNavegador(cuil, hash_fp);

        EliminarNavegadorCall.enqueue(new Callback<EliminarResponse>() {
            @Override
            public void onResponse(Call<EliminarResponse> call, Response<EliminarResponse> response) {

                try {
                    // Same rule as eliminarDispositivo: any response without a body counts as a
                    // service error.
                    if(response.body() != null) {

                        eliminarNavegadorLiveData.postValue(true);
                    } else {
                        errorDeServicioVU.postValue(true);
                    }

                } catch (Exception e) {
                    Logger.logCentralizador("DEBUG", e.getMessage());
                    errorDeServicioVU.postValue(true);
                }
            }

            @Override
            public void onFailure(Call<EliminarResponse> call, Throwable t) {
                Logger.logCentralizador("DEBUG", t.getMessage());
                errorDeServicioVU.postValue(true);
            }
        });
    }

}
