/*
 * Describes one saved payment card as Gson reads it from JSON, with each snake_case key mapped to
 * a camelCase property by @SerializedName. Because the class extends PaymentMethod, a card can be
 * used wherever that base type is expected.
 */
package com.cynorix.main.data.model.cards

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption

data class CardsCard(
    @SerializedName("card_id")
    val cardId: String = "",
    @SerializedName("bin")
    val bin: String = "",
    @SerializedName("last_digits")
    val lastDigits: String = "",
    @SerializedName("expiry")
    val expiry: String = "",
    @SerializedName("card_issuer")
    val cardIssuer: String = "",
    @SerializedName("card_brand")
    val cardBrand: String = "",
    @SerializedName("bank")
    val bank: String? = "",
    @SerializedName("expired")
    val expired: Boolean = false,
    @SerializedName("card_type")
    val cardType: String = "",
    @SerializedName("from")
    val from: String? = "",
    @SerializedName("category")
    val category: String? = "",
    @SerializedName("segment")
    val segment: String? = "",
    @SerializedName("card_account_id")
    val cardAccountId: String? = "",
    @SerializedName("is_favourite")
    val isFavourite: Boolean = false,
    @SerializedName("card_color")
    val cardColor: String = "",
    @SerializedName("bank_logo")
    val bankLogo: String? = "",
    @SerializedName("issuer_logo")
    val issuerLogo: String = "",
    @SerializedName("issuer_background_logo")
    val issuerBackgroundLogo: String = "",
    @SerializedName("cvv_type")
    val cvvType: String? = "",
    var installments: ArrayList<InstallmentOption>? = null,
    @SerializedName("card_art")
    val cardArt: CardArt?,
    @SerializedName("image_card")
    var imageCard:String? = null

) : PaymentMethod()
