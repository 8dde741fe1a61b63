/*
 * Holds the single uri string carried by a voucher response, with a readable toString.
 */
package com.cynorix.main.data.model.voucher

data class Data(
    val uri: String
){
    override fun toString(): String {
        return "Data(uri=$uri)"
    }
}
