/*
 * Carries the enrolled-services response: a success flag, a message, whether any enrollment
 * exists, the list of ServiciosAdheridosDto and a button flag. Its only constructor builds a
 * failed result that holds just a message. Gson finds no no-argument constructor, so it creates
 * instances without running that constructor and fills the fields straight from the JSON.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiciosAdheridosResponse implements ServiciosBaseModel {

    @SerializedName("success")
    @Expose
    private Boolean success;

    /**
     * The JSON key is message, while the field and getter use the name errorMessage.
     */
    @SerializedName("message")
    @Expose
    private String errorMessage;

    @SerializedName("hasEftAccession")
    @Expose
    private boolean hasEftAccession;

    @SerializedName("eftAccession")
    @Expose
    private List<ServiciosAdheridosDto> serviciosAdheridosDtos;

    @SerializedName("showButton")
    @Expose
    private boolean showButton;

    public ServiciosAdheridosResponse(String errorMessage){
        this.errorMessage = errorMessage;
        this.success = false;
    }

    /**
     * Unboxes the Boolean success, so that value must have been set by the constructor or by the
     * JSON before this is called.
     */
    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasEftAccession() {
        return hasEftAccession;
    }

    public List<ServiciosAdheridosDto> getEftAccession() {
        return serviciosAdheridosDtos;
    }

    public boolean getShowButton()
    {
        return showButton;
    }

    @Override
    public String toString() {
        return "ServiciosAdheridosResponse{" +
                "success=" + success +
                ", hasEftAccession=" + hasEftAccession +
                ", errorMessage='" + errorMessage + '\'' +
                ", serviciosAdheridosDtos=" + serviciosAdheridosDtos +
                '}';
    }

    /**
     * The list part comes from List.toString, e.g. [x, y], so it holds commas and brackets
     * unencoded. The key is errorMessage rather than the JSON name message, and showButton is left
     * out.
     */
    @Override
    public String toTelaParams() {
        return "success=" + success +
                "&hasEftAccession=" + hasEftAccession +
                "&errorMessage=" + errorMessage +
                "&serviciosAdheridosDtos=" + serviciosAdheridosDtos;
    }

}
