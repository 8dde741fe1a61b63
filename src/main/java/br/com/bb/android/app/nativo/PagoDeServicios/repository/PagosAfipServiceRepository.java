/*
 * Interface for the Afip payment screens: static page and action definitions, plus two Retrofit
 * Calls, one that submits the final payment and one that fetches debts together with debit
 * accounts.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.repository;

import android.content.Context;

import br.com.bb.android.app.nativo.PagoDeServicios.model.BaseAfipPage;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PagosAfipAction;
import br.com.bb.android.models.BaseResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public interface PagosAfipServiceRepository {
    Context  getContext();

    List<BaseAfipPage> getBaseAfipPages();
    List<BaseAfipPage> getBaseAliasPage();

    List<PagosAfipAction> getAfipHomeActions();
    List<PagosAfipAction> getAfipVepActions();

    Call<BaseResponse> getPagoFinal(Map<String, String> body);

    Call<BaseResponse> getDeudasAfipMasCuentasDebito(String companyCode, boolean propio, String cuit);
}
