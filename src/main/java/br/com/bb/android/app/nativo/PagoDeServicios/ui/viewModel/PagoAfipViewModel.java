/*
 * Serves the payment screens behind PagosAfipAction and BaseAfipPage. It hands out fixed action
 * and page lists from the repository, loads the debts and debit accounts for a cuil, and submits
 * the final payment. Each network call sets _loading around a Retrofit enqueue. A successful body
 * with success true fills the data streams, while a body carrying an ErrorResponse, a non-2xx
 * status or a transport failure becomes an error event. getAfipDebts reports errors on
 * errorResponse, but getPagoFinal puts results and errors alike on pagoFinalResponseLd.
 * getPageToGo then reads a loaded debts response to pick the next screen.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.PagoDeServicios.model.BaseAfipPage;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PageType;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PagosAfipAction;
import br.com.bb.android.app.nativo.PagoDeServicios.repository.PagosAfipServiceRepository;
import br.com.bb.android.app.nativo.PagoDeServicios.repository.PagosAfipServiceRepositoryImp;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.Event;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.models.BaseResponse;
import br.com.bb.android.models.ErrorResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanDeudasAfipMasCuentasDebitoResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanPagoFinalResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.CuentasDebitoDto;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.DeudasAfipDto;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagoAfipViewModel extends BaseViewModel {


    /**
     * Public and mutable; filled only by getPagosAfipHomeActions and getPagosAfipVepActions below.
     */
    public MutableLiveData<List<PagosAfipAction>> pagosAfipHomeActions = new MutableLiveData<List<PagosAfipAction>>();
    public MutableLiveData<List<PagosAfipAction>> pagosAfipVepActions = new MutableLiveData<List<PagosAfipAction>>();
    /**
     * Carries the whole debts-and-accounts bean; the same successful load also fills deudasLd,
     * cuentasLd and cuitCuilLd.
     */
    private MutableLiveData<Event<BeanDeudasAfipMasCuentasDebitoResponse>> _deudasCuentasLd =  new MutableLiveData<Event<BeanDeudasAfipMasCuentasDebitoResponse>>();
    public LiveData<Event<BeanDeudasAfipMasCuentasDebitoResponse>> deudasCuentasLd = _deudasCuentasLd;

    private MutableLiveData<List<DeudasAfipDto>> _deudasLd =  new MutableLiveData<List<DeudasAfipDto>>();
    public LiveData<List<DeudasAfipDto>> deudasLd = _deudasLd;

    private MutableLiveData<List<CuentasDebitoDto>> _cuentasLd = new MutableLiveData<List<CuentasDebitoDto>>();
    public LiveData<List<CuentasDebitoDto>> cuentasLd = _cuentasLd;

    /**
     * Holds the cuil argument of the last successful getAfipDebts call, not a value read from the
     * response.
     */
    private MutableLiveData<String> _cuitCuilLd = new MutableLiveData<String>();
    public LiveData<String> cuitCuilLd  = _cuitCuilLd;

    private MutableLiveData<Event<ErrorResponse>> _errorResponse =  new MutableLiveData<Event<ErrorResponse>>();
    public LiveData<Event<ErrorResponse>> errorResponse  = _errorResponse;

    /**
     * Typed Event<Object> because it carries either a BeanPagoFinalResponse or an ErrorResponse,
     * so observers must check the payload class.
     */
    private MutableLiveData<Event<Object>> _pagoFinalResponseLd =  new MutableLiveData<Event<Object>>() ;
    public LiveData<Event<Object>> pagoFinalResponseLd  = _pagoFinalResponseLd;

    /**
     * Its getContext supplies the message string for errors built locally in both callbacks.
     */
    private final PagosAfipServiceRepository pagosAfipServiceRepository = new PagosAfipServiceRepositoryImp();


    public void getPagosAfipHomeActions() {
        pagosAfipHomeActions.postValue(pagosAfipServiceRepository.getAfipHomeActions());
    }
    public void getPagosAfipVepActions() {
        pagosAfipVepActions.postValue(pagosAfipServiceRepository.getAfipVepActions());
    }
    /**
     * Returned synchronously, unlike the action lists, which go through LiveData.
     */
    public List<BaseAfipPage> getPagosAfipPage(){
        return pagosAfipServiceRepository.getBaseAfipPages();
    }
    public List<BaseAfipPage> getAliasPage(){
        return pagosAfipServiceRepository.getBaseAliasPage();
    }

    @Override
    protected String getNameTag() {
        // Also the Log tag in both failure callbacks.
        return "PagoAfipViewModel";
    }

    public void getAfipDebts(String eftOriginCompanyId, boolean propio, String cuil) {
        // Set before the call and cleared first thing in both callbacks, so the loading flag ends
        // false whatever the outcome.
        _loading.postValue(true);
        pagosAfipServiceRepository.getDeudasAfipMasCuentasDebito(eftOriginCompanyId, propio, cuil).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                _loading.postValue(false);
                // isSuccessful covers HTTP 200 to 299 only. Any other status, or an empty body,
                // becomes an APP error whose code is the status, so a 500 gives code "500".
                if (response.isSuccessful() && response.body() != null ) {
                    // If getResponse is null, or success is false with no ErrorResponse, neither
                    // branch runs and only the loading flag is posted.
                    if (response.body().getResponse() != null && response.body().getResponse().getSuccess()){
                        BeanDeudasAfipMasCuentasDebitoResponse deudasAfipMasCuentasDebitoResponse = response.body().getResponse().getBeanFromResponse(BeanDeudasAfipMasCuentasDebitoResponse.class);
                        _deudasCuentasLd.postValue(new Event<>(deudasAfipMasCuentasDebitoResponse));
                        // setValue needs the main thread, which Retrofit's Android callback
                        // executor uses by default. These three streams therefore reach observers
                        // before the event posted just above.
                        _deudasLd.setValue(deudasAfipMasCuentasDebitoResponse.getListaDeudasAfip());
                        _cuentasLd.setValue(deudasAfipMasCuentasDebitoResponse.getListaCuentasDebito());
                        _cuitCuilLd.setValue(cuil);
                    }else if (response.body().getResponse() != null && !response.body().getResponse().getSuccess() && response.body().getResponse().getErrorResponse() != null){
                        ErrorResponse errorResponse = response.body().getResponse().getErrorResponse();
                        _errorResponse.postValue(new Event<>(errorResponse));
                    }
                } else {
                    _errorResponse.postValue(new Event<>(new ErrorResponse.Builder().setCode(String.valueOf(response.code()))
                            .setType("APP")
                            .setMessage(pagosAfipServiceRepository.getContext().getString(R.string.no_pudimos_realizar_la_transacci_n_por_favor_reintent_en_unos_minutos))
                            .build()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                _loading.postValue(false);
                // String.valueOf turns a null message into "null" for the log.
                Log.e(getNameTag(), String.valueOf(t.getMessage()));
                // Here the code is the throwable's message, not an HTTP status, and may be null.
                _errorResponse.postValue(new Event<>(new ErrorResponse.Builder().setCode(t.getMessage())
                        .setType("APP")
                        .setMessage(pagosAfipServiceRepository.getContext().getString(R.string.no_pudimos_realizar_la_transacci_n_por_favor_reintent_en_unos_minutos))
                        .build()));
            }
        });
    }

    public void getPagoFinal(Map<String, String> pagoFinalRequest) {
        _loading.postValue(true);
        // Same flow as getAfipDebts, but the success bean and each error form land on
        // pagoFinalResponseLd.
        pagosAfipServiceRepository.getPagoFinal(pagoFinalRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                _loading.postValue(false);
                if (response.isSuccessful() && response.body() != null  ) {
                    if (response.body().getResponse() != null && response.body().getResponse().getSuccess()){
                        BeanPagoFinalResponse pagoFinalResponse = response.body().getResponse().getBeanFromResponse(BeanPagoFinalResponse.class);
                        _pagoFinalResponseLd.postValue(new Event<>(pagoFinalResponse));
                    }else if (response.body().getResponse() != null && !response.body().getResponse().getSuccess() && response.body().getResponse().getErrorResponse() != null){
                        ErrorResponse errorResponse = response.body().getResponse().getErrorResponse();
                        // A server-side error shares the success stream and differs only in
                        // payload class.
                        _pagoFinalResponseLd.postValue(new Event<>(errorResponse));
                    }
                } else {
                    _pagoFinalResponseLd.postValue(new Event<>(new ErrorResponse.Builder().setCode(String.valueOf(response.code()))
                            .setType("APP")
                            .setMessage(pagosAfipServiceRepository.getContext().getString(R.string.no_pudimos_realizar_la_transacci_n_por_favor_reintent_en_unos_minutos))
                            .build()));
                }
            }
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                _loading.postValue(false);
                Log.e(getNameTag(), String.valueOf(t.getMessage()));
                _pagoFinalResponseLd.postValue(new Event<>(new ErrorResponse.Builder().setCode(t.getMessage())
                        .setType("APP")
                        .setMessage(pagosAfipServiceRepository.getContext().getString(R.string.no_pudimos_realizar_la_transacci_n_por_favor_reintent_en_unos_minutos))
                        .build()));
            }
        });
    }

    /**
     * Picks the next screen from the number of debts and debit accounts. A null bean, a null debt
     * list or an empty one gives PAGE_NO_DEBT, and more than one debt gives PAGE_SELEC_DEBT
     * whatever the account count.
     */
    public PageType getPageToGo(BeanDeudasAfipMasCuentasDebitoResponse beanDeudasAfipMasCuentasDebitoResponse) {
        if (beanDeudasAfipMasCuentasDebitoResponse == null || beanDeudasAfipMasCuentasDebitoResponse.getListaDeudasAfip() == null || beanDeudasAfipMasCuentasDebitoResponse.getListaDeudasAfip().isEmpty()){
            return PageType.PAGE_NO_DEBT;
        }else if ((beanDeudasAfipMasCuentasDebitoResponse.getListaDeudasAfip().size() == 1) && ( beanDeudasAfipMasCuentasDebitoResponse.getListaCuentasDebito().size() == 1)){
            return PageType.PAGE_PAY;
        }else if ((beanDeudasAfipMasCuentasDebitoResponse.getListaDeudasAfip().size() == 1) && ( beanDeudasAfipMasCuentasDebitoResponse.getListaCuentasDebito().size() > 1)){
            return PageType.PAGE_SELEC_ACCOUNT;
        }else if (beanDeudasAfipMasCuentasDebitoResponse.getListaDeudasAfip().size() > 1){
            return PageType.PAGE_SELEC_DEBT;
        }
        // Reached only with one debt and no accounts; for example 1 debt and 0 accounts returns
        // null, so callers must handle a null page.
        return null;
    }
}
