/*
 * Runs two chained Retrofit requests for a card and reports the outcome through LiveData.
 * invokeCardsThalesService checks the card service first and only on a clean answer calls
 * invokeJwtService, which requests the JWT with the user's document fields and the card type. A
 * non-empty JWT is posted to thalesJwt; each failure, whether HTTP status, body content, transport
 * or an empty JWT, posts true to thalesJwtError. postValue is used throughout, which may be called
 * from any thread.
 */
package br.com.bb.android.app.nativo.core.googlepay;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.models.nativo.Login.User;
import br.com.bb.android.nativoUtils.CutPoints.validarToken.entities.ThalesValido;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;
import br.com.bb.android.nativoUtils.ServiceApi.CardThalesGooglePay.CardThalesGooglePayApi;
import br.com.bb.android.utils.StringUtil;

import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.Response;

public class GPayViewModel extends BaseViewModel {

    // Live Data do JWT do serviço de invocarJwt
    private final MutableLiveData<String> _thalesJwt = new MutableLiveData<>();

    /**
     * Read-only views of the private MutableLiveData; the button fragment observes both.
     */
    public LiveData<String> thalesJwt =  _thalesJwt;

    /**
     * Only true is ever posted, so observers react to the emission itself rather than its value.
     */
    private final MutableLiveData<Boolean> _thalesJwtError = new MutableLiveData<>();

    public LiveData<Boolean> thalesJwtError = _thalesJwtError;

    /**
     * Função que invoca o service para fazer a verificação do serviço de cartões da Thales
     * @param context contexto da aplicação
     * @param cardID Id do cartao selecionado
     */
    public void invokeCardsThalesService(final Context context, final String cardID, final String cardType, User user) {
        Retrofit rs = RetrofitSingleton.getInstance(context);
        final CardThalesGooglePayApi thalesGooglePayApi = rs.create(CardThalesGooglePayApi.class);
        Call<JsonObject> loadCardsThales = thalesGooglePayApi.loadCardsThales(cardType, cardID);
        loadCardsThales.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("onResponse", "" + response.body());
                // isSuccessful covers HTTP 2xx; anything else is reported as an error.
                if(response.isSuccessful()) {
                    // A 2xx body whose "string" field contains "Error" still counts as failure,
                    // e.g. {"string":"Error"} posts the error and stops, while a body without that
                    // field goes on to the JWT request.
                    if(response.body().has("string")
                            && response.body().get("string").getAsString().contains("Error")){
                                _thalesJwtError.postValue(true);
                        return;
                    }
                    // The JWT request only starts after this check has passed.
                    invokeJwtService(context, cardType, user);
                } else {
                    _thalesJwtError.postValue(true);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Transport failure prints the stack trace and reports the same error as an
                // unsuccessful response.
                t.printStackTrace();
                _thalesJwtError.postValue(true);
            }
        });
    }


    /**
     * Função que invoca o serviço invocarJWT
     * @param cardType tipo do card que será utilizado
     */
    public void invokeJwtService(Context context, String cardType, User user) {
        Retrofit rs = RetrofitSingleton.getInstance(context);

        final CardThalesGooglePayApi service = rs.create(CardThalesGooglePayApi.class);
        // Anonymous HashMap subclass filled in its initializer; the keys are the request field
        // names, and user must not be null.
        Call<ThalesValido> call = service.getThalesJwt(new HashMap<String, String>() {{
            put("documentoBanelco",user.getBanelcoDocumentNumber());
            put("tipoDocumentoBanelco",user.getBanelcoDocumentType());
            put("tipoTarjeta", cardType);
        }});

        call.enqueue(new Callback<ThalesValido>() {
            @Override
            public void onResponse(Call<ThalesValido> call, Response<ThalesValido> response) {
                if (response.isSuccessful()) {
                    // A successful response with an empty JWT posts an error.
                    if (!StringUtil.isEmptyString(response.body().getJwtThales())) {
                        _thalesJwt.postValue(response.body().getJwtThales());
                    } else {
                        _thalesJwtError.postValue(true);
                    }
                }else{
                    _thalesJwtError.postValue(true);
                }
            }

            @Override
            public void onFailure(Call<ThalesValido> call, Throwable throwable) {
                // Logged with the view model's tag before the error is posted.
                Log.e(getNameTag(), "" + throwable.getMessage());
                _thalesJwtError.postValue(true);
            }
        });
    }

    @Override
    protected String getNameTag() {
        return "GPayViewModel";
    }
}
