/*
 * Serves an activity with screen-navigation requests, token checks, receipt fetches and image
 * fetches, and exposes each result through LiveData that the activity observes. The navigation
 * methods only post a screen name, or a Gson JSON of a name plus its parameters. Token validation
 * runs on a new thread. Receipt and image fetches go through the repository's Retrofit calls and
 * deliver their results asynchronously. The receipt result is wrapped in an Event and carries
 * either the receipt data or an ErrorResponse, and the loading flag inherited from BaseViewModel
 * frames that fetch.
 */
package br.com.bb.android.app.nativo.core.activities.viewModel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.Event;
import br.com.bb.android.app.nativo.core.model.TelaAction;
import br.com.bb.android.app.nativo.core.repository.PatagoniaBaseRepository;
import br.com.bb.android.app.nativo.core.repository.PatagoniaBaseRepositoryImp;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.models.BaseResponse;
import br.com.bb.android.models.ErrorResponse;
import br.com.bb.android.models.nativo.comprobante.dto.BeanComprobanteNativoResponse;
import br.com.bb.android.nativoUtils.CutPoints.Cutpoints;
import br.com.bb.android.tokenRefactor.entities.BeanTokenValidado;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatagoniaActivityViewModel extends BaseViewModel {
    /**
     * Receives the bare screen name posted by loadTela.
     */
    public MutableLiveData<String> loadNewTela = new MutableLiveData<>();

    /**
     * Receives a JSON string of a TelaAction built from a screen name and a parameter map.
     */
    public MutableLiveData<String> loadNewTelaWithParameters = new MutableLiveData<>();
    public MutableLiveData<BeanTokenValidado> tokenResponseVU = new MutableLiveData<>();

    /**
     * Posted true or false by validarToken, and also false when that check throws a
     * NullPointerException.
     */
    public MutableLiveData<Boolean> tokenValido = new MutableLiveData<>();
    /**
     * Backing field for comprobanteLd; it holds either the receipt object or an ErrorResponse, so
     * observers must check the payload type.
     */
    private final MutableLiveData<Event<Object>> _comprobanteLd = new MutableLiveData<>();
    public LiveData<Event<Object>> comprobanteLd = _comprobanteLd;

    /**
     * Maps an image id to its response body string, and is set to null when the fetch or the body
     * read fails.
     */
    public MutableLiveData<Map<String, String>> imgLd = new MutableLiveData<>();

    /**
     * Each ViewModel instance creates its own repository.
     */
    private final PatagoniaBaseRepository patagoniaBaseRepository = new PatagoniaBaseRepositoryImp();

    public void loadTela(String telaName) {
        // postValue can be called from any thread; values posted in quick succession may reach
        // observers only as the last one.
        loadNewTela.postValue(telaName);
    }

    public void loadTelaWithParameters(String telaName, Map<String, String> map) {
        TelaAction telaAction = new TelaAction(telaName, map);
        // Serializes the name and the map together so that one String LiveData can carry both;
        // observers must parse the string back as a TelaAction.
        String json = new Gson().toJson(telaAction);

        loadNewTelaWithParameters.postValue(json);
    }

    public void validarToken(Context ctx) {
        Runnable runnable = () -> {
            try {
                // Runs on the new thread, so the result is posted rather than set.
                tokenValido.postValue(Cutpoints.getInstance().validarToken(ctx));
            } catch (NullPointerException ex) {
                ex.printStackTrace();
                tokenValido.postValue(false);
            }
        };
        new Thread(runnable).start();
    }

    public void getNativeInvoice(String urlArguments) {
        // Cleared first thing in both callbacks, so the flag drops even when nothing is posted to
        // comprobanteLd.
        _loading.postValue(true);
        Call<BaseResponse> callComprobante = patagoniaBaseRepository.getComprobanteNativo(urlArguments);

        callComprobante.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                _loading.postValue(false);
                // A non-success HTTP status or an empty body posts nothing to comprobanteLd; only
                // the loading flag is cleared.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getResponse().getSuccess()) {
                        // Converts the generic response payload into the receipt bean before its
                        // receipt object is posted.
                        BeanComprobanteNativoResponse comprobanteNativoResponse = response.body().getResponse().getBeanFromResponse(BeanComprobanteNativoResponse.class);
                        _comprobanteLd.postValue(new Event<>(comprobanteNativoResponse.getComprobanteNativo()));
                    } else if (!response.body().getResponse().getSuccess() && response.body().getResponse().getErrorResponse() != null) {
                        _comprobanteLd.postValue(new Event<>(response.body().getResponse().getErrorResponse()));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                _loading.postValue(false);
                Log.d("ERROR DATA", String.valueOf(t.getMessage()));
                // A network failure becomes an ErrorResponse of type APP. Its code is the
                // throwable's message, which may be null, and its message is a localized retry
                // text read through the repository's context.
                _comprobanteLd.postValue(new Event<>(new ErrorResponse.Builder().setCode(t.getMessage())
                        .setType("APP")
                        .setMessage(patagoniaBaseRepository.getContext().getString(R.string.no_pudimos_realizar_la_transacci_n_por_favor_reintent_en_unos_minutos))
                        .build()));
            }
        });
    }

    public void getBase64Img(String imgId) {
        // No loading flag is raised for image fetches.
        patagoniaBaseRepository.getBase64fromId(imgId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-success status or an empty body leaves imgLd unchanged.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // Builds a single-entry map keyed by imgId so observers can tell which
                        // image arrived; the body is read inside the initializer, so an
                        // IOException there means no map is built.
                        HashMap<String, String> imageMap = new HashMap<String, String>() {{
                            put(imgId, response.body().string());
                        }};
                        // Uses setValue rather than postValue because Retrofit on Android delivers
                        // callbacks on the main thread.
                        imgLd.setValue(imageMap);
                    } catch (IOException e) {
                        imgLd.setValue(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                imgLd.setValue(null);
            }
        });
    }

    @Override
    protected String getNameTag() {
        return "PatagoniaActivityViewModel";
    }


}
