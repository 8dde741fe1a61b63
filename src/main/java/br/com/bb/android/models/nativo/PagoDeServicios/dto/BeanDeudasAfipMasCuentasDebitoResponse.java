/*
 * Gson target for a response carrying two lists, debit accounts under listaCuentasDebito and AFIP
 * debts under listaDeudasAfip. Both are exposed through getters only.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeanDeudasAfipMasCuentasDebitoResponse implements ServiciosBaseModel {

  @SerializedName("listaCuentasDebito")
  private List<CuentasDebitoDto> listaCuentasDebito;

  @SerializedName("listaDeudasAfip")
  @Expose
  private List<DeudasAfipDto> listaDeudasAfip;

  public List<CuentasDebitoDto> getListaCuentasDebito() {
    return listaCuentasDebito;
  }

  public List<DeudasAfipDto> getListaDeudasAfip() {
    return listaDeudasAfip;
  }
}
