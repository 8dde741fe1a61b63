/*
 * Lists card issuers by lowercase name and maps an issuer name to its rounded logo drawable.
 */
package com.cynorix.main.data.model.cards

import com.cynorix.main.R

enum class CardIssuerType(var typeName: String?) {
    VISA("visa"),
    MASTER("master"),
    MAESTRO("maestro"),
    AMEX("american_express"),
    CABAL("cabal"),
    DINERS("diners");

    companion object {
        /**
         * Matches typeName exactly and case-sensitively, so "visa" yields ic_visa, while "VISA" or
         * an unlisted name yields null.
         */
        fun getRoundedIssuerLogo(cardIssuerName: String): Int? {
            return when (cardIssuerName) {
                VISA.typeName -> R.drawable.ic_visa
                MASTER.typeName -> R.drawable.ic_master
                MAESTRO.typeName -> R.drawable.ic_maestro
                AMEX.typeName -> R.drawable.ic_amex
                CABAL.typeName -> R.drawable.ic_cabal
                DINERS.typeName -> R.drawable.ic_diners
                else -> null
            }
        }
    }
}
