/*
 * Declares the wallet's external data operations, on top of those inherited from
 * WalletBaseRepository. Calls come in two shapes. Suspend functions hand back one ResponseResult
 * wrapper that the caller unpacks. The other functions return a Flow, which the caller must
 * collect to receive values. Most calls are keyed by the id or request object passed in, and some
 * keys are shared between calls.
 */
package com.cynorix.main.data.datasource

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
import com.cynorix.main.domain.repository.WalletBaseRepository
import kotlinx.coroutines.flow.Flow

/**
 * This interface defines the contract for interacting with the external wallet data source.
 */
interface WalletDataSource : WalletBaseRepository {
    suspend fun getRSA(): ResponseResult<String>

    fun getLastPayments(): Flow<List<ActivityItem>>

    /**
     * This is the remote lookup that sits beside InternalDataSource.getCVV: it takes a card id and
     * yields CvvResponse values instead of a stored CVV row.
     */
    fun getCvvViaApi(cardId: String): Flow<CvvResponse>

    suspend fun createPaymentsIntentions(request: IntentionsRequest): ResponseResult<IntentionsResponse>

    fun getPaymentsIntentions(id: String): Flow<IntentionsResponse>

    fun createNewPayment(request: PaymentsRequest): Flow<PaymentsResponse>

    fun getCancellationDetails(bankPaymentId: String): Flow<CancellationDetailsResponse>

    /**
     * This call uses the same bankPaymentId key as getCancellationDetails and parseQRCancellation,
     * so all three address one payment.
     */
    suspend fun postCancellation(
        bankPaymentId: String,
        cancellationRequest: CancellationRequest
    ): ResponseResult<CancellationResponse>

    fun parseQRCancellation(bankPaymentId: String, qr: QrRequest): Flow<QrCancellationResponse>

    suspend fun getPaymentDetails(uuid: String): ResponseResult<PaymentsDetailsResponse>

    /**
     * installmentsOptions takes the same InstallmentsRequest type, so one request object can be
     * sent to both calls.
     */
    suspend fun installmentsFinancingPlans(request: InstallmentsRequest): ResponseResult<InstallmentsFinancingResponse>

    suspend fun installmentsOptions(request: InstallmentsRequest): ResponseResult<InstallmentsOptionsResponse>

    /**
     * postScratchAndWinRewardStatus takes the same request type, while the cashback and claimed
     * calls are keyed by prizedId instead.
     */
    suspend fun getScratchAndWinPlayMode(request: ScratchAndWinPlayRequest): ResponseResult<ScratchAndWinPlayResponse>

    fun postScratchAndWinCashback(prizedId: String): Flow<ScratchAndWinCashbackResponse>

    fun postScratchAndWinRewardStatus(request: ScratchAndWinPlayRequest): Flow<ScratchAndWinRewardStatusResponse>

    /**
     * The Flow carries Unit, so an emission only signals that the call went through and holds no
     * data.
     */
    fun postScratchAndWinRewardClaimed(prizedId: String): Flow<Unit>

    fun getBNPLDiscovery(): Flow<List<BNPLDiscoveryItemResponse>>

    /**
     * parseQRCancellation takes the same QrRequest type but also needs a bankPaymentId.
     */
    fun parseRawQr(request: QrRequest) : Flow<QrResponse>

    suspend fun getVoucher(referenceId: String): ResponseResult<VoucherResponse>

    /**
     * This returns the CardArtEntity type that InternalDataSourceCardArt stores, and null when no
     * entity is returned.
     */
    suspend fun getCardArt(cardId: String): CardArtEntity?

    fun postPaymentsDiscovery(request: PaymentsDiscoveryRequest): Flow<RewardsResponse>
}
