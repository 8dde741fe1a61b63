/*
 * Gson-mapped reply listing pending electronic debits for service payments, with success, button
 * and error fields filled from JSON keys. The one-argument constructor builds a failed reply
 * locally instead of parsing one. Callers read the state through the getters and the derived
 * checks isErrorB50 and hasNotDebits, and toTelaParams passes on the toString text.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;
import br.com.bb.android.utils.StringUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiciosPendientesResponse implements ServiciosBaseModel {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("hasEftDebits")
    @Expose
    private boolean hasEftDebits;

    @SerializedName("message")
    @Expose
    private String errorMessage;

    @SerializedName("eftDebits")
    @Expose
    private List<ServiciosPendientesDto> eftDebits;

    @SerializedName("showButton")
    @Expose
    private boolean showButton;

    @SerializedName("errorCode")
    @Expose
    private String errorCode;

    //Constructor solo de error
    public ServiciosPendientesResponse(String errorMessage) {
        // Only the message and the failure flag are set here; eftDebits and errorCode stay null
        // and the other flags stay false.
        this.errorMessage = errorMessage;
        this.success = false;
    }


    public boolean isSuccess() {
        return success;
    }

    public boolean hasEftDebits() {
        return hasEftDebits;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<ServiciosPendientesDto> getEftDebits() {
        return eftDebits;
    }

    public boolean getShowButton() {
        return showButton;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public boolean isErrorB50() {
        // True only when errorCode is non-empty by StringUtil and equals "B50" exactly, case
        // included; the emptiness test runs first.
        return !StringUtil.isEmptyString(errorCode) && errorCode.equals("B50");
    }

    public boolean hasNotDebits() {
        // A failed reply gives false even though its hasEftDebits is also false, so a reply from
        // the error constructor never counts as having no debits.
        return isSuccess() && !hasEftDebits();
    }

    @Override
    public String toString() {
        // showButton and errorCode are left out of this text.
        return "ServiciosPendientesResponse{" +
                "success=" + success +
                ", hasEftDebits=" + hasEftDebits +
                ", errorMessage='" + errorMessage + '\'' +
                ", eftDebits=" + eftDebits +
                '}';
    }

    @Override
    public String toTelaParams() {
        // The screen parameters are the toString text, so editing toString changes what this
        // returns.
        return this.toString();
    }
}
