/*
 * Interface for the service-payment screens' data. It provides fixed menu action lists, Retrofit
 * Call objects for the remote endpoints, and queries over locally stored companies and categories.
 * Calls come back unexecuted, so the caller chooses execute or enqueue and handles the response.
 * Local lookups come in two forms: synchronous ones that return DTO lists, and Flowable ones that
 * wrap live RealmResults and emit again when the stored data changes.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.repository;

import android.content.Context;

import br.com.bb.android.app.nativo.PagoDeServicios.model.PagoServiciosHomeAction;
import br.com.bb.android.app.nativo.PagoDeServicios.model.ServiciosAdheridosDetailAction;
import br.com.bb.android.models.BaseResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosAdheridos;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosPendientes;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.realmDto.CategoryDto;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.realmDto.EmpresasDto;
import br.com.bb.android.realmDB.model.CompanyCategory;
import br.com.bb.android.realmDB.model.EmpresasRlmModel;

import io.reactivex.Flowable;
import io.realm.RealmResults;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public interface PagoServiciosRepository {
    Context getContext();
    List<PagoServiciosHomeAction> getHomeServiceActions();
    List<ServiciosAdheridosDetailAction> getServAdheridosActions();

    Call<BaseResponse> putPagoServicioAlias(Map<String, String> data);

    Call<BaseResponse> getHistorialPagos(String companyType, String eftOriginCompanyId, String psNuevoIdCliente);

    Call<ServiciosPendientes> getVencimientos();
    Call<ServiciosAdheridos> getServiciosAdheridos();
    List<CategoryDto> getCategoriesAll();
    /**
     * Returns a mixed list of category headers, companies and marker strings, so callers must
     * check each element's type.
     */
    List<Object> getEmpByCategoryAll();
    List<EmpresasDto> getEmpByCategory(String categoryCode);
    Flowable<RealmResults<EmpresasRlmModel>> getEmpByCategoryFlowable(String categoryCode);
    List<EmpresasDto> getEmpresaByName(String companyName);
    /**
     * Takes any number of ids and matches stored companies whose id is among them.
     */
    Flowable<RealmResults<EmpresasRlmModel>> getEmpresaById(String... code);
    int getCompanyIcon(String eftOriginCompanyId, String eftCompanyCategoryId);

    Call<BaseResponse> createUpdateEmpresaAll(String map);
    Call<BaseResponse> getEmpresasHome();
    void createUpdateEmpresasAll(List<EmpresasRlmModel> empresasDto);
    Flowable<RealmResults<CompanyCategory>> getCategoriesAllFlowable();
    Flowable<RealmResults<EmpresasRlmModel>> getEmpresasAllFlowable();
}
