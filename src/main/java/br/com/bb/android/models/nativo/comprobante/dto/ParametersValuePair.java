package br.com.bb.android.models.nativo.comprobante.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;

/**
 * One title/value row of a receipt or a summary.
 */
public class ParametersValuePair implements ServiciosBaseModel {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("value")
    @Expose
    private String value;

    public ParametersValuePair(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    /** A token event carries the requesting view's name tag as its title (TokenViewModel.validateToken). */
    public boolean isTagView(String tag) {
        return tag != null && tag.equals(title);
    }
}
