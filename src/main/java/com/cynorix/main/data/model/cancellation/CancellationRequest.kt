/*
 * Request body holding the QR string; callers can replace it, since it is a var.
 */
package com.cynorix.main.data.model.cancellation

data class CancellationRequest(
    var qr: String
)
