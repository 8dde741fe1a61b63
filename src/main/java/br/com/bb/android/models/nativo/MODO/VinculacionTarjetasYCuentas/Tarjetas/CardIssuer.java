package br.com.bb.android.models.nativo.MODO.VinculacionTarjetasYCuentas.Tarjetas;

import com.google.gson.annotations.SerializedName;

public enum CardIssuer {
    @SerializedName("VISA")
    VISA,
    /**
     * Gson also accepts "AMEX" or "AMERICAN_EXPRESS" for this constant when reading.
     */
    @SerializedName(value = "name",alternate = {"AMEX","AMERICAN_EXPRESS"})
    AMERICAN_EXPRESS,
    @SerializedName("MASTERCARD")
    MASTERCARD
}
