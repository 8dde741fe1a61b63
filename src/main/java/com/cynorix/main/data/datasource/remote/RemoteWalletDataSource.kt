/*
 * Implements WalletDataSource on top of ApiService, returning each endpoint's result in one of two
 * shapes. The suspend methods await a Retrofit Response and copy its success flag, HTTP code, and
 * either body or error-body text into a new ResponseResult. Any exception is caught, logged
 * through LogUtil, and turned into a failed result. The Flow methods are cold: each one calls the
 * endpoint only when collected, emits what the getBody extension returns, and has no try/catch, so
 * exceptions reach the collector. getCards re-parses its untyped body with the shared Gson
 * instance, and getCardArt builds a cache entity from the body and a TTL header.
 */
package com.cynorix.main.data.datasource.remote

import com.google.gson.Gson
import com.cynorix.main.data.datasource.WalletDataSource
import com.cynorix.main.data.model.accounts.AccountsResponse
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse
import com.cynorix.main.data.model.cancellation.CancellationRequest
import com.cynorix.main.data.model.cancellation.CancellationResponse
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.cards.CardArtEntity
import com.cynorix.main.data.model.cards.CardArtImageDto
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
import com.cynorix.main.data.service.ApiService
import com.cynorix.main.extensions.getBody
import com.cynorix.text.LogUtil
import com.cynorix.text.StringBuilders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Holds no mutable state of its own; apiService and the Gson instance are only read, so calls do
 * not depend on each other's order.
 */
internal class RemoteWalletDataSource(
    private val apiService: ApiService
) : WalletDataSource {

    /**
     * Used only by getCards, which serializes the untyped response body back to JSON and parses it
     * again into a concrete card type.
     */
    private val gson = Gson()

    suspend override fun getRSA(): ResponseResult<String> {
        // The result starts empty and is filled field by field, so any field not reached before an
        // exception keeps its default value.
        val responseResult = ResponseResult<String>()
        try {
            // awaitResponse suspends until the call completes and returns HTTP error statuses as a
            // Response rather than throwing, so only transport or conversion problems reach the
            // catch block.
            val response: Response<String> = apiService.getRSAcertificate().awaitResponse()
            responseResult.isSuccessful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
            } else {
                // errorBody() can be null; the safe call then yields null, and toString() turns it
                // into the text "null", so error is never a Kotlin null on this path.
                responseResult.error = response.errorBody()?.string().toString()
            }

        } catch (e: Exception) {
            // An exception thrown by awaitResponse leaves code at its default. One thrown while
            // reading the error body comes after code was set, so the real HTTP code is kept.
            responseResult.isSuccessful = false
            // A null exception message becomes the text "null" here, for the same reason as the
            // error-body case above.
            responseResult.error = e.message.toString()
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred on RSACertificate request: "),
                javaClass.simpleName,
                e
            )
        }

        return responseResult
    }

    override fun getBNPLDiscovery(): Flow<List<BNPLDiscoveryItemResponse>> {
       // Nothing is requested until the flow is collected, and each new collection sends the
       // request again.
       return flow { emit(apiService.getBNPLDiscovery().getBody()) }
    }

    override suspend fun getAccounts(): ResponseResult<AccountsResponse> {
        val responseResult = ResponseResult<AccountsResponse>()
        try {
            val response: Response<AccountsResponse> = apiService.getAccounts().awaitResponse()
            responseResult.isSuccessful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
            } else {
                // isSuccessful is already false from the assignment above; setting it again does
                // not change the result.
                responseResult.isSuccessful = false
                responseResult.error = response.errorBody()?.string().toString()
            }

        } catch (e: Exception) {
            responseResult.isSuccessful = false
            responseResult.error = e.message.toString()
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred on accounts request: "),
                javaClass.simpleName,
                e
            )
        }

        return responseResult
    }

    suspend override fun getCards(onlyBankCards: Boolean): ResponseResult<List<CardsCard>> {
        val responseResult: ResponseResult<List<CardsCard>> = ResponseResult<List<CardsCard>>()

        try {
            // The body is typed as a star projection because the endpoint may return two different
            // JSON shapes, which are told apart below.
            val response: Response<*> = apiService.getCards(onlyBankCards).awaitResponse()
            responseResult.isSuccessful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                // The body is either a plain list of cards or an object wrapping them
                if (response.body() is List<*>) {
                    // The untyped body is serialized back to JSON and parsed as an array of
                    // CardsCard, then turned into a list. For example, a body holding two card
                    // objects yields a list of size two.
                    responseResult.response =
                        gson.fromJson<Array<CardsCard>>(
                            gson.toJson(response.body()),
                            Array<CardsCard>::class.java
                        ).toList()
                } else {
                    // For the wrapping object, the same JSON round trip produces a CardsResponse.
                    // A null body serializes to "null" and parses to a null object, so reading
                    // cards throws and the catch block marks the request as failed.
                    val cardsResponse = gson.fromJson<CardsResponse>(
                        gson.toJson(
                            response.body()
                        ), CardsResponse::class.java
                    )
                    responseResult.response = cardsResponse.cards
                }
            } else {
                responseResult.isSuccessful = false
                responseResult.error = response.errorBody()?.string().toString()
            }

        } catch (e: Exception) {
            responseResult.isSuccessful = false
            responseResult.error = e.message.toString()
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred on cards request: "),
                javaClass.simpleName,
                e
            )
        }

        return responseResult
    }

    /**
     * Unlike the ResponseResult methods, this has no try/catch, so network errors and a malformed
     * TTL header propagate to the caller.
     */
    override suspend fun getCardArt(cardId: String): CardArtEntity {
        val response: Response<CardArtImageDto> = apiService.getCardArt(cardId)
        val entity: CardArtEntity
        if (response.isSuccessful) {
            val body: CardArtImageDto? = response.body()
            // A missing body or a missing image both give an empty image string instead of null.
            val image: String = body?.image ?: ""
            val ttlHeader: String? = response.headers().get("TTL")
            // The TTL header is parsed as whole seconds: "TTL: 3600" gives 3600L, and no header
            // gives null. A non-numeric value makes toLong throw NumberFormatException.
            val ttlSeconds: Long? = if (ttlHeader != null) ttlHeader.toLong() else null
            entity = CardArtEntity(cardId, image, ttlSeconds)
        } else {
            // A failed response gives an entity with empty id and image and a TTL of 0. A success
            // without the header gives a null TTL, so callers can tell the two cases apart.
            entity = CardArtEntity("", "", 0L)
        }
        return entity
    }

    override fun getCancellationDetails(bankPaymentId: String): Flow<CancellationDetailsResponse> {
        // bankPaymentId is passed to the endpoint unchanged; the request is sent only when the
        // flow is collected.
        return flow { emit(apiService.getCancellationDetails(bankPaymentId).getBody()) }
    }

    suspend override fun getVoucher(referenceId: String): ResponseResult<VoucherResponse> {
        val responseResult = ResponseResult<VoucherResponse>()
        try {
            // Follows the same ResponseResult pattern as getRSA; the reference id is passed to the
            // endpoint unchanged.
            val response: Response<VoucherResponse> = apiService.getVoucher(referenceId)
                .awaitResponse()
            responseResult.isSuccessful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
            } else {
                responseResult.error = response.errorBody()?.string().toString()
            }

        } catch (e: Exception) {
            responseResult.isSuccessful = false
            responseResult.error = e.message.toString()
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred on voucher request: "),
                javaClass.simpleName,
                e
            )
        }

        return responseResult
    }

    override fun createNewPayment(request: PaymentsRequest): Flow<PaymentsResponse> {
        return flow {emit(apiService.postCreateNewPayment(request).getBody()) }
    }

    override fun parseRawQr(request: QrRequest): Flow<QrResponse> {
        return flow { emit(apiService.postRawQR(request).getBody()) }
    }

    suspend override fun getScratchAndWinPlayMode(request: ScratchAndWinPlayRequest): ResponseResult<ScratchAndWinPlayResponse> {
        val responseResult = ResponseResult<ScratchAndWinPlayResponse>()
        try {
            // This endpoint is a suspend function that returns a Response directly, so there is no
            // awaitResponse call; the error handling below is the same as in the other
            // ResponseResult methods.
            val response: Response<ScratchAndWinPlayResponse> =
                apiService.postScratchAndWinPlayMode(request)
            responseResult.isSuccessful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
            } else {
                responseResult.error = response.errorBody()?.string().toString()
            }

        } catch (e: Exception) {
            responseResult.isSuccessful = false
            responseResult.error = e.message.toString()
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred on cancellation request: "),
                javaClass.simpleName,
                e
            )
        }

        return responseResult
    }

    suspend override fun postCancellation(
        bankPaymentId: String,
        cancellationRequest: CancellationRequest
    ): ResponseResult<CancellationResponse> {
        val responseResult: ResponseResult<CancellationResponse> =
            ResponseResult<CancellationResponse>()
        try {
            val response: Response<CancellationResponse> =
                apiService.postCancellation(bankPaymentId, cancellationRequest).awaitResponse()
            responseResult.isSuccessful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
            } else {
                responseResult.error = response.errorBody()?.string().toString()
            }

        } catch (e: Exception) {
            responseResult.isSuccessful = false
            responseResult.error = e.message.toString()
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred on cancellation request: "),
                javaClass.simpleName,
                e
            )
        }

        return responseResult
    }

    override fun parseQRCancellation(
        bankPaymentId: String,
        qr: QrRequest
    ): Flow<QrCancellationResponse> {
        // The payment id and the QR request are both passed to the endpoint, and the parsed result
        // is emitted once per collection.
        return flow { emit(
            apiService.parseQRCancellation(bankPaymentId, qr).getBody()
        ) }
    }

    override fun postScratchAndWinRewardStatus(request: ScratchAndWinPlayRequest): Flow<ScratchAndWinRewardStatusResponse> {
        return flow { emit(apiService.postScratchAndWinRewardStatus(request).getBody()) }
    }

    override fun postScratchAndWinCashback(prizedId: String): Flow<ScratchAndWinCashbackResponse> {
        return flow { emit(apiService.postScratchAndWinCashback(prizedId).getBody()) }
    }

    override fun postScratchAndWinRewardClaimed(prizedId: String): Flow<Unit> {
        return flow {
            // The endpoint's return value is discarded. Unit is emitted only if this call returns
            // without throwing, so the single emission just signals that the call completed.
            apiService.postScratchAndWinRewardClaimed(prizedId)
            emit(Unit)
        }
    }

    override fun postPaymentsDiscovery(request: PaymentsDiscoveryRequest): Flow<RewardsResponse> {
        // Emits the rewards result for the given discovery request, once per collection.
        return flow { emit(apiService.postPaymentsDiscovery(request).getBody()) }
    }

    override fun getLastPayments(): Flow<List<ActivityItem>> {
        // The whole list is emitted as a single value rather than one item at a time.
        return flow { emit(apiService.getLastPayments().getBody()) }
    }

    override suspend fun getPaymentDetails(uuid: String): ResponseResult<PaymentsDetailsResponse> {
        val responseResult = ResponseResult<PaymentsDetailsResponse>()
        try {
            // Same wrapping as getRSA; uuid selects which payment's details are fetched.
            val response: Response<PaymentsDetailsResponse> = apiService.getPaymentDetails(uuid).awaitResponse()
            responseResult.isSuccessful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
            } else {
                responseResult.error = response.errorBody()?.string().toString()
            }
        } catch (e: Exception) {
            responseResult.isSuccessful = false
            responseResult.error = e.message.toString()
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred on payment details request: "),
                javaClass.simpleName,
                e
            )
        }
        return responseResult
    }

    suspend override fun installmentsOptions(request: InstallmentsRequest): ResponseResult<InstallmentsOptionsResponse> {
        val responseResult = ResponseResult<InstallmentsOptionsResponse>()
        try {
            // Same wrapping as getRSA; the request is sent as the body of the installments options
            // call.
            val response: Response<InstallmentsOptionsResponse> = apiService.installmentsOptions(request)
                .awaitResponse()
            responseResult.isSuccessful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
            } else {
                responseResult.error = response.errorBody()?.string().toString()
            }

        } catch (e: Exception) {
            responseResult.isSuccessful = false
            responseResult.error = e.message.toString()
            LogUtil.logError(e, StringBuilders.startBuilder("An error occurred on installments options request: "), javaClass.simpleName, e)
        }

        return responseResult
    }

    suspend override fun installmentsFinancingPlans(request: InstallmentsRequest): ResponseResult<InstallmentsFinancingResponse> {
        val responseResult = ResponseResult<InstallmentsFinancingResponse>()
        try {
            // This uses the same InstallmentsRequest type as installmentsOptions but calls a
            // different endpoint, which returns financing plans.
            val response: Response<InstallmentsFinancingResponse> = apiService.installmentsFinancingPlans(request)
                .awaitResponse()
            responseResult.isSuccessful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
            } else {
                responseResult.error = response.errorBody()?.string().toString()
            }
        } catch (e: Exception) {
            responseResult.isSuccessful = false
            responseResult.error = e.message.toString()
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred on installments financing plans request: "),
                javaClass.simpleName,
                e
            )
        }

        return responseResult
    }

    override fun getPaymentsIntentions(id: String): Flow<IntentionsResponse> {
        // Reading an intention goes through a Flow, while creating one below returns a
        // ResponseResult, so callers handle failures differently for the two.
        return flow { emit(apiService.getPaymentsIntentions(id).getBody()) }
    }

    suspend override fun createPaymentsIntentions(request: IntentionsRequest): ResponseResult<IntentionsResponse> {
        val responseResult = ResponseResult<IntentionsResponse>()
        try {
            // A non-2xx status keeps the HTTP code and the error-body text, so callers can inspect
            // why the creation was rejected.
            val response: Response<IntentionsResponse> = apiService.postCreatePaymentsIntentions(request)
                .awaitResponse()
            responseResult.isSuccessful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
            } else {
                responseResult.error = response.errorBody()?.string().toString()
            }

        } catch (e: Exception) {
            responseResult.isSuccessful = false
            responseResult.error = e.message.toString()
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred on intention request: "), javaClass.simpleName,
                e
            )
        }
        return responseResult
    }

    override fun getCvvViaApi(cardId: String): Flow<CvvResponse> {
        // Each collection sends a new request for the card's CVV; nothing is cached here.
        return flow { emit(apiService.getCvvViaApi(cardId).getBody()) }
    }

}
