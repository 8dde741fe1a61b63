/*
 * Pairs a status string with a Data payload, and its toString nests Data's own text.
 */
package com.cynorix.main.data.model.voucher

data class VoucherResponse(
    val status: String,
    val data: Data
){
    override fun toString(): String {
        return "VoucherResponse(status=$status, data=$data)"
    }
}
