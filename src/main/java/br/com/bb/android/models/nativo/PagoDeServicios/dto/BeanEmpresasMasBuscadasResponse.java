/*
 * Wraps one comma-separated string, datosDm, and can split it into an array.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeanEmpresasMasBuscadasResponse {

  @SerializedName("datosDm")
  @Expose
  private String datosDm;

  public String getDatosDm() {
    return datosDm;
  }

  /**
   * Splits on each comma without trimming, so "a, b" gives "a" and " b". Trailing empty pieces are
   * dropped, and datosDm must be non-null.
   */
  public String[] getDatosDmArray() {
	return datosDm.split(",");
  }
}
