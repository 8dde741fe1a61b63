/*
 * Declares the HTTP endpoints for payments, cancellations, installments, cards, accounts and prize
 * play as a Retrofit interface, whose implementation Retrofit generates from the annotations.
 * Paths have no leading slash, so each one resolves against the client's base URL. Methods that
 * return Call send nothing until the caller executes or enqueues them. Suspend methods run the
 * request when awaited and hand back the Response, so the caller checks the status and reads the
 * body from it.
 */
package com.cynorix.main.data.service

import com.cynorix.main.data.model.accounts.AccountsResponse
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse
import com.cynorix.main.data.model.cancellation.CancellationRequest
import com.cynorix.main.data.model.cancellation.CancellationResponse
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.cards.CardArtImageDto
import com.cynorix.main.data.model.cvv.CvvResponse
import com.cynorix.main.data.model.installments.InstallmentsFinancingResponse
import com.cynorix.main.data.model.installments.InstallmentsOptionsResponse
import com.cynorix.main.data.model.installments.InstallmentsRequest
import com.cynorix.main.data.model.intentions.IntentionsRequest
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.data.model.loan.BNPLDiscoveryItemResponse
import com.cynorix.main.data.model.payments.PaymentsDetailsResponse
import com.cynorix.main.data.model.payments.PaymentsRequest
import com.cynorix.main.data.model.payments.PaymentsResponse
import com.cynorix.main.data.model.qr.QrRequest
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.data.model.rewards.PaymentsDiscoveryRequest
import com.cynorix.main.data.model.rewards.RewardsResponse
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinCashbackResponse
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayRequest
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayResponse
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinRewardStatusResponse
import com.cynorix.main.data.model.voucher.VoucherResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Internal limits use of these endpoints to this Kotlin module.
 */
internal interface ApiService {

    // region Payments API
    @POST("payments")
    suspend fun postCreateNewPayment(
        @Body post: PaymentsRequest
    ) : Response<PaymentsResponse>

    /**
     * Retrofit fills {bank_payment_id} from bankPaymentId and URL-encodes it by default; the
     * cancellation endpoints below name the payment by the same id.
     */
    @GET("payments/{bank_payment_id}")
    fun getPaymentDetails(
        @Path("bank_payment_id") bankPaymentId: String
    ) : Call<PaymentsDetailsResponse>

    /**
     * The stored intention is looked up by the id returned when it was created.
     */
    @GET("payments/intentions/{intention_id}")
    suspend fun getPaymentsIntentions(
        @Path("intention_id") id: String
    ) : Response<IntentionsResponse>

    /**
     * Unlike the suspend lookup above, creation returns a Call that stays idle until executed or
     * enqueued.
     */
    @POST("payments/intentions")
    fun postCreatePaymentsIntentions(
        @Body request: IntentionsRequest
    ) : Call<IntentionsResponse>

    /**
     * The scanned QR is posted wrapped in a QrRequest; parseQRCancellation posts the same body
     * type, but tied to one payment id.
     */
    @POST("payments/qr")
    suspend fun postRawQR(
        @Body post: QrRequest
    ) : Response<QrResponse>

    /**
     * Both installment calls post the same InstallmentsRequest to different endpoints, so one
     * request object can serve the options lookup and the financing lookup.
     */
    @POST("payments/installments_options")
    fun installmentsOptions(
        @Body post: InstallmentsRequest
    ) : Call<InstallmentsOptionsResponse>

    @POST("payments/installments_financing")
    fun installmentsFinancingPlans(
        @Body post: InstallmentsRequest
    ) : Call<InstallmentsFinancingResponse>

    /**
     * The response body is typed as a plain String rather than a model.
     */
    @GET("crypto/pem")
    fun getRSAcertificate() : Call<String>

    @GET("payments/vouchers/{reference_id}")
    fun getVoucher(
        @Path("reference_id") referenceId: String
    ): Call<VoucherResponse>

    /**
     * Reads the cancellation data for one existing payment, keyed by its bank payment id.
     */
    @GET("payments/{bank_payment_id}/cancellation_details")
    suspend fun getCancellationDetails(
        @Path("bank_payment_id") bankPaymentId: String
    ) : Response<CancellationDetailsResponse>

    /**
     * Takes both a path id and a body, so the QR scanned for cancellation is parsed in the context
     * of a single payment.
     */
    @POST("payments/{bank_payment_id}/qr_cancellation")
    suspend fun parseQRCancellation(
        @Path("bank_payment_id") bankPaymentId: String,
        @Body qr: QrRequest
    ) : Response<QrCancellationResponse>

    /**
     * This submits the cancellation, and as a Call nothing is sent until the caller runs it.
     */
    @POST("payments/{bank_payment_id}/cancellation")
    fun postCancellation(
        @Path("bank_payment_id") bankPaymentId: String,
        @Body request: CancellationRequest
    ) : Call<CancellationResponse>

    /**
     * Posted under the payments path but answered with RewardsResponse.
     */
    @POST("payments/discovery")
    suspend fun postPaymentsDiscovery(
        @Body request: PaymentsDiscoveryRequest
    ): Response<RewardsResponse>
    // endregion

    // region Basic API
    @GET("accounts")
    fun getAccounts() : Call<AccountsResponse>

    @GET("cards")
    fun getCards(@Query("only_my_bank_cards") onlyBankCards: Boolean) : Call<Any>

    @GET("cards/{card_id}/cvv")
    suspend fun getCvvViaApi(
        @Path("card_id") cardId: String
    ) : Response<CvvResponse>

    /**
     * Returns the network CardArtImageDto, while WalletRepository.getCardArt exposes CardArtEntity
     * instead.
     */
    @GET("cards/{card_id}/art")
    suspend fun getCardArt(
        @Path("card_id") cardId: String
    ) : Response<CardArtImageDto>

    /**
     * This uses the same path as payment creation, but as a GET that returns a list of
     * ActivityItem.
     */
    @GET("payments")
    suspend fun getLastPayments() : Response<List<ActivityItem>>
    // endregion

    // region BNPL API
    @GET("bnpl/discovery")
    suspend fun getBNPLDiscovery(): Response<List<BNPLDiscoveryItemResponse>>
    // endregion

    // Scratch And Win
    @POST("gamification/partner/modo-play/prizes")
    suspend fun postScratchAndWinRewardStatus(
        @Body request: ScratchAndWinPlayRequest
    ): Response<ScratchAndWinRewardStatusResponse>

    /**
     * With no declared return type the call returns Unit, so no body is read, and without a
     * Response wrapper a failed status is thrown as an exception rather than returned.
     */
    @POST("gamification/partner/modo-play/prizes/{prize_id}/claim")
    suspend fun postScratchAndWinRewardClaimed(
        @Path("prize_id") prizeId: String
    )

    /**
     * Posts the same ScratchAndWinPlayRequest type as the prize status call, to a different path.
     */
    @POST("gamification/partner/modo-play/play")
    suspend fun postScratchAndWinPlayMode(
        @Body request: ScratchAndWinPlayRequest
    ): Response<ScratchAndWinPlayResponse>

    @POST("gamification/partner/prizes/{prize_id}/cashback")
    suspend fun postScratchAndWinCashback(
        @Path("prize_id") prizeId: String
    ): Response<ScratchAndWinCashbackResponse>
    // End of Scratch And Win
}
