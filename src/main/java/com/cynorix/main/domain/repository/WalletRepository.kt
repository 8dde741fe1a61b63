/*
 * Declares the wallet's payment, cancellation, installment, card and prize operations on top of
 * the account and card fetches it inherits from WalletBaseRepository. The methods take two shapes:
 * plain functions that return a Flow for the caller to collect, and suspend functions that return
 * a single ResponseResult. Set against ApiService, each endpoint declared there as a Call appears
 * here as a suspend ResponseResult. Most endpoints declared there as suspend appear here as Flows.
 */
package com.cynorix.main.domain.repository

import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse
import com.cynorix.main.data.model.cancellation.CancellationRequest
import com.cynorix.main.data.model.cancellation.CancellationResponse
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.cards.CardArtEntity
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
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.model.rewards.PaymentsDiscoveryRequest
import com.cynorix.main.data.model.rewards.RewardsResponse
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinCashbackResponse
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayRequest
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayResponse
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinRewardStatusResponse
import com.cynorix.main.data.model.voucher.VoucherResponse
import kotlinx.coroutines.flow.Flow

interface WalletRepository : WalletBaseRepository {

    /**
     * Exposes the GET payments listing as a stream of ActivityItem lists.
     */
    fun getLastPayments(): Flow<List<ActivityItem>>

    fun createNewPayment(request: PaymentsRequest) : Flow<PaymentsResponse>

    /**
     * The id is named uuid here, while the matching endpoint names the same path value
     * bank_payment_id.
     */
    suspend fun getPaymentDetails(uuid: String) : ResponseResult<PaymentsDetailsResponse>

    fun getPaymentsIntentions(id: String) : Flow<IntentionsResponse>

    suspend fun createPaymentsIntentions(
        request: IntentionsRequest
    ) : ResponseResult<IntentionsResponse>

    fun postPaymentsDiscovery(
        request: PaymentsDiscoveryRequest
    ): Flow<RewardsResponse>

    /**
     * Takes the raw QR text as a String, whereas ApiService.postRawQR takes a QrRequest;
     * parseQRCancellation below takes a QrRequest directly.
     */
    fun parseRawQr(qrBody: String) : Flow<QrResponse>

    suspend fun installmentsOptions(request: InstallmentsRequest) : ResponseResult<InstallmentsOptionsResponse>

    suspend fun installmentsFinancingPlans(request: InstallmentsRequest) : ResponseResult<InstallmentsFinancingResponse>

    /**
     * Returns the text of the crypto/pem endpoint, whose body is typed as a String.
     */
    suspend fun getRSA() : ResponseResult<String>

    suspend fun getVoucher(referenceId: String) : ResponseResult<VoucherResponse>

    fun getCancellationDetails(bankPaymentId: String) : Flow<CancellationDetailsResponse>

    fun parseQRCancellation(bankPaymentId: String, qrRequest: QrRequest): Flow<QrCancellationResponse>

    suspend fun postCancellation(bankPaymentId: String, cancellationRequest: CancellationRequest): ResponseResult<CancellationResponse>

    fun getCvvViaApi(cardId: String): Flow<CvvResponse>

    /**
     * Shares its signature with CardArtRepository.getCardArt and returns the entity model, not the
     * network DTO.
     */
    suspend fun getCardArt(cardId: String): CardArtEntity?

    fun getBNPLDiscovery() : Flow<List<BNPLDiscoveryItemResponse>>

    fun postScrathAndWinRewardStatus(request: ScratchAndWinPlayRequest): Flow<ScratchAndWinRewardStatusResponse>

    /**
     * Emits Unit because the claim endpoint declares no response body.
     */
    fun postScratchAndWinRewardClaimed(prizeId: String): Flow<Unit>

    /**
     * The only prize operation declared as a suspend function returning ResponseResult instead of
     * a Flow.
     */
    suspend fun getScratchAndWinPlayMode(request: ScratchAndWinPlayRequest): ResponseResult<ScratchAndWinPlayResponse>

    fun postScratchAndWinCashback(prizeId: String): Flow<ScratchAndWinCashbackResponse>
}
