/*
 * Loads the devices linked to a cuil from the VU service and exposes either the list or an error
 * flag as LiveData. The call is enqueued asynchronously, so callers observe datosDispositivos and
 * fingerprintDataError instead of reading a return value. Only true is ever posted to the error
 * flag.
 */
package br.com.bb.android.app.seguridad.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import ar.com.cybetra.android.Logger;

import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.seguridad.service.VUServiceApi;
import br.com.bb.android.app.seguridad.service.model.DatosDispositivosVinculadosResponse;
import br.com.bb.android.app.seguridad.service.model.DispositivoVinculado;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifiedDeviceViewModel extends PatagoniaActivityViewModel {

    /**
     * Raised on HTTP errors, network failures, a null device list, or any exception while reading
     * the body.
     */
    public MutableLiveData<Boolean> fingerprintDataError = new MutableLiveData<>();
    public MutableLiveData<List<DispositivoVinculado>> datosDispositivos = new MutableLiveData<>();

    public void getDispositivosRegistrados(Context context, String cuil) {

        VUServiceApi vuServiceApi = RetrofitSingleton.getInstance(context).create(VUServiceApi.class);
        Call<DatosDispositivosVinculadosResponse> datosDispositivosVinculadosResponse = vuServiceApi.getDispositivosRegistrados(cuil);

        datosDispositivosVinculadosResponse.enqueue(new Callback<DatosDispositivosVinculadosResponse>() {
            @Override
            public void onResponse(Call<DatosDispositivosVinculadosResponse> call, Response<DatosDispositivosVinculadosResponse> response) {

                try {
                    // On a non-2xx response the error flag is posted.
                    if(response.isSuccessful()) {


                        // A 2xx reply with no body leaves body() null, so this chain throws and
                        // the catch posts the error flag; a null list posts it directly.
                        if(response.body().getBeanDatosDispositivosVinculados().getDispositivosVinculados() != null) {
                            datosDispositivos.postValue(response.body().getBeanDatosDispositivosVinculados().getDispositivosVinculados());
                        } else {
                            fingerprintDataError.postValue(true);
                        }
                    } else {
                        fingerprintDataError.postValue(true);
                    }
                } catch (Exception e) {
                    // Exceptions from reading the response are logged by message and reported
                    // through the same flag as HTTP errors, so the observer needs only one error
                    // path.
                    Logger.logCentralizador("DEBUG", e.getMessage());
                    fingerprintDataError.postValue(true);
                }


            }

            @Override
            public void onFailure(Call<DatosDispositivosVinculadosResponse> call, Throwable t) {
                // Reached when no HTTP response exists, such as a network or parsing failure.
                Logger.logCentralizador("DEBUG", t.getMessage());
                fingerprintDataError.postValue(true);
            }
        });
    }
}
