package br.com.bb.android.service.vuSdkViewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.com.cybetra.android.Logger;

import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;
import br.com.bb.android.service.VUSdkServiceApi;
import br.com.bb.android.service.model.BeanDatosVU;
import br.com.bb.android.service.model.FingerPrintResponse;
import br.com.bb.android.service.model.FingerprintStatus;
import br.com.bb.android.service.model.GuardarVUResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ViewModel para o componente de Vu SDK que permite consultar o status do servico e enviar
 * os dados gerados pelo componente Vu SDK.
 * <br>
 * <b>Exemplo de uso:</b> 
 *  <p>
 *   <pre>
 *   {@code
 *    VuSdkViewModel mViewModel = ViewModelProviders.of(this).get(VuSdkViewModel.class);
 *    //Define o Observer da chamada de envio dos dados do VuSdk
 *    mViewModel.vuFingerprint.observe(this, new Observer<BeanDatosVU>() {
 *       @Override
 *       public void onChanged( BeanDatosVU beanDatosVU ) {
 *        //DO STUFF
 *       }
 *    });
 *    //Executa o metodo que aciona a request de envio.
 *    mViewModel.getVUFingerprint(this.getContext(), combinevuvector);
 *    </pre>
 *   }
 *   </p>
 */
public class VuSdkViewModel extends ViewModel{

    /**
     * Observador da mudanca liveData dos dados do componente Vu SDK.
     */
    public MutableLiveData<BeanDatosVU> vuFingerprint = new MutableLiveData<>();

    /**
     * Observador da mudanca liveData dos dados de Status do componente Vu SDK.
     */
    public MutableLiveData<FingerprintStatus> vuStatus = new MutableLiveData<>();

    /**
     * Observador da mudanca liveData do erro do componente Vu SDK.
     */
    public MutableLiveData<Boolean> fingerprintDataError = new MutableLiveData<>();

    /**
     * Efetua uma requisicao para consultar o status do servico do componente Vu SDK.
     * @param context Contexto da aplicacao Android
     */
    public void getVUFingerprintStatus(Context context) {

        // The request is asynchronous: results reach callers only through vuStatus or
        // fingerprintDataError, never as a return value.
        RetrofitSingleton.getInstance(context)
                .create(VUSdkServiceApi.class)
                .getFingerprint()
                .enqueue(new Callback<FingerPrintResponse>() {
                    @Override
                    public void onResponse(Call<FingerPrintResponse> call, Response<FingerPrintResponse> response) {
                        // A 2xx response with a null body throws inside this block, so it is
                        // reported through fingerprintDataError instead of vuStatus.
                        try {
                            // A non-2xx response is reported through fingerprintDataError. postValue can be
                            // called from any thread, and if several values are posted before the
                            // main thread runs, only the last one is delivered.
                            if (response.isSuccessful())
                                vuStatus.postValue(response.body().getFingerPrint());
                            else
                                fingerprintDataError.postValue(false);
                        } catch (Exception e) {
                            Logger.logCentralizador("DEBUG", e.getMessage());
                            // Every failure path posts false, so observers of this field never
                            // receive any other value.
                            fingerprintDataError.postValue(false);
                        }
                    }

                    // Transport or conversion failures post the same false as the exception
                    // branch, so observers cannot tell the two apart.
                    @Override
                    public void onFailure(Call<FingerPrintResponse> call, Throwable t) {
                        Logger.logCentralizador("DEBUG", t.getMessage());
                        fingerprintDataError.postValue(false);
                    }
                });
    }

    /**
     * Envia o hash gerado pelo componente Vu SDK.
     * @param contexto Contexto da aplicacao Android
     * @param combinevuvector Hash gerado pelo componente Vu SDK.
     */
    public void getVUFingerprint(Context contexto,String combinevuvector) {
        // combinevuvector goes out as the HashVU query parameter. A null value leaves the
        // parameter out of the request.
        RetrofitSingleton.getInstance(contexto)
                .create(VUSdkServiceApi.class)
                .setVUFingerprint(combinevuvector)
                .enqueue(new Callback<GuardarVUResponse>() {
                    @Override
                    public void onResponse(Call<GuardarVUResponse> call, Response<GuardarVUResponse> response) {
                        // This follows the same rules as the status request: a null body is
                        // reported as an error, and so is a non-2xx response.
                        try {
                            if (response.isSuccessful())
                                vuFingerprint.postValue(response.body().getBeanDatosVU());
                            else
                                fingerprintDataError.postValue(false);

                        } catch (Exception e) {
                            Logger.logCentralizador("DEBUG", e.getMessage());
                            fingerprintDataError.postValue(false);

                        }
                    }

                    @Override
                    public void onFailure(Call<GuardarVUResponse> call, Throwable t) {
                        Logger.logCentralizador("DEBUG", t.getMessage());
                        fingerprintDataError.postValue(false);
                    }
                });
    }

}
