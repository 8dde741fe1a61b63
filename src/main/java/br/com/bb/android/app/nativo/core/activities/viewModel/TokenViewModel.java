/*
 * Generates a one-time token from a seed and a time delta, then either hands it straight to the
 * caller or has the server validate it first. Once the session is marked valid, later calls skip
 * the network and post the token after a fixed two-second delay. Otherwise a Retrofit validation
 * call decides between tokenValue and tokenError. The loadingToken flag from BaseViewModel
 * brackets both paths, and each result carries the caller's tag name so the observer can route the
 * token to the right field.
 */
package br.com.bb.android.app.nativo.core.activities.viewModel;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.com.evsania.android.softToken.connector.TokenConnector;

import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.Event;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.core.Core;
import br.com.bb.android.models.nativo.Login.User;
import br.com.bb.android.models.nativo.comprobante.dto.ParametersValuePair;
import br.com.bb.android.nativoUtils.CutPoints.validarToken.ValidacionTokenEnum;
import br.com.bb.android.tokenRefactor.entities.BeanTokenValidado;
import br.com.bb.android.tokenRefactor.entities.TokenValido;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenViewModel extends BaseViewModel {
    /**
     * Carries a BeanTokenValidado that describes why validation failed, either as returned by the
     * server or as a generic error built here.
     */
    private final MutableLiveData<Event<BeanTokenValidado>> _tokenError = new MutableLiveData<>();
    public LiveData<Event<BeanTokenValidado>> tokenError = _tokenError;

    /**
     * Carries the caller's tag name paired with the accepted token.
     */
    private final MutableLiveData<Event<ParametersValuePair>> _tokenValue = new MutableLiveData<>();
    public LiveData<Event<ParametersValuePair>> tokenValue = _tokenValue;

    public void validateToken(boolean soloOTP, String tagName) {

        TokenConnector tokenConnector = TokenConnector.getInstance();
        // The seed and the delta are loaded through the connector using the app context, and both
        // feed the token generation below.
        String seed = tokenConnector.loadSeed(Core.getInstance().context);
        long deltaLong = tokenConnector.loadDelta(Core.getInstance().context);

        TokenConnector instance = TokenConnector.getInstance();
        String token;
        token = instance.getToken(Core.getInstance().context, seed, deltaLong);

        loadingToken.postValue(true);
        // After one server check succeeds, the flag set in the callback below short-circuits later
        // validations.
        if (baseModelRepository.isSessionTokenValid()) {
            String finalToken = token;
            final Handler handler = new Handler(Looper.getMainLooper());
            // Posts after 2000 ms on the main looper, so loadingToken stays true for those two
            // seconds.
            handler.postDelayed(() -> {
                _tokenValue.postValue(new Event<>(new ParametersValuePair(tagName, finalToken)));
                loadingToken.postValue(false);
            }, 2000);
        } else {
            // Sends the freshly generated token to the server for validation.
            baseModelRepository.validateToken(token).enqueue(new Callback<TokenValido>() {
                @Override
                public void onResponse(Call<TokenValido> call, Response<TokenValido> response) {
                    if (response.isSuccessful()) {
                        loadingToken.postValue(false);
                        if (response.body() != null && response.body().getBeanTokenValidado() != null) {
                            Log.d(getNameTag(), response.body().getBeanTokenValidado().toString());
                            BeanTokenValidado beanTokenValidado = response.body().getBeanTokenValidado();
                            // Only a server-confirmed token is posted, and only then is the
                            // session flag set, so the next call takes the delayed path.
                            if (beanTokenValidado.isTokenValidado()) {
                                _tokenValue.postValue(new Event<>(new ParametersValuePair(tagName, token)));
                                baseModelRepository.setSessionTokenValid(true);

                            } else {
                                _tokenError.postValue(new Event<>(beanTokenValidado));
                            }
                        } else {
                            // A successful HTTP reply with no body or no bean becomes a generic
                            // error that carries soloOTP.
                            _tokenError.postValue(new Event<>(new BeanTokenValidado(soloOTP, ValidacionTokenEnum.TOKEN_GENERIC_ERROR)));
                        }
                    } else {
                        loadingToken.postValue(false);
                        // A non-success HTTP status is reported the same way as a missing body.
                        _tokenError.postValue(new Event<>(new BeanTokenValidado(soloOTP, ValidacionTokenEnum.TOKEN_GENERIC_ERROR)));
                    }
                }

                @Override
                public void onFailure(Call<TokenValido> call, Throwable t) {
                    Log.d(getNameTag(), String.valueOf(t.getMessage()));
                    loadingToken.postValue(false);
                    _tokenError.postValue(new Event<>(new BeanTokenValidado(soloOTP, ValidacionTokenEnum.TOKEN_GENERIC_ERROR)));
                }
            });
        }
    }


    @Override
    protected String getNameTag() {
        // Returns the runtime simple class name, which the callbacks use as their log tag.
        return getClass().getSimpleName();
    }

    public User getUser(){
        return baseModelRepository.getUser();
    }
}
