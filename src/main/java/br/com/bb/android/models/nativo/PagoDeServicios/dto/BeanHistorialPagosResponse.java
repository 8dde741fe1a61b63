/*
 * Gson target for the payment history response. The eftDebits array becomes a list of
 * HistorialPagosDto, returned by reference, with no setter.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeanHistorialPagosResponse implements ServiciosBaseModel {
  @SerializedName("eftDebits")
  @Expose
  private List<HistorialPagosDto> eftDebits;

  public List<HistorialPagosDto> getEftDebits() {
    return eftDebits;
  }
}
