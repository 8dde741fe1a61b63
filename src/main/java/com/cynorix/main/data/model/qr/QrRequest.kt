/*
 * Sends a QR string under the single JSON key qr.
 */
package com.cynorix.main.data.model.qr

import com.google.gson.annotations.SerializedName

data class QrRequest(
    @SerializedName("qr")
    val qrModo: String
)
