package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;
import br.com.bb.android.models.nativo.comprobante.dto.ParametersValuePair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answer of the final AFIP payment: the amount paid, the id of its receipt (for
 * ComprobanteNativoController) and the payment's data as title/value rows.
 */
public class BeanPagoFinalResponse implements ServiciosBaseModel {

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("idComprobante")
    @Expose
    private String idComprobante;

    @SerializedName("datosPago")
    @Expose
    private LinkedHashMap<String, String> datosPago;

    public String getAmount() {
        return amount;
    }

    public String getIdComprobante() {
        return idComprobante;
    }

    public List<ParametersValuePair> getListFromMap() {
        List<ParametersValuePair> lista = new ArrayList<>();
        if (datosPago != null) {
            for (Map.Entry<String, String> entry : datosPago.entrySet()) {
                lista.add(new ParametersValuePair(entry.getKey(), entry.getValue()));
            }
        }
        return lista;
    }
}
