/*
 * Backs the repository with a Retrofit API built from the Core context and a Realm passed in by
 * the caller. The constructor seeds the Realm from a bundled JSON asset when the Realm holds
 * nothing. The seeding runs in an async transaction, so queries made right after construction can
 * still return empty results. Remote methods only delegate to the API. Synchronous local queries
 * copy Realm objects into DTOs tagged with their 0-based position, while Flowable queries use
 * findAllAsync. createUpdateEmpresasAll replaces the whole stored data set in one background
 * transaction.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.repository;

import android.content.Context;
import android.util.Log;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PagoServiciosHomeAction;
import br.com.bb.android.app.nativo.PagoDeServicios.model.ServiciosAdheridosDetailAction;
import br.com.bb.android.app.nativo.redesign.base.core.Core;
import br.com.bb.android.models.BaseResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.api.PagoServiciosServiceApi;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanCreateUpdateEmpresasResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosAdheridos;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosPendientes;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.realmDto.CategoryDto;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.realmDto.EmpresasDto;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;
import br.com.bb.android.realmDB.model.CompanyCategory;
import br.com.bb.android.realmDB.model.EmpresasRlmModel;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import retrofit2.Call;

public class PagoServiciosRepositoryImpl implements PagoServiciosRepository {

    private final Context context = Core.getInstance().context;
    private final PagoServiciosServiceApi serviceApi;
    private final Realm realmClient;

    public PagoServiciosRepositoryImpl(Realm realmClient) {
        this.serviceApi = RetrofitSingleton.getInstance(this.context).create(PagoServiciosServiceApi.class);
        this.realmClient = realmClient;
        // isEmpty looks at the whole Realm, not only companies, so any stored object of any type
        // skips the seeding.
        if (realmClient.isEmpty()) {
            insertAllEmpresasData();
        }
    }

    private void insertAllEmpresasData() {
        // The transaction runs on a background thread with its own Realm instance, named realm,
        // and all writes go through that instance. The success and error callbacks only log.
        realmClient.executeTransactionAsync(
                realm -> {
                    // try-with-resources closes both the reader and the asset stream, even when
                    // parsing throws.
                    try (InputStream is = getContext().getAssets().open("testJson/empresas_prod.json");
                         InputStreamReader reader = new InputStreamReader(is)) {

                        BaseResponse baseResponse = new Gson().fromJson (reader, BaseResponse.class);
                        BeanCreateUpdateEmpresasResponse beanCreateUpdateEmpresasResponse = baseResponse.getResponse()
                                .getBeanFromResponse(BeanCreateUpdateEmpresasResponse.class);
                        // When the bean is null or has no companies, nothing is inserted and the
                        // Realm stays empty, so the next construction tries the seed again.
                        if (beanCreateUpdateEmpresasResponse != null && !beanCreateUpdateEmpresasResponse.getEmpresas().isEmpty()) {
                            realm.insert(beanCreateUpdateEmpresasResponse.getEmpresas());
                        }
                    } catch (IOException e) {
                        // Rethrowing as unchecked aborts the transaction, and the error callback
                        // then logs the message.
                        throw new RuntimeException(e);
                    }
                }, () -> Log.i("JSON INSERTED", "Todo ok"), error -> Log.e("JSON INSERT ERR", error.getMessage()));
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    public List<PagoServiciosHomeAction> getHomeServiceActions() {
        // Arrays.asList returns a fixed-size list, so add or remove on the result throws
        // UnsupportedOperationException. The first argument runs from 0 to 3 in display order, and
        // two of the entries carry an empty route.
        return Arrays.asList(
            new PagoServiciosHomeAction(0, "Pagar \nservicios", R.drawable.ic_pagarnuevo,  "tela/PagoServiciosConCodigo/rubro"),
            new PagoServiciosHomeAction(1, "Pagar \nAFIP", R.drawable.ic_action_pagar_afip, ""),
            new PagoServiciosHomeAction(2, "Recargar", R.drawable.ic_recargas, "tela/PagoServicios/nuevaEntrada"),
            new PagoServiciosHomeAction(3, "Mis servicios", R.drawable.ic_action_pagar_servicios, "")
        );
    }

    public List<ServiciosAdheridosDetailAction> getServAdheridosActions() {
        // The same fixed-size list rule applies; these entries are numbered 0 to 2.
        return Arrays.asList(
            new ServiciosAdheridosDetailAction(0, "Pagar", R.drawable.ic_pagarnuevo, "tela/PagoServiciosConCodigo/rubro"),
            new ServiciosAdheridosDetailAction(1, "Editar alias", R.drawable.ic_edit_ps, ""),
            new ServiciosAdheridosDetailAction(2, "Agregar alias", R.drawable.ic_edit_ps, "")
        );
    }

    @Override
    public Call<BaseResponse> getHistorialPagos(String companyType, String eftOriginCompanyId, String psNuevoIdCliente) {
        return this.serviceApi.getHistorialPagos(companyType, eftOriginCompanyId, psNuevoIdCliente);
    }

    @Override
    public Call<ServiciosPendientes> getVencimientos() {
        return this.serviceApi.getServiciosPendientes();
    }

    @Override
    public Call<ServiciosAdheridos> getServiciosAdheridos() {
        return this.serviceApi.getServiciosAdheridos();
    }

    @Override
    public Call<BaseResponse> putPagoServicioAlias(Map<String, String> body) {
        return this.serviceApi.putPagoServicioAlias(body);
    }

    @Override
    public void createUpdateEmpresasAll(List<EmpresasRlmModel> empresasRlmModels) {
        // The delete and the insert share one transaction, so readers never see an empty store
        // between them, and a failure rolls back to the previous data. Realm's deleteAll clears
        // every class in the Realm, categories included, not only companies.
        this.realmClient.executeTransactionAsync(
                realm -> {
                    try {
                        realm.deleteAll();
                        realm.insert(empresasRlmModels);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("INSERTANDO JSON", e.getMessage());
                        // Rethrowing after logging is what makes the transaction cancel instead of
                        // committing a partly deleted store.
                        throw new RuntimeException(e);
                    }
                }, () -> Log.i("DATABASE UPDATED", "Todo ok"), error -> Log.e("DATABASE UPDATED ERR", error.getMessage()));
    }

    @Override
    public Call<BaseResponse> createUpdateEmpresaAll(String map) {
        return this.serviceApi.getEmpresasAll(map);
    }

    @Override
    public Call<BaseResponse> getEmpresasHome() {
        return this.serviceApi.getEmpresasHome();
    }

    @Override
    public Flowable<RealmResults<CompanyCategory>> getCategoriesAllFlowable() {
        // findAllAsync returns at once; the Flowable emits when the query finishes loading and
        // again after each change that affects it.
        return realmClient.where(CompanyCategory.class)
            .distinct("sCompanyCategoryId")
            .sort("shortDesc", Sort.ASCENDING)
            .findAllAsync().asFlowable();
    }

    @Override
    public List<Object> getEmpByCategoryAll() {
        RealmResults<CompanyCategory> catList = realmClient.where(CompanyCategory.class)
                .distinct("sCompanyCategoryId")
                .sort("order")
                .limit(5) // Only the first 5 categories
                .findAll();
        List<Object> res = new ArrayList<>();
        int count = 0;

        // As an example, if category A has three companies and category B has none, the result is
        // CategoryDto(A,0), e1, e2, e3, "FOOTER", CategoryDto(B,1), "FOOTER". count numbers only
        // the categories.
        for (CompanyCategory cc: catList) {
            // Runs a separate synchronous query for each category, which returns at most five
            // companies.
            List<EmpresasDto> aux = this.getEmpByCategory(cc.getsCompanyCategoryId());
            res.add(new CategoryDto(cc, count)); // The layout needs the category to display before the items.
            res.addAll(aux);
            res.add("FOOTER"); // Footer marker closing each category block
            count += 1;
        }

        return res;
    }

    @Override
    public List<CategoryDto> getCategoriesAll() {
        // Unlike the other category queries there is no limit here, so every stored category is
        // returned, ordered by "order" and numbered from 0.
        RealmResults<CompanyCategory> catList = realmClient.where(CompanyCategory.class)
                .distinct("id")
                .sort("order", Sort.ASCENDING)
                .findAll();
        List<CategoryDto> cat = new ArrayList<>();
        int count = 0;

        for (CompanyCategory cc: catList) {
            cat.add(new CategoryDto(cc, count));
            count += 1;
        }

        return cat;
    }

    @Override
    public List<EmpresasDto> getEmpByCategory(String sCompanyCategoryId) {
        // The equalTo filter follows the link from each company to its category. The DTO positions
        // are 0 to 4 at most, following the "order" sort.
        RealmResults<EmpresasRlmModel> eList = realmClient.where(EmpresasRlmModel.class)
                .equalTo("companyCategory.sCompanyCategoryId", sCompanyCategoryId)
                .distinct("id")
                .sort("order")
                .limit(5) // Draw first 5 from each rubros list..
                .findAll();
        List<EmpresasDto> realmList = new ArrayList<>();
        int count = 0;

        for (EmpresasRlmModel i : eList) {
            realmList.add(new EmpresasDto(i, count));
            count += 1;
        }

        return realmList;
    }

    @Override
    public Flowable<RealmResults<EmpresasRlmModel>> getEmpByCategoryFlowable(String sCompanyCategoryId) {
        return realmClient.where(EmpresasRlmModel.class)
                .equalTo("companyCategory.sCompanyCategoryId", sCompanyCategoryId)
                .distinct("id")
                .sort("shortDesc", Sort.ASCENDING)
                .findAllAsync().asFlowable();
    }

    @Override
    public List<EmpresasDto> getEmpresaByName(String shortDesc) {
        // Realm's beginsWith is case-sensitive by default, so the prefix must match the stored
        // casing.
        RealmResults<EmpresasRlmModel> eList = realmClient.where(EmpresasRlmModel.class)
                .beginsWith("shortDesc", shortDesc)
                .distinct("id")
                .sort("order")
                .findAll();
        // A plain int can't be changed inside the lambda, so an AtomicInteger carries the counter.
        // The stream is sequential, so indexes follow the sort order.
        AtomicInteger count = new AtomicInteger(0);
        return eList.stream().map(e -> new EmpresasDto(e, count.getAndIncrement())).collect(Collectors.toList());
    }

    @Override
    public Flowable<RealmResults<EmpresasRlmModel>> getEmpresaById(String... id) {
        // No distinct or sort is applied, so results come back in the Realm's own order.
        return realmClient.where(EmpresasRlmModel.class).in("id", id).findAllAsync().asFlowable();
    }

    @Override
    public Flowable<RealmResults<EmpresasRlmModel>> getEmpresasAllFlowable() {
        return realmClient.where(EmpresasRlmModel.class)
                .distinct("id")
                .sort("order")
                .findAllAsync().asFlowable();
    }

    @Override
    public int getCompanyIcon(String companyId, String categoryId) {
        int retId;
        if (!StringUtil.isEmptyString(companyId)) {
            retId = AndroidUtil.getDrawableId(companyId);
            if (retId != -1) {
                return retId;
            }
        }
        return AndroidUtil.getDrawableId(categoryId);
    }
}
