/*
 * Stands in for the wallet network layer by turning fixed strings stored on CynoRix.session into
 * response objects with one shared Gson instance. Methods returning Flow are cold: the session
 * field is read and parsed only when the flow is collected, and again on each collection. Suspend
 * methods parse at once and wrap the object in a hand-built ResponseResult marked successful. The
 * session fields must therefore be filled before a suspend call runs or a flow is collected. Only
 * getCards catches parse errors; in every other method a Gson exception reaches the caller or the
 * collector.
 */
package com.cynorix.main.data.datasource.local

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cynorix.main.data.datasource.WalletDataSource
import com.cynorix.main.data.model.accounts.AccountsResponse
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse
import com.cynorix.main.data.model.cancellation.CancellationRequest
import com.cynorix.main.data.model.cancellation.CancellationResponse
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.cards.CardArtEntity
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.cards.CardsResponse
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
import com.cynorix.main.launcher.CynoRix

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Serves every WalletDataSource call from JSON strings held on CynoRix.session instead of the
 * network. Request arguments and ids are never read, so every call returns the same stored answer.
 */
class LocalWalletDataSource: WalletDataSource {

    /**
     * One Gson is reused for every parse; it keeps no per-call state, so concurrent calls can
     * share it.
     */
    private val gson: Gson = Gson()

    /**
     * The session string is read inside the flow block, so a value changed after this call but
     * before collection is the one parsed.
     */
    override fun createNewPayment(request: PaymentsRequest): Flow<PaymentsResponse> = flow {
        emit(gson.fromJson(CynoRix.session.jsonNewPayment, PaymentsResponse::class.java))
    }

    override suspend fun createPaymentsIntentions(request: IntentionsRequest): ResponseResult<IntentionsResponse> {
        val result = ResponseResult<IntentionsResponse>()
        // code is left at its default here; only getCards and postCancellation set it to 200.
        result.isSuccessful = true
        result.response = gson.fromJson(CynoRix.session.jsonIntentionsResponse, IntentionsResponse::class.java)
        return result
    }

    override suspend fun getAccounts(): ResponseResult<AccountsResponse> {
        val result = ResponseResult<AccountsResponse>()
        result.isSuccessful = true
        result.response = gson.fromJson(CynoRix.session.jsonAccounts, AccountsResponse::class.java)
        return result
    }

    override fun getBNPLDiscovery(): Flow<List<BNPLDiscoveryItemResponse>> {
        // A TypeToken is needed because a plain Class cannot carry the List element type after
        // erasure; the Type is built when the method is called, but the JSON is parsed only on
        // collection.
        val listType = object : TypeToken<ArrayList<BNPLDiscoveryItemResponse?>?>() {}.type
        return flow {
            emit(gson.fromJson(CynoRix.session.jsonBNPLDiscovery, listType))
        }
    }

    override fun getCancellationDetails(bankPaymentId: String): Flow<CancellationDetailsResponse> = flow {
        emit(gson.fromJson(CynoRix.session.jsonCancellationDetails, CancellationDetailsResponse::class.java))
    }

    /**
     * The parsed entity is returned bare, without a ResponseResult, so a malformed jsonCardArt
     * throws straight to the caller.
     */
    override suspend fun getCardArt(cardId: String): CardArtEntity {
        return gson.fromJson(CynoRix.session.jsonCardArt, CardArtEntity::class.java)
    }

    override suspend fun getCards(onlyBankCards: Boolean): ResponseResult<List<CardsCard>> {
        val res = ResponseResult<List<CardsCard>>()
        res.isSuccessful = true
        // code and isSuccessful are set before parsing, so a failure below has to reset
        // isSuccessful but leaves code at 200.
        res.code = 200
        try {
            // The stored cards JSON is either a bare array or a wrapping CardsResponse.
            res.response = (
                gson.fromJson<Any>(CynoRix.session.jsonCards, Any::class.java)).let {
                    // Parsing into Any yields Gson's untyped tree: a JSON array becomes a List and
                    // an object becomes a map. Each branch writes that tree back to JSON and
                    // parses it again into the real type. For example, an array of two cards gives
                    // a List of size 2, then Array<CardsCard> of 2, then a two-item list; an
                    // object is read as CardsResponse and only its cards field is returned.
                    if (it is List<*>) {
                        gson.fromJson(
                            gson.toJson(it), Array<CardsCard>::class.java
                        ).toList()
                    } else {
                        gson.fromJson(
                            gson.toJson(it),
                            CardsResponse::class.java
                        ).cards
                    }
                }
        } catch (e: Exception) {
            // Any exception from either parse ends up here. error becomes the text "null" when the
            // exception carries no message, because toString is called on the nullable message.
            res.isSuccessful = false
            res.error = e.message.toString()
        }
        return res
    }

    override fun getCvvViaApi(cardId: String): Flow<CvvResponse> = flow {
        emit(gson.fromJson(CynoRix.session.jsonCvv, CvvResponse::class.java))
    }

    /**
     * The same erasure reason as getBNPLDiscovery applies; each collection re-reads
     * jsonLastPayments.
     */
    override fun getLastPayments(): Flow<List<ActivityItem>> {
        val listType = object : TypeToken<ArrayList<ActivityItem?>?>() {}.type
        return flow {
            emit(gson.fromJson(CynoRix.session.jsonLastPayments, listType))
        }
    }

    override suspend fun getPaymentDetails(uuid: String): ResponseResult<PaymentsDetailsResponse> {
        val res = ResponseResult<PaymentsDetailsResponse>()
        res.isSuccessful = true
        res.response =
            gson.fromJson(CynoRix.session.jsonPaymentDetails, PaymentsDetailsResponse::class.java)
        return res
    }

    /**
     * This reads jsonIntentionsResponseDueEmpty, a different field from the jsonIntentionsResponse
     * used by createPaymentsIntentions, so fetching and creating intentions can return different
     * contents.
     */
    override fun getPaymentsIntentions(id: String): Flow<IntentionsResponse> = flow {
        emit(gson.fromJson(CynoRix.session.jsonIntentionsResponseDueEmpty, IntentionsResponse::class.java))
    }

    /**
     * The RSA value is passed through as a raw string with no Gson parsing, so its format is
     * whatever the session holds.
     */
    override suspend fun getRSA(): ResponseResult<String> {
        val result = ResponseResult<String>()
        result.isSuccessful = true
        result.response = CynoRix.session.stringRSA
        return result
    }

    override suspend fun getScratchAndWinPlayMode(request: ScratchAndWinPlayRequest): ResponseResult<ScratchAndWinPlayResponse> {
        val result = ResponseResult<ScratchAndWinPlayResponse>()
        result.isSuccessful = true
        result.response = gson.fromJson(CynoRix.session.jsonScratchAndWinPlayResponse, ScratchAndWinPlayResponse::class.java)
        return result
    }

    override suspend fun getVoucher(referenceId: String): ResponseResult<VoucherResponse> {
        val result = ResponseResult<VoucherResponse>()
        result.isSuccessful = true
        result.response = gson.fromJson(CynoRix.session.jsonVoucherResponse, VoucherResponse::class.java)
        return result
    }

    override suspend fun installmentsFinancingPlans(request: InstallmentsRequest): ResponseResult<InstallmentsFinancingResponse> {
        val result = ResponseResult<InstallmentsFinancingResponse>()
        result.isSuccessful = true
        result.response = gson.fromJson(CynoRix.session.jsonInstallmentsFinancingPlans, InstallmentsFinancingResponse::class.java)
        return result
    }

    override suspend fun installmentsOptions(request: InstallmentsRequest): ResponseResult<InstallmentsOptionsResponse> {
        val result = ResponseResult<InstallmentsOptionsResponse>()
        result.isSuccessful = true
        result.response = gson.fromJson(CynoRix.session.jsonInstallmentsOptions, InstallmentsOptionsResponse::class.java)
        return result
    }

    override fun parseQRCancellation(
        bankPaymentId: String,
        qr: QrRequest
    ): Flow<QrCancellationResponse> = flow {
        emit(gson.fromJson(CynoRix.session.jsonQrCancellationResponse, QrCancellationResponse::class.java))
    }

    /**
     * Whatever the QR content, this always answers with jsonClosedQR.
     */
    override fun parseRawQr(request: QrRequest): Flow<QrResponse> = flow {
        emit(gson.fromJson(CynoRix.session.jsonClosedQR, QrResponse::class.java))
    }

    override suspend fun postCancellation(
        bankPaymentId: String,
        cancellationRequest: CancellationRequest
    ): ResponseResult<CancellationResponse> {
        val res = ResponseResult<CancellationResponse>()
        res.isSuccessful = true
        res.code = 200
        // Like getCards, this sets code to 200, but without a try block, so a parse error escapes
        // instead of being recorded in the result.
        res.response =
            gson.fromJson(CynoRix.session.jsonCancellationResponse, CancellationResponse::class.java)
        return res
    }

    override fun postPaymentsDiscovery(request: PaymentsDiscoveryRequest): Flow<RewardsResponse> = flow {
        emit(gson.fromJson(CynoRix.session.jsonRewards, RewardsResponse::class.java))
    }

    override fun postScratchAndWinCashback(prizedId: String): Flow<ScratchAndWinCashbackResponse> = flow {
        emit(gson.fromJson(CynoRix.session.jsonScratchAndWinCashbackResponse, ScratchAndWinCashbackResponse::class.java))
    }

    /**
     * This is the only method that does not touch CynoRix.session; collecting it emits a single
     * Unit.
     */
    override fun postScratchAndWinRewardClaimed(prizedId: String): Flow<Unit> = flow {
        emit(Unit)
    }

    /**
     * The play-request type is reused here, but it is ignored like every other argument, and the
     * answer always comes from jsonScratchAndWinRewardStatus.
     */
    override fun postScratchAndWinRewardStatus(request: ScratchAndWinPlayRequest): Flow<ScratchAndWinRewardStatusResponse> = flow {
        emit(gson.fromJson(CynoRix.session.jsonScratchAndWinRewardStatus, ScratchAndWinRewardStatusResponse::class.java))
    }

}
