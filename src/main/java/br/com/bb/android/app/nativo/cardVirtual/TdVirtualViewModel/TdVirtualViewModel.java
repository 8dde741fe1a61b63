/*
 * Fetches two kinds of debit card data through a Retrofit API built once in the constructor, and
 * publishes each result on its own LiveData field for observers. Both requests are asynchronous.
 * Every failure path posts null to the matching field, so observers treat null as an error:
 * transport failure, non-successful status, a missing body or nested DTO, and, for the virtual
 * card, a DTO whose isDataOk is false. Only the virtual-card request sets the inherited loading
 * flag, and it clears it in both callbacks.
 */
package br.com.bb.android.app.nativo.cardVirtual.TdVirtualViewModel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.core.Core;
import br.com.bb.android.models.nativo.TdVirtual.api.TdVirtualApi;
import br.com.bb.android.models.nativo.TdVirtual.model.BeanDatosTarjetaDebito;
import br.com.bb.android.models.nativo.TdVirtual.model.BeanDatosTarjetaDebitoVirtual;
import br.com.bb.android.models.nativo.TdVirtual.model.DatosTarjetaDebitoDto;
import br.com.bb.android.models.nativo.TdVirtual.model.DatosTarjetaDebitoVirtualDto;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TdVirtualViewModel extends BaseViewModel {

    /**
     * Holds the virtual card DTO or null; postValue lets the callbacks set it from any thread.
     */
    public MutableLiveData<DatosTarjetaDebitoVirtualDto> datosTarjetaDebitoVirtual = new MutableLiveData<>();
    public MutableLiveData<DatosTarjetaDebitoDto> datosTarjetaDebito = new MutableLiveData<>();
    private final TdVirtualApi tdVirtualApi;

    public TdVirtualViewModel() {
        // The API proxy comes from the shared Retrofit instance using the Core context, so the
        // no-argument constructor lets the default ViewModelProvider factory build this class.
        tdVirtualApi = RetrofitSingleton.getInstance(Core.getInstance().context).create(TdVirtualApi.class);
    }

    public void getVirtualDebitCardInfo(Context ctx, String tarjectaDebito, String keyToken, String ip) {
        // Loading is raised before the call is enqueued, and both callbacks lower it; without that
        // the loading state would never end.
        _loading.postValue(true);

        tdVirtualApi.getVirtualDebitCardInfo(tarjectaDebito, keyToken, ip).enqueue(new Callback<BeanDatosTarjetaDebitoVirtual>() {
            @Override
            public void onResponse(Call<BeanDatosTarjetaDebitoVirtual> call, Response<BeanDatosTarjetaDebitoVirtual> response) {
                _loading.postValue(false);
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getTarjetaDebitoVirtualDTO() != null) {
                        // A body that arrived but reports isDataOk false is handled like an error
                        // and yields null rather than partial data.
                        if (response.body().getTarjetaDebitoVirtualDTO().isDataOk()) {
                            datosTarjetaDebitoVirtual.postValue(response.body().getTarjetaDebitoVirtualDTO());
                        } else {
                            datosTarjetaDebitoVirtual.postValue(null);
                        }
                    } else {
                        datosTarjetaDebitoVirtual.postValue(null);
                    }
                } else {
                    datosTarjetaDebitoVirtual.postValue(null);
                }

            }

            @Override
            public void onFailure(Call<BeanDatosTarjetaDebitoVirtual> call, Throwable t) {
                // String.valueOf turns a null throwable message into the text "null" for the log
                // line.
                Log.e("TARGETA V DEBITO", String.valueOf(t.getMessage()));
                _loading.postValue(false);
                datosTarjetaDebitoVirtual.postValue(null);
            }
        });


    }

    /**
     * Unlike the virtual-card request, this call leaves the loading flag alone; it still posts
     * null on every error path.
     */
    public void getDebitCardInfo(String idTarjeta) {


        tdVirtualApi.getDebitCardInfo(idTarjeta).enqueue(new Callback<BeanDatosTarjetaDebito>() {
            @Override
            public void onResponse(Call<BeanDatosTarjetaDebito> call, Response<BeanDatosTarjetaDebito> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getDatosTarjetaDebito() != null) {
                        datosTarjetaDebito.postValue(response.body().getDatosTarjetaDebito());
                    } else {
                        datosTarjetaDebito.postValue(null);
                    }
                } else {
                    datosTarjetaDebito.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<BeanDatosTarjetaDebito> call, Throwable t) {
                Log.e("TARGETA DEBITO", String.valueOf(t.getMessage()));
                datosTarjetaDebito.postValue(null);
            }
        });

    }


    @Override
    protected String getNameTag() {
        return "TdVirtualViewModel";
    }
}
