/*
 * Card kinds matched by Gson against the exact strings DEBITO and CREDITO.
 */
package br.com.bb.android.models.nativo.MODO.VinculacionTarjetasYCuentas.Tarjetas;

import com.google.gson.annotations.SerializedName;

public enum CardType {
    @SerializedName("DEBITO")
    DEBITO,
    @SerializedName("CREDITO")
    CREDITO
}
