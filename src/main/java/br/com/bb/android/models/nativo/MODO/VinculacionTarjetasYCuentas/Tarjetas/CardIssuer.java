/*
 * Card networks read by Gson. AMERICAN_EXPRESS also accepts the alternate JSON strings AMEX and
 * name.
 */
package br.com.bb.android.models.nativo.MODO.VinculacionTarjetasYCuentas.Tarjetas;

import com.google.gson.annotations.SerializedName;

public enum CardIssuer {
    @SerializedName("VISA")
    VISA,
    /**
     * Serialized as AMERICAN_EXPRESS; alternates only widen what deserialization accepts.
     */
    @SerializedName(value = "AMERICAN_EXPRESS",alternate = {"AMEX","name"})
    AMERICAN_EXPRESS,
    @SerializedName("MASTERCARD")
    MASTERCARD
}
