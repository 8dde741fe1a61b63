/*
 * Queries the VU service to check whether one device is verified and to fetch the list of linked
 * devices, exposing each outcome as LiveData. Both methods create the service from the shared
 * Retrofit instance and enqueue an asynchronous call, so results arrive later through the posted
 * fields rather than as a return value. Each request has its own error flag:
 * errorVerificandDispositivoData for the check and fingerprintDataError for the list. Only true is
 * ever posted to any of the flags.
 */
package br.com.bb.android.app.seguridad.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import ar.com.cybetra.android.Logger;

import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.seguridad.service.VUServiceApi;
import br.com.bb.android.app.seguridad.service.model.DatosDispositivosVinculadosResponse;
import br.com.bb.android.app.seguridad.service.model.DispositivoVinculado;
import br.com.bb.android.app.seguridad.service.model.VerificarDispositivoResponse;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeguridadViewModel extends BaseViewModel {

    /**
     * Raised for any failed list request, including a successful response whose device list is
     * null.
     */
    public MutableLiveData<Boolean> fingerprintDataError = new MutableLiveData<>();
    /**
     * Holds the linked-device list exactly as the response bean returns it; an empty list is
     * posted as data, not as an error.
     */
    public MutableLiveData<List<DispositivoVinculado>> datosDispositivos = new MutableLiveData<>();

    /**
     * Set to true only when the verification returns a 2xx response with a parsed body.
     */
    public MutableLiveData<Boolean> verificarDispositivoData = new MutableLiveData<>();

    public MutableLiveData<Boolean> errorVerificandDispositivoData = new MutableLiveData<>();

    public void verificarDispositivo(Context context, String cuil, String hash_fp) {

        VUServiceApi vuServiceApi = RetrofitSingleton.getInstance(context).create(VUServiceApi.class);
        Call<VerificarDispositivoResponse> verificarDispositivoResponseCall = vuServiceApi.verificarDispositivo(cuil, hash_fp);

        verificarDispositivoResponseCall.enqueue(new Callback<VerificarDispositivoResponse>() {
            @Override
            public void onResponse(Call<VerificarDispositivoResponse> call, Response<VerificarDispositivoResponse> response) {

                try {
                    // A missing body and a non-2xx status both post the same error flag, so
                    // observers get one failure signal for every bad outcome of the check.
                    if(response.body() != null) {
                        if(response.isSuccessful()) {  //REVISAR

                            verificarDispositivoData.postValue(true);
                        } else {
                            errorVerificandDispositivoData.postValue(true);
                        }
                    } else {
                        errorVerificandDispositivoData.postValue(true);
                    }

                } catch (Exception e) {
                    // Any exception thrown while reading the response is logged by its message and
                    // reported as the same verification error.
                    Logger.logCentralizador("DEBUG", e.getMessage());
                    errorVerificandDispositivoData.postValue(true);
                }
            }

            @Override
            public void onFailure(Call<VerificarDispositivoResponse> call, Throwable t) {
                // Network or conversion failure with no HTTP response; logged and reported like a
                // rejected verification.
                Logger.logCentralizador("DEBUG", t.getMessage());
                errorVerificandDispositivoData.postValue(true);
            }
        });

    }

    public void getDispositivosRegistrados(Context context, String cuil) {

        VUServiceApi vuServiceApi = RetrofitSingleton.getInstance(context).create(VUServiceApi.class);
        Call<DatosDispositivosVinculadosResponse> datosDispositivosVinculadosResponse = vuServiceApi.getDispositivosRegistrados(cuil);

        datosDispositivosVinculadosResponse.enqueue(new Callback<DatosDispositivosVinculadosResponse>() {
            @Override
            public void onResponse(Call<DatosDispositivosVinculadosResponse> call, Response<DatosDispositivosVinculadosResponse> response) {

                try {
                    if(response != null) {
                        if(response.isSuccessful()) {

                            // A 2xx reply with no body makes body() null, so this chain throws and
                            // the catch below posts fingerprintDataError; a null list posts it
                            // directly, so every path ends in either data or the error flag.
                            if(response.body().getBeanDatosDispositivosVinculados().getDispositivosVinculados() != null) {
                                datosDispositivos.postValue(response.body().getBeanDatosDispositivosVinculados().getDispositivosVinculados());
                            } else {
                                fingerprintDataError.postValue(true);
                            }
                        } else {
                            fingerprintDataError.postValue(true);
                        }
                    } else {
                        fingerprintDataError.postValue(true);
                    }
                } catch (Exception e) {
                    // Catches failures from the accessor chain, such as a null bean, and sends
                    // them to the same error flag as HTTP errors.
                    Logger.logCentralizador("DEBUG", e.getMessage());
                    fingerprintDataError.postValue(true);
                }


            }

            @Override
            public void onFailure(Call<DatosDispositivosVinculadosResponse> call, Throwable t) {
                Logger.logCentralizador("DEBUG", t.getMessage());
                fingerprintDataError.postValue(true);
            }
        });
    }

    @Override
    protected String getNameTag() {
        // Supplies no name tag to BaseViewModel.
        return null;
    }


}
