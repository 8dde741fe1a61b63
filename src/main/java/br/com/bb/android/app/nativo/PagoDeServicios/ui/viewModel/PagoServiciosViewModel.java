/*
 * Backs the bill-payment screens. It fetches pending due payments, adhered services, payment
 * history and the most-searched companies over Retrofit, updates a service alias, and syncs the
 * company catalogue into a local Realm database. Each network method enqueues a call, and its
 * callbacks post results or ErrorResponse objects to a pair of private MutableLiveData and public
 * LiveData fields. Local company and category lists come from repository Flowables, which are kept
 * in a CompositeDisposable and turned into DTOs by populateList. The constructor opens a single
 * Realm instance and hands it to the repository, and onCleared cancels subscriptions before
 * closing it.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.com.cybetra.android.Logger;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PagoServiciosHomeAction;
import br.com.bb.android.app.nativo.PagoDeServicios.model.ServiciosAdheridosDetailAction;
import br.com.bb.android.app.nativo.PagoDeServicios.repository.PagoServiciosRepository;
import br.com.bb.android.app.nativo.PagoDeServicios.repository.PagoServiciosRepositoryImpl;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.Event;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.core.Core;
import br.com.bb.android.models.BaseResponse;
import br.com.bb.android.models.ErrorResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanActualizacionAliasResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanCreateUpdateEmpresasResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanEmpresasMasBuscadasResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanHistorialPagosResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.HistorialPagosDto;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosAdheridos;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosAdheridosDto;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosAdheridosResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosPendientes;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosPendientesResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.realmDto.CategoryDto;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.realmDto.EmpresasDto;
import br.com.bb.android.nativoUtils.RealmUtils;
import br.com.bb.android.realmDB.model.CompanyCategory;
import br.com.bb.android.realmDB.model.EmpresasRlmModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each public LiveData field aliases a private MutableLiveData, so only this class can post to it.
 * _loading and _errorLiveData are inherited from BaseViewModel.
 */
public class PagoServiciosViewModel extends BaseViewModel {

    /**
     * Receives the whole pending-payments response only when it reports success and hasEftDebits()
     * is true. Every other parsed outcome goes to _vencimientosDataError.
     */
    private final MutableLiveData<Event<ServiciosPendientesResponse>> _vencimientosDataList = new MutableLiveData<>();
    public final LiveData<Event<ServiciosPendientesResponse>> vencimientosDataList = _vencimientosDataList;

    /**
     * Holds either the server's own unsuccessful or debit-less response, or a synthetic response
     * built from the generic error_pago_servicios string.
     */
    private final MutableLiveData<Event<ServiciosPendientesResponse>> _vencimientosDataError = new MutableLiveData<>();
    public final LiveData<Event<ServiciosPendientesResponse>> vencimientosDataError = _vencimientosDataError;

    /**
     * Carries only the getEftAccession() list, not the surrounding response. Its error counterpart
     * below keeps the whole response so the screen can read its fields.
     */
    private final MutableLiveData<Event<List<ServiciosAdheridosDto>>> _serviciosAdheridosDataList = new MutableLiveData<>();
    public final LiveData<Event<List<ServiciosAdheridosDto>>> serviciosAdheridosDataList = _serviciosAdheridosDataList;

    private final MutableLiveData<Event<ServiciosAdheridosResponse>> _serviciosAdheridosDataError = new MutableLiveData<>();
    public final LiveData<Event<ServiciosAdheridosResponse>> serviciosAdheridosDataError = _serviciosAdheridosDataError;

    // Historial de Pagos
    private final MutableLiveData<List<HistorialPagosDto>> _historialPagosDtoLd = new MutableLiveData<>();
    /**
     * Unlike the error stream, the history list is posted bare, without an Event wrapper.
     */
    public final LiveData<List<HistorialPagosDto>> historialPagosDtoLd = _historialPagosDtoLd;

    /**
     * Gets either the server's ErrorResponse or one built locally with type "APP" and the
     * throwable message as code.
     */
    private final MutableLiveData<Event<ErrorResponse>> _historialPagosResponseErrorLd = new MutableLiveData<>();
    public final LiveData<Event<ErrorResponse>> historialPagosResponseErrorLd = _historialPagosResponseErrorLd;

    // Actualizacion Alias
    private final MutableLiveData<Event<Object>> _actualizacionAliasResponseLd = new MutableLiveData<>();
    /**
     * Typed as Object because it carries a BeanActualizacionAliasResponse on success and an
     * ErrorResponse otherwise. Observers must check the runtime type.
     */
    public final LiveData<Event<Object>> actualizacionAliasResponseLd = _actualizacionAliasResponseLd;
    /**
     * Posted only after a successful alias update, as a single-entry map from identification to
     * the new targetAccountName.
     */
    private final MutableLiveData<Map<String, String>> _aliasTxtLd = new MutableLiveData<>();
    public final LiveData<Map<String, String>> aliasTxtLd = _aliasTxtLd;

    // Realm App
    private final MutableLiveData<List<EmpresasDto>> _empresasHome = new MutableLiveData<>();
    /**
     * Home companies arrive ordered as the server listed their ids, not as Realm returned them.
     */
    public final LiveData<List<EmpresasDto>> empresasHome = _empresasHome;

    private final MutableLiveData<List<EmpresasDto>> _empresas = new MutableLiveData<>();
    /**
     * Filled by getEmpresasByCategory with the companies of the last requested category.
     */
    public final LiveData<List<EmpresasDto>> empresas = _empresas;
    private final MutableLiveData<List<EmpresasDto>> _empresasAll = new MutableLiveData<>();
    public final LiveData<List<EmpresasDto>> empresasAll = _empresasAll;
    private final MutableLiveData<List<CategoryDto>> _categoriesAll = new MutableLiveData<>();
    public final LiveData<List<CategoryDto>> categoriesAll = _categoriesAll;

    private final PagoServiciosRepository pagoServiciosRepository;
    /**
     * Exposed as MutableLiveData directly rather than through a read-only alias. It is filled by
     * getActions.
     */
    public MutableLiveData<List<PagoServiciosHomeAction>> serviceHomeActionLd = new MutableLiveData<>();

    /**
     * Opened in the constructor, shared with the repository and closed in onCleared. Queries must
     * not run after the ViewModel is cleared.
     */
    private Realm realmClient;

    /**
     * Gathers every Realm Flowable subscription so onCleared can cancel them all in one call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Realm.init must run before Realm.getInstance. The database file is named after the app
     * package plus ".realm", so package a.b uses file a.b.realm. The repository receives this same
     * instance, so its queries share the ViewModel's lifetime.
     */
    public PagoServiciosViewModel() {
        Realm.init(Core.getInstance().context);
        realmClient = Realm.getInstance(new RealmConfiguration.Builder()
                .name(Core.getInstance().context.getPackageName().concat(".realm"))
                .build());
        this.pagoServiciosRepository = new PagoServiciosRepositoryImpl(realmClient);
    }

    @Override
    protected void onCleared() {
        // Subscriptions are cleared first, so no Flowable callback can touch Realm after close().
        disposables.clear();
        realmClient.close();
        super.onCleared();
    }

    /**
     * Reads the actions synchronously from the repository. postValue lets this be called from any
     * thread.
     */
    public void getActions() {
        List<PagoServiciosHomeAction> actions = pagoServiciosRepository.getHomeServiceActions();
        serviceHomeActionLd.postValue(actions);
    }

    /**
     * Returns the list directly instead of through LiveData, so callers receive it on the calling
     * thread.
     */
    public List<ServiciosAdheridosDetailAction> getServciosAdheridosActions() {
        return pagoServiciosRepository.getServAdheridosActions();
    }

    /**
     * Enqueues the history request. Success posts getEftDebits(). A body with success false and a
     * non-null error posts that error. A non-2xx status, a null body, or success false without an
     * error posts nothing. A transport failure posts a locally built APP error using the context
     * string.
     */
    public void getHistorialPagos(final Context context, String companyType, String eftOriginCompanyId, String psNuevoIdCliente) {
        pagoServiciosRepository.getHistorialPagos(companyType, eftOriginCompanyId, psNuevoIdCliente).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("RESPONSE DATA", response.body().toString());
                    if (response.body().getResponse().getSuccess()) {
                        BeanHistorialPagosResponse beanHistorialPagosResponse = response.body().getResponse().getBeanFromResponse(BeanHistorialPagosResponse.class);
                        _historialPagosDtoLd.postValue(beanHistorialPagosResponse.getEftDebits());
                    } else if (!response.body().getResponse().getSuccess() && response.body().getResponse().getErrorResponse() != null) {
                        _historialPagosResponseErrorLd.postValue(new Event<>(response.body().getResponse().getErrorResponse()));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.e("Failure-HistorialPagos", String.valueOf(t.getMessage()));
                _historialPagosResponseErrorLd.postValue(new Event<>(
                        new ErrorResponse.Builder()
                                .setCode(t.getMessage())
                                .setType("APP")
                                .setMessage(context.getString(R.string.error_pago_servicios))
                                .build()
                ));
            }
        });
    }

    /**
     * Enqueues the pending-payments request and routes each outcome to the list or error stream.
     * Only a non-2xx HTTP status posts nothing at all.
     */
    public void getVencimientos(final Context context) {
        pagoServiciosRepository.getVencimientos().enqueue(new Callback<ServiciosPendientes>() {
            @Override
            public void onResponse(Call<ServiciosPendientes> call, Response<ServiciosPendientes> response) {
                if (response.isSuccessful()) {
                    Log.d("RESPONSE DATA", String.valueOf(response.body()));
                    if (response.body() != null && response.body().getServiciosPendientesResponse() != null) {
                        // A successful response with no debits still goes to the error stream. The
                        // screen therefore treats "nothing pending" through the error path, using
                        // the server's response object.
                        if (response.body().getServiciosPendientesResponse().isSuccess() && response.body().getServiciosPendientesResponse().hasEftDebits()) {
                            _vencimientosDataList.postValue(new Event<>(response.body().getServiciosPendientesResponse()));
                        } else {
                            _vencimientosDataError.postValue(new Event<>(response.body().getServiciosPendientesResponse()));
                        }
                    } else {
                        // A missing body or inner response cannot supply a message, so a response
                        // is built from the generic error string.
                        _vencimientosDataError.postValue(new Event<>(new ServiciosPendientesResponse(context.getString(R.string.error_pago_servicios))));
                    }
                }
            }

            @Override
            public void onFailure(Call<ServiciosPendientes> call, Throwable t) {
                Logger.logCentralizador("DEBUG", t.getMessage());
                // Network failures post the same generic synthetic response as a missing body,
                // after logging the throwable message.
                _vencimientosDataError.postValue(new Event<>(new ServiciosPendientesResponse(context.getString(R.string.error_pago_servicios))));
            }
        });
    }

    /**
     * Mirrors getVencimientos for adhered services. The list stream receives only
     * getEftAccession(), while errors carry the whole ServiciosAdheridosResponse.
     */
    public void getServiciosAdheridos(final Context context) {
        pagoServiciosRepository.getServiciosAdheridos().enqueue(new Callback<ServiciosAdheridos>() {
            @Override
            public void onResponse(Call<ServiciosAdheridos> call, Response<ServiciosAdheridos> response) {
                // Any exception thrown while reading the body is logged and swallowed. In that
                // case neither LiveData receives a value.
                try {
                    if (response.isSuccessful()) {
                        Log.d("RESPONSE DATA", String.valueOf(response.body()));
                        if (response.body() != null && response.body().getBeanServiciosAdheridosResponse() != null) {
                            if (response.body().getBeanServiciosAdheridosResponse().isSuccess() &&
                                    response.body().getBeanServiciosAdheridosResponse().hasEftAccession()) {
                                _serviciosAdheridosDataList.postValue(new Event<>(response.body().getBeanServiciosAdheridosResponse().getEftAccession()));
                            } else {
                                _serviciosAdheridosDataError.postValue(new Event<>(response.body().getBeanServiciosAdheridosResponse()));
                            }
                        } else {
                            _serviciosAdheridosDataError.postValue(new Event<>(new ServiciosAdheridosResponse(context.getString(R.string.error_pago_servicios))));
                        }
                    }
                } catch (Exception e) {
                    Logger.logCentralizador("DEBUG", e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ServiciosAdheridos> call, Throwable t) {
                Logger.logCentralizador("DEBUG", t.getMessage());
                // Network failures post a response built from the generic error string, matching
                // the missing-body case.
                _serviciosAdheridosDataError.postValue(new Event<ServiciosAdheridosResponse>(new ServiciosAdheridosResponse(context.getString(R.string.error_pago_servicios))));
            }
        });
    }

    /**
     * Sets loading before enqueueing. Both callbacks clear it as their first step, so the
     * indicator is reset whatever the outcome, including non-2xx responses that post nothing else.
     */
    public void putPagoServiciosAlias(final Map<String, String> parameters) {
        _loading.postValue(true);
        pagoServiciosRepository.putPagoServicioAlias(parameters).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                _loading.postValue(false);
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("RESPONSE DATA", response.body().toString());
                    if (response.body().getResponse().getSuccess()) {
                        BeanActualizacionAliasResponse beanActualizacionAliasResponse = response.body().getResponse().getBeanFromResponse(BeanActualizacionAliasResponse.class);
                        _actualizacionAliasResponseLd.postValue(new Event<>(beanActualizacionAliasResponse));
                        // Builds a one-entry map keyed by the "identification" parameter and
                        // valued by "targetAccountName". For example, identification "123" with
                        // targetAccountName "Luz" gives {"123" → "Luz"}. A missing key yields a
                        // null key or value.
                        _aliasTxtLd.postValue(new HashMap<String, String>() {{
                            put(parameters.get("identification"), parameters.get("targetAccountName"));
                        }});
                    } else if (!response.body().getResponse().getSuccess() && response.body().getResponse().getErrorResponse() != null) {
                        _actualizacionAliasResponseLd.postValue(new Event<>(response.body().getResponse().getErrorResponse()));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.d("ALIAS ERROR", String.valueOf(t.getMessage()));
                _loading.postValue(false);
                // On failure the message is an inline literal, unlike the resource string used by
                // the other failure handlers.
                _actualizacionAliasResponseLd.postValue(new Event<>(
                        new ErrorResponse.Builder()
                                .setCode(t.getMessage())
                                .setType("APP")
                                .setMessage("No pudimos realizar la transacci\u00ef\u00bf\u00bdn, por favor reintent\u00ef\u00bf\u00bd en unos minutos.")
                                .build()
                ));
            }
        });
    }

    /**
     * Asks the server for companies changed since the last modification time that RealmUtils reads
     * through the repository's context. Returned companies are written to Realm by the repository.
     * Success posts nothing to LiveData, and errors go to the shared _errorLiveData.
     */
    public void createUpdateEmpresaAll() {
        pagoServiciosRepository.createUpdateEmpresaAll(RealmUtils.getLastModifiedTime(pagoServiciosRepository.getContext())).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getResponse().getSuccess()) {
                        BeanCreateUpdateEmpresasResponse beanCreateUpdateEmpresasResponse =
                                response.body().getResponse().getBeanFromResponse(BeanCreateUpdateEmpresasResponse.class);
                        // A null bean or an empty company list skips the write, leaving the local
                        // catalogue unchanged.
                        if (beanCreateUpdateEmpresasResponse != null && !beanCreateUpdateEmpresasResponse.getEmpresas().isEmpty()) {
                            pagoServiciosRepository.createUpdateEmpresasAll(beanCreateUpdateEmpresasResponse.getEmpresas());
                        }
                    } else if (!response.body().getResponse().getSuccess() && response.body().getResponse().getErrorResponse() != null) {
                        _errorLiveData.postValue(new Event<>(response.body().getResponse().getErrorResponse()));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.d("EMPRESAS UPDATE ERROR", String.valueOf(t.getMessage()));
                _errorLiveData.postValue(new Event<>(
                        new ErrorResponse.Builder()
                                .setCode(t.getMessage())
                                .setType("APP")
                                .setMessage(pagoServiciosRepository.getContext().getString(R.string.error_pago_servicios))
                                .build()
                ));
            }
        });
    }

    public void getEmpresasByCategory(String categoryId) {
        // The query is subscribed on the io scheduler and observed on the main thread. Each
        // emission is converted and posted to _empresas. Errors are posted to
        // _errorLiveData.
        disposables.add(pagoServiciosRepository.getEmpByCategoryFlowable(categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        (results) -> _empresas.postValue((List<EmpresasDto>) populateList(results, null)),
                        this::postRealmError
                ));
    }

    /**
     * Same pipeline as getEmpresasByCategory, but over every stored company. Each emission
     * replaces _empresasAll with freshly converted DTOs.
     */
    public void getEmpresasAllF() {
        disposables.add(pagoServiciosRepository.getEmpresasAllFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        (results) -> _empresasAll.postValue((List<EmpresasDto>) populateList(results, null)),
                        this::postRealmError
                ));
    }

    /**
     * populateList takes its category branch here, because the first element is not an
     * EmpresasRlmModel. Every CategoryDto gets position 0.
     */
    public void getCategoriesAllF() {
        disposables.add(pagoServiciosRepository.getCategoriesAllFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        (results) -> _categoriesAll.postValue((List<CategoryDto>) populateList(results, null)),
                        this::postRealmError
                ));
    }

    /**
     * Shared error handler for all Realm subscriptions. It wraps the throwable message as the code
     * of an APP error and posts it to _errorLiveData.
     */
    private void postRealmError(Throwable e) {
        _errorLiveData.postValue(new Event<>(
                new ErrorResponse.Builder()
                        .setCode(e.getMessage())
                        .setType("APP")
                        .setMessage(pagoServiciosRepository.getContext().getString(R.string.error_pago_servicios))
                        .build()
        ));
    }

    /**
     * Works in two steps. The server returns the ids of the most-searched companies, and
     * getEmpresasById then loads those companies from Realm. This handler also guards against a
     * null inner response, which the other BaseResponse handlers do not.
     */
    public void getEmpresasHome() {
        pagoServiciosRepository.getEmpresasHome().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("RESPONSE DATA", response.body().toString());
                    if (response.body().getResponse() != null && response.body().getResponse().getSuccess()) {
                        BeanEmpresasMasBuscadasResponse beanEmpresasMasBuscadasResponse =
                                response.body().getResponse().getBeanFromResponse(BeanEmpresasMasBuscadasResponse.class);
                        // The ids are passed on both as the Realm query filter and as the ordering
                        // key for the home list.
                        getEmpresasById(beanEmpresasMasBuscadasResponse.getDatosDmArray());
                    } else if (response.body().getResponse() != null && !response.body().getResponse().getSuccess() && response.body().getResponse().getErrorResponse() != null) {
                        _errorLiveData.postValue(new Event<>(response.body().getResponse().getErrorResponse()));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.e("Empresas Home", String.valueOf(t.getMessage()));
                _errorLiveData.postValue(new Event<>(
                        new ErrorResponse.Builder()
                                .setCode(t.getMessage())
                                .setType("APP")
                                .setMessage(pagoServiciosRepository.getContext().getString(R.string.error_pago_servicios))
                                .build()
                ));
            }
        });
    }

    /**
     * Subscribes to the companies matching the ids. Each emission is converted with the same ids,
     * so the list follows server order rather than query order.
     */
    private void getEmpresasById(String... ids) {
        disposables.add(pagoServiciosRepository.getEmpresaById(ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        (results) -> _empresasHome.postValue((List<EmpresasDto>) populateList(results, Arrays.asList(ids))),
                        this::postRealmError
                ));
    }

    /**
     * Converts Realm rows to DTOs. The element type is chosen by checking only the first row, so
     * the results must be all companies or all categories. An empty result returns an empty list
     * whatever the requested type.
     */
    private List<?> populateList(RealmResults<?> realmModel, List<String> ids) {
        List<EmpresasDto> resultEmp = new ArrayList<>(realmModel.size());
        List<CategoryDto> resultCat = new ArrayList<>(realmModel.size());

        if (realmModel.isEmpty()) {
            return resultEmp;
        }

        if (realmModel.get(0) instanceof EmpresasRlmModel) {
            for (EmpresasRlmModel realmEmpresa : (RealmResults<EmpresasRlmModel>) realmModel) {
                // Each company's position is its index in ids, or 0 when no ids are given. For ids
                // ["B","A","C"], rows A, B and C get positions 1, 0 and 2.
                resultEmp.add(new EmpresasDto(realmEmpresa, positionOrdered(realmEmpresa.getId(), ids,0)));
            }

            // Sorting applies only when ids are given. Continuing the example, rows A, B, C become
            // B, A, C. A row whose id is not in ids has index -1 and sorts before the rest.
            if (ids != null && !ids.isEmpty()) {
                // Order by position in the given list of ids
                Collections.sort(resultEmp, (obj1, obj2)-> {
                    // indexOf results range from -1 to the list size, so subtracting them cannot
                    // overflow.
                    return ids.indexOf(obj1.getId()) - ids.indexOf(obj2.getId());
                });
            }
            return resultEmp;
        } else {
            // Any first row that is not an EmpresasRlmModel is treated as a CompanyCategory, and
            // the whole result is cast accordingly.
            for (CompanyCategory realmCategory : (RealmResults<CompanyCategory>) realmModel) {
                resultCat.add(new CategoryDto(realmCategory, 0));
            }
        }

        return resultCat;
    }

    /**
     * Returns the id's index in ids, which is -1 when absent, or the fallback pos when ids is null
     * or empty. Every caller passes 0 as the fallback.
     */
    private int positionOrdered(String id, List<String> ids, int pos) {
        if(ids != null && !ids.isEmpty()) {
            return ids.indexOf(id);
        }

        return pos;
    }

    @Override
    protected String getNameTag() {
        // Returns the fixed tag string that BaseViewModel asks subclasses for through this
        // override.
        return "PagoServiciosViewModel";
    }

    /**
     * Builds the ViewModel with no arguments, whatever class is requested. Callers must ask for
     * PagoServiciosViewModel.class, or the unchecked cast fails where the result is used.
     */
    public static class Factory implements ViewModelProvider.Factory {

        @Override
        public <T extends ViewModel> T create(Class<T> aClass) {
            return (T) new PagoServiciosViewModel();
        }
    }
}
