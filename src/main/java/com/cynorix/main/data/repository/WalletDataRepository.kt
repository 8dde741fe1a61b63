/*
 * Implements WalletRepository by picking one WalletDataSource at construction and forwarding every
 * call to it unchanged, so the local and remote modes share one interface. Suspend methods return
 * the data source's ResponseResult for single requests, while non-suspend methods hand back its
 * Flow for callers to collect. Only parseRawQr reshapes its input, wrapping raw text into a
 * QrRequest before the call. No state is held besides the chosen source, and no call order is
 * required.
 */
package com.cynorix.main.data.repository

import com.cynorix.main.data.datasource.WalletDataSource
import com.cynorix.main.data.model.accounts.AccountsResponse
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse
import com.cynorix.main.data.model.cancellation.CancellationRequest
import com.cynorix.main.data.model.cancellation.CancellationResponse
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.cards.CardArtEntity
import com.cynorix.main.data.model.cards.CardsCard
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
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.launcher.CynoRix
import kotlinx.coroutines.flow.Flow

/**
 * Both sources must be supplied even though only one is kept; the other is used only inside init
 * and is not stored.
 */
class WalletDataRepository(
    remoteDataSource: WalletDataSource,
    localDataSource: WalletDataSource,
) : WalletRepository {

    /**
     * Fixed after init, and every override reads it, so all calls on one instance reach the same
     * source.
     */
    private val dataSource: WalletDataSource

    /**
     * The source is chosen once, when the object is built, from CynoRix.FLOW_WITH_MOCKS. Changing
     * the flag later does not affect existing instances; only repositories built after the change,
     * such as a new WalletRepositoryProvider.provide() result, pick up the new value.
     */
    init {
        dataSource = if (CynoRix.FLOW_WITH_MOCKS) {
            localDataSource
        } else {
            remoteDataSource
        }
    }

    /**
     * Returns the data source's ResponseResult untouched, so the success or failure state is
     * decided there, not here.
     */
    override suspend fun getRSA(): ResponseResult<String> {
       return dataSource.getRSA()
    }

    /**
     * onlyBankCards is passed through as given, so any filtering of the card list happens in the
     * data source.
     */
    override suspend fun getCards(onlyBankCards: Boolean): ResponseResult<List<CardsCard>> {
        return dataSource.getCards(onlyBankCards)
    }

    override suspend fun createPaymentsIntentions(request: IntentionsRequest): ResponseResult<IntentionsResponse> {
        return dataSource.createPaymentsIntentions(request)
    }

    /**
     * Creating an intention is a suspend call, but looking one up by id returns a Flow from the
     * data source.
     */
    override fun getPaymentsIntentions(id: String): Flow<IntentionsResponse> {
        return dataSource.getPaymentsIntentions(id)
    }

    override suspend fun installmentsFinancingPlans(request: InstallmentsRequest): ResponseResult<InstallmentsFinancingResponse> {
        return dataSource.installmentsFinancingPlans(request)
    }

    override suspend fun installmentsOptions(request: InstallmentsRequest): ResponseResult<InstallmentsOptionsResponse> {
        return dataSource.installmentsOptions(request)
    }

    override fun createNewPayment(request: PaymentsRequest): Flow<PaymentsResponse> {
        return dataSource.createNewPayment(request)
    }

    override suspend fun getPaymentDetails(uuid: String): ResponseResult<PaymentsDetailsResponse> {
        return dataSource.getPaymentDetails(uuid)
    }

    override fun postPaymentsDiscovery(request: PaymentsDiscoveryRequest): Flow<RewardsResponse> {
        return dataSource.postPaymentsDiscovery(request)
    }

    override fun getLastPayments(): Flow<List<ActivityItem>> {
        return dataSource.getLastPayments()
    }

    /**
     * Card art here comes from the wallet data source, a separate path from
     * InternalDataRepositoryCardArt, which reads InternalDataSourceCardArt.
     */
    override suspend fun getCardArt(cardId: String): CardArtEntity? {
        return dataSource.getCardArt(cardId)
    }

    /**
     * Example: a scanned payload string s becomes QrRequest(s), the same request type that
     * parseQRCancellation takes ready-made from its caller.
     */
    override fun parseRawQr(qrBody: String): Flow<QrResponse> {
        val request = QrRequest(qrBody)

        return dataSource.parseRawQr(request)
    }

    override suspend fun getAccounts(): ResponseResult<AccountsResponse> {
        return dataSource.getAccounts()
    }

    override fun getBNPLDiscovery(): Flow<List<BNPLDiscoveryItemResponse>> {
        return dataSource.getBNPLDiscovery()
    }

    override suspend fun getScratchAndWinPlayMode(request: ScratchAndWinPlayRequest): ResponseResult<ScratchAndWinPlayResponse> {
        return dataSource.getScratchAndWinPlayMode(request)
    }

    /**
     * Forwards to the data source's postScratchAndWinRewardStatus, using the same
     * ScratchAndWinPlayRequest type as getScratchAndWinPlayMode.
     */
    override fun postScrathAndWinRewardStatus(request: ScratchAndWinPlayRequest): Flow<ScratchAndWinRewardStatusResponse> {
        return dataSource.postScratchAndWinRewardStatus(request)
    }

    /**
     * The cashback and claim calls are keyed only by prizeId, and the claim Flow emits Unit, so it
     * carries no payload.
     */
    override fun postScratchAndWinCashback(prizeId: String): Flow<ScratchAndWinCashbackResponse> {
        return dataSource.postScratchAndWinCashback(prizeId)
    }

    override fun postScratchAndWinRewardClaimed(prizeId: String): Flow<Unit> {
        return dataSource.postScratchAndWinRewardClaimed(prizeId)
    }

    /**
     * The CVV is fetched through the chosen wallet source, separately from the CVV records kept by
     * InternalDataRepository.
     */
    override fun getCvvViaApi(cardId: String): Flow<CvvResponse> {
        return dataSource.getCvvViaApi(cardId)
    }

    override suspend fun getVoucher(referenceId: String): ResponseResult<VoucherResponse> {
        return dataSource.getVoucher(referenceId)
    }

    /**
     * All three cancellation calls use bankPaymentId as the key: parsing a cancellation QR and
     * reading the details return Flows, while posting the cancellation is a suspend call with a
     * ResponseResult.
     */
    override fun parseQRCancellation(bankPaymentId: String, qrRequest: QrRequest): Flow<QrCancellationResponse> {
        return dataSource.parseQRCancellation(bankPaymentId, qrRequest)
    }

    override suspend fun postCancellation(bankPaymentId: String, cancellationRequest: CancellationRequest): ResponseResult<CancellationResponse> {
        return dataSource.postCancellation(bankPaymentId, cancellationRequest)
    }

    override fun getCancellationDetails(bankPaymentId: String): Flow<CancellationDetailsResponse> {
        return dataSource.getCancellationDetails(bankPaymentId)
    }
}
