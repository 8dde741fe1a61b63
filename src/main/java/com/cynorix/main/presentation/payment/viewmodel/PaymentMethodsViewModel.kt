/*
 * Builds the list of payment methods offered for a QR payment from the session's accounts and
 * cards, plus loans, and checks them against the QR response's supported types and methods. Three
 * requests (BNPL discovery, installments and rewards) each set a completion flag, and the one that
 * finishes last triggers onSuccess. onSuccess orders the list and posts it through
 * paymentMethodsResult. Installments results pass through an internal LiveData watched by a
 * forever-observer, which onCleared removes. The class also exposes CVV lookups, from the
 * repository and from the API, and payment intention creation as separate LiveData states.
 */
package com.cynorix.main.presentation.payment.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynorix.main.R
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cards.CVV
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.cvv.CvvResponse
import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.installments.InstallmentsOptionsResponse
import com.cynorix.main.data.model.installments.InstallmentsRequest
import com.cynorix.main.data.model.intentions.IntentionsRequest
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.data.model.loan.BNPLDiscoveryItemResponse
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.qr.QrPaymentMethod
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.model.rewards.PaymentsDiscoveryRequest
import com.cynorix.main.data.model.rewards.RewardsResponse
import com.cynorix.main.domain.repository.CVVRepository
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.GetInstallmentsFinancingUseCase
import com.cynorix.main.domain.usecase.GetInstallmentsOptionsUseCase
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.state.InitStatePoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Takes the wallet and CVV repositories and the Payment whose qrValue and totalAmount are sent
 * with the installments and rewards requests.
 */
class PaymentMethodsViewModel(
    private val walletRepository: WalletRepository,
    private val cvvRepository: CVVRepository,
    private val payment: Payment,
) : ViewModel() {

    /**
     * Carries the final outcome: the ordered list from onSuccess, or a failure code from
     * onFailure.
     */
    private val _paymentMethodsResult: MutableLiveData<ResponseResult<List<PaymentMethod>>> = MutableLiveData()
    /**
     * Receives the installments use case results; installmentsObserver is attached to it, so every
     * posted value is handled by processInstallments on the main thread.
     */
    private val installmentsLiveData = MutableLiveData<ResponseResult<InstallmentsOptionsResponse>>()
    private val _paymentIntentionsResponseResult = MutableLiveData<ResponseResult<IntentionsResponse>>()
    /**
     * Filled in init with accounts, then cards, then loans. removeLoanPaymentMethod replaces the
     * whole list, so a reference taken earlier no longer reflects later removals.
     */
    var lsPaymentMethods = arrayListOf<PaymentMethod>()
        private set
    var indexPaymentMethodSelected: Int = 0
    var cardPaymentAllowed: Boolean = false
        private set
    var accountPaymentAllowed: Boolean = false
        private set
    private var installmentsLoaded: Boolean = false
    private var loanPaymentAllowed: Boolean = false
    var indexInstallmentSelected: Int = 0
    private val mutableCVVUiState = MutableLiveData<UiState<CVV?>>(UiState.Init())
    val cvvUiState: LiveData<UiState<CVV?>> = mutableCVVUiState

    private val mutableRewardsUiState = MutableLiveData<UiState<RewardsResponse>>(UiState.Init())
    val rewardsUiState: LiveData<UiState<RewardsResponse>> = mutableRewardsUiState

    /**
     * Completion flag checked by asyncCallsFinished, together with installmentsLoaded and
     * bnplDiscoveryLoaded; it is set whether rewards succeed or fail.
     */
    private var rewardsResponse: Boolean = false
    private var bnplDiscoveryLoaded: Boolean = false
    /**
     * Holds the first item of the discovery response; it stays null when the response is empty or
     * the request fails.
     */
    var bnplDiscoveryItemResponse: BNPLDiscoveryItemResponse? = null

    private val mutableCVVResponse = MutableLiveData<UiState<CvvResponse>>()

    /**
     * Kept in a field so that onCleared can remove this same instance.
     */
    private val installmentsObserver = Observer<ResponseResult<InstallmentsOptionsResponse>> { processInstallments(it) }

    init {
        lsPaymentMethods.removeAll(lsPaymentMethods)
        val qrResponse = CynoRix.session.qrResponse
        // When supportedPaymentTypes is null, all three flags stay false, so no account or card
        // gets enabled here and no loans are created.
        qrResponse.supportedPaymentTypes?.let {
            if (it.contains(PaymentMethod.CARD)) {
                cardPaymentAllowed = true
            }
            if (it.contains(PaymentMethod.ACCOUNT)) {
                accountPaymentAllowed = true
            }
            if (it.contains(PaymentMethod.LOAN)) {
                loanPaymentAllowed = true
            }
        }
        // The process calls fill lsPaymentMethods synchronously; the three get calls start
        // requests whose completion flags gate onSuccess.
        getBNPLDiscovery()
        processAccounts()
        processCards()
        processLoan()
        getInstallments()
        getRewards()
    }

    /**
     * onSuccess fires only when all three flags are true; every completion path checks this, so
     * the posting comes from whichever request finishes last.
     */
    private fun asyncCallsFinished(): Boolean {
        return installmentsLoaded && rewardsResponse && bnplDiscoveryLoaded
    }

    /**
     * Creates an empty installments list when there is none, so that processFinancingPlan can add
     * to it; other types are ignored.
     */
    private fun checkInstallmentsListState(paymentMethod: Any) {
        if (paymentMethod is CardsCard) {
            if (paymentMethod.installments == null) {
                paymentMethod.installments = arrayListOf()
            }
        }

        if (paymentMethod is Loan) {
            if (paymentMethod.installments == null) {
                paymentMethod.installments = arrayListOf()
            }
        }
    }

    /**
     * Disables every CREDIT or DEBIT card unless some plan's paymentMethodId matches its cardId.
     * For example, plans for ids A and B leave card C disabled even if processCards had enabled
     * it. The cast relies on items of these types being CardsCard.
     */
    private fun enableCardsDependingOnFinancingPlans(financingPlans: List<InstallmentOption>) {
        for (paymentMethod in lsPaymentMethods) {
            if (paymentMethod.type == PaymentMethod.CREDIT || paymentMethod.type == PaymentMethod.DEBIT) {
                val paymentMethodCard = paymentMethod as CardsCard
                paymentMethodCard.enabled = false
                for (financingPlan in financingPlans) {

                    if (paymentMethodCard.cardId == financingPlan.paymentMethodId) {
                        paymentMethodCard.enabled = true
                    }
                }
            }
        }
    }

    /**
     * On failure, loan methods are dropped and the flag is still set, so the list is posted
     * without them.
     */
    private fun getBNPLDiscovery() {
        if (loanPaymentAllowed) {
            viewModelScope.launch {
                walletRepository.getBNPLDiscovery()
                    .flowOn(Dispatchers.IO)
                    .catch {
                        Log.e(this.javaClass.simpleName, "An error occurred on BNPL Discovery request", it)
                        bnplDiscoveryItemResponse = null
                        removeLoanPaymentMethod()
                        bnplDiscoveryLoaded = true
                        if (asyncCallsFinished()) {
                            onSuccess()
                        }
                    }.collect {
                        bnplDiscoveryLoaded = true
                        // An empty response leaves bnplDiscoveryItemResponse unchanged.
                        if (it.isNotEmpty()) {
                            bnplDiscoveryItemResponse = it[0]
                        }
                        if (asyncCallsFinished()) {
                            onSuccess()
                        }
                    }
            }
        } else {
            // No request is made when loans aren't supported, so the flag is set at once.
            bnplDiscoveryLoaded = true
        }
    }

    /**
     * The observer is registered before any request, so the posted result reaches
     * processInstallments. With loans allowed, options are fetched. Otherwise, financing is
     * fetched only if installmentsFinancingEnable is set; if it isn't, nothing is fetched and the
     * step counts as done.
     */
    private fun getInstallments() {
        installmentsLiveData.observeForever(installmentsObserver)
        if (loanPaymentAllowed) {
            viewModelScope.launch {
                val result = GetInstallmentsOptionsUseCase(
                    InstallmentsRequest(payment.qrValue, payment.totalAmount), walletRepository
                ).invoke()
                // postValue hands the result to the main thread, where installmentsObserver
                // processes it.
                installmentsLiveData.postValue(result)
            }
        } else {
            if (CynoRix.session.qrResponse.installmentsFinancingEnable) {
                viewModelScope.launch {
                    val result = GetInstallmentsFinancingUseCase(
                        InstallmentsRequest(payment.qrValue, payment.totalAmount), walletRepository
                    ).invoke()
                    installmentsLiveData.postValue(result)
                }
            } else {
                installmentsLoaded = true
                if (asyncCallsFinished()) {
                    onSuccess()
                }
            }
        }
    }

    /**
     * Rewards are requested for every payment. The UI state goes to Loading at start, to Success
     * on data, and is passed to InitStatePoster.postInitState on completion.
     */
    private fun getRewards() {
        val request = PaymentsDiscoveryRequest(
            qr = payment.qrValue, amount = payment.totalAmount
        )

        viewModelScope.launch {
            walletRepository.postPaymentsDiscovery(request)
                .flowOn(Dispatchers.IO)
                .onStart {
                    mutableRewardsUiState.setValue(UiState.Loading(true))
                }
                .onCompletion {
                    InitStatePoster.postInitState(mutableRewardsUiState)
                }
                .catch {
                    // A rewards failure only marks the step done, so the payment methods list is
                    // still posted.
                    rewardsResponse = true
                    if (asyncCallsFinished()) {
                        onSuccess()
                    }
                }.collect {
                    mutableRewardsUiState.setValue(UiState.Success(it))
                    rewardsResponse = true
                    if (asyncCallsFinished()) {
                        onSuccess()
                    }
                }
        }
    }

    /**
     * Reports the installments error code through the same LiveData as a successful list, with
     * isSuccessful false.
     */
    private fun onFailure(code: Int) {
        viewModelScope.launch {
            val result = ResponseResult<List<PaymentMethod>>()
            result.isSuccessful = false
            result.code = code
            _paymentMethodsResult.postValue(result)
        }
    }

    private fun onSuccess() {
        // The ordering is computed before launching, so the posted list reflects lsPaymentMethods
        // at the moment the last flag was set.
        val ordered = orderPaymentMethods()
        viewModelScope.launch {
            val result = ResponseResult<List<PaymentMethod>>()
            result.isSuccessful = true
            result.response = ordered
            _paymentMethodsResult.postValue(result)
        }
    }

    /**
     * Groups items in the order of supportedPaymentTypes, taking only enabled items with
     * sufficient funds, then appends items with insufficient funds, then disabled ones. For CARD,
     * items typed CARD, CREDIT or DEBIT qualify. Example: types [ACCOUNT, CARD], a funded account
     * A, a credit card C and a disabled debit card D give [A, C, D]. With null types, only the two
     * trailing groups are added.
     */
    private fun orderPaymentMethods(): ArrayList<PaymentMethod> {
        val orderedPaymentMethods = arrayListOf<PaymentMethod>()
        val orderByPaymentMethod = CynoRix.session.qrResponse.supportedPaymentTypes
        orderByPaymentMethod?.forEach {
            if (it == PaymentMethod.CARD) {
                orderedPaymentMethods.addAll(lsPaymentMethods.filter { card ->
                    card.enabled && !card.insufficientFunds && (card.type == it || card.type == PaymentMethod.CREDIT || card.type == PaymentMethod.DEBIT)
                })
            } else {
                orderedPaymentMethods.addAll(lsPaymentMethods.filter { payMeth -> payMeth.enabled && !payMeth.insufficientFunds && payMeth.type == it })
            }
        }
        orderedPaymentMethods.addAll(lsPaymentMethods.filter { it.insufficientFunds })
        orderedPaymentMethods.addAll(lsPaymentMethods.filter { !it.enabled })

        return orderedPaymentMethods
    }

    /**
     * Every session account is added and typed ACCOUNT. Only accounts whose cbuHash matches a
     * supported ACCOUNT method get enabled, an accountId and a funds check; the rest keep their
     * existing values.
     */
    private fun processAccounts() {
        for (account in CynoRix.session.lsAccounts) {
            if (accountPaymentAllowed) {
                CynoRix.session.qrResponse.supportedPaymentMethods?.forEach {
                    if (it.type == PaymentMethod.ACCOUNT) {
                        // Example: a balance of 50 against a totalAmount of 100 sets
                        // insufficientFunds to true.
                        if (account.cbuHash == it.cbuHash) {
                            account.enabled = true
                            account.accountId = it.id
                            // An unknown balance counts as insufficient funds
                            account.insufficientFunds = account.balance?.let { balance ->
                                (balance < payment.totalAmount)
                            } ?: true
                        }
                    }
                }
            }
            account.type = PaymentMethod.ACCOUNT
            lsPaymentMethods.add(account)
        }
    }

    /**
     * Every session card is added. A card is enabled only when its cardId equals the id of a
     * supported CARD method.
     */
    private fun processCards() {
        for (card in CynoRix.session.lsCards) {
            if (cardPaymentAllowed) {
                CynoRix.session.qrResponse.supportedPaymentMethods?.forEach {
                    if (it.type == PaymentMethod.CARD) {
                        if (card.cardId == it.id) {
                            card.enabled = true
                        }
                    }
                }
            }
            // Cards take their own cardType, such as CREDIT or DEBIT, which orderPaymentMethods
            // gathers under CARD and which processFinancingPlan and removePreviousInstallments
            // check.
            card.type = card.cardType
            lsPaymentMethods.add(card)
        }
    }

    /**
     * Attaches a plan to each CREDIT card whose cardId matches and each LOAN whose id matches;
     * DEBIT cards never receive plans here.
     */
    private fun processFinancingPlan(financingPlan: InstallmentOption) {
        for (paymentMethod in lsPaymentMethods) {
            if (paymentMethod.type == PaymentMethod.CREDIT && paymentMethod is CardsCard) {
                val paymentMethodCard = paymentMethod
                if (paymentMethodCard.cardId == financingPlan.paymentMethodId) {
                    checkInstallmentsListState(paymentMethodCard)
                    paymentMethodCard.installments?.add(financingPlan)
                }

            }
            if (paymentMethod.type == PaymentMethod.LOAN && paymentMethod is Loan) {
                val paymentMethodLoan = paymentMethod
                if (paymentMethodLoan.id == financingPlan.paymentMethodId) {
                    checkInstallmentsListState(paymentMethodLoan)
                    paymentMethodLoan.installments?.add(financingPlan)
                }

            }
        }
    }

    /**
     * On success, this clears old plans, attaches the new ones, enables or disables cards, may
     * drop loans, and marks installments as loaded. On failure, installmentsLoaded stays false, so
     * asyncCallsFinished can't become true and only the failure is posted.
     */
    private fun processInstallments(result: ResponseResult<InstallmentsOptionsResponse>) {
        if (result.isSuccessful) {
            removePreviousInstallments()
            result.response?.let { installmentsResponse ->
                installmentsResponse.installmentsOptions.forEach {
                    processFinancingPlan(it)
                }
                enableCardsDependingOnFinancingPlans(installmentsResponse.installmentsOptions)
                removeLoanPaymentMethodIfThereAreNoInstallmentsOptions()
            }
            installmentsLoaded = true
            if (asyncCallsFinished()) {
                onSuccess()
            }
        } else {
            onFailure(result.code)
        }
    }

    /**
     * Creates one enabled Loan for each supported LOAN method, using the last digits of its
     * related account or card.
     */
    private fun processLoan() {
        if (loanPaymentAllowed) {
            CynoRix.session.qrResponse.supportedPaymentMethods?.forEach {
                if (it.type == PaymentMethod.LOAN) {
                    val lastDigits = searchLoanLastDigits(it)
                    val loanAccount = Loan(it.id, it.relatedPaymentMethodId, lastDigits)
                    loanAccount.enabled = true
                    loanAccount.type = PaymentMethod.LOAN
                    loanAccount.requireSecurityCode = it.requireSecurityCode
                    lsPaymentMethods.add(loanAccount)
                }
            }
        }
    }

    private fun removeLoanPaymentMethod() {
        // Builds a new ArrayList without LOAN items instead of removing from the current list.
        lsPaymentMethods = ArrayList(lsPaymentMethods.filter { it.type != PaymentMethod.LOAN })
    }

    private fun removeLoanPaymentMethodIfThereAreNoInstallmentsOptions() {
        if (loanPaymentAllowed) {
             // If any loan has no plans, every loan is removed, not only the one without plans.
             if(lsPaymentMethods.any { it is Loan && it.installments.isNullOrEmpty() }){
                removeLoanPaymentMethod()
            }
        }
    }

    /**
     * Resets plans on CREDIT cards and loans before new ones are attached; the casts rely on each
     * type matching its class.
     */
    private fun removePreviousInstallments() {
        for (paymentMethod in lsPaymentMethods) {
            if (paymentMethod.type == PaymentMethod.CREDIT) {
                val paymentMethodCard = paymentMethod as CardsCard
                paymentMethodCard.installments = null
            }
            if (paymentMethod.type == PaymentMethod.LOAN) {
                val paymentMethodLoan = paymentMethod as Loan
                paymentMethodLoan.installments = null

            }
        }
    }

    /**
     * Searches accounts before cards by relatedPaymentMethodId and returns an empty string when
     * neither matches.
     */
    private fun searchLoanLastDigits(qrPaymentMethod: QrPaymentMethod): String {
        for (account in CynoRix.session.lsAccounts) {
            if (account.accountId == qrPaymentMethod.relatedPaymentMethodId) {
                return account.lastDigits
            }
        }
        for (card in CynoRix.session.lsCards) {
            if (card.cardId == qrPaymentMethod.relatedPaymentMethodId) {
                return card.lastDigits
            }
        }
        return ""
    }

    /**
     * The try block only covers launching the coroutine; errors from the flow go to the catch
     * operator and become ErrorRoom. The repository is closed on completion, after success and
     * after failure.
     */
    fun getCVV(cardId: String) {
        try {
            viewModelScope.launch {
                cvvRepository.getCVV(cardId)
                    .flowOn(Dispatchers.IO)
                    .onStart { mutableCVVUiState.setValue(UiState.Loading(true)) }
                    .onCompletion {
                        InitStatePoster.postInitState(mutableCVVUiState)
                        cvvRepository.close()
                    }
                    .catch {
                        mutableCVVUiState.setValue(
                            UiState.ErrorRoom(
                                it.message.toString()
                            )
                        )
                    }
                    .collect { mutableCVVUiState.setValue(UiState.SuccessRoom(it)) }
            }
        } catch (e: Exception) {
            Log.e(PaymentMethodsViewModel::class.simpleName, e.message.toString())
        }
    }

    val cvvResponse: LiveData<UiState<CvvResponse>>
        get() = mutableCVVResponse

    /**
     * A NetworkException is turned into its own error model; any other error shows the general
     * error with a retry button.
     */
    fun getCvvViaApi(cardId: String) {
        viewModelScope.launch {
            walletRepository.getCvvViaApi(cardId)
                .flowOn(Dispatchers.IO)
                .onStart {
                    mutableCVVResponse.setValue(UiState.Loading(true))
                }
                .onCompletion {
                    InitStatePoster.postInitState(mutableCVVResponse)
                }
                .catch {
                    when (it) {
                        is NetworkException -> {
                            mutableCVVResponse.setValue(UiState.Error(it.toResponseErrorModel()))
                        }
                        else -> {
                            mutableCVVResponse.setValue(
                                UiState.Error(
                                    ResponseErrorModel(
                                        imageIndicator = ViewManager.getDrawableByError("GENERAL_ERROR"),
                                        title = R.string.general_error_title,
                                        subTitle = R.string.general_error_subtitle,
                                        retryButton = R.string.payment_error_button_try_again)
                                )
                            )
                        }
                    }
                }.collect {
                    mutableCVVResponse.setValue(UiState.Success(it))
                }
        }
    }

    /**
     * Exposes the same LiveData that installmentsObserver watches internally.
     */
    val installmentsResult: LiveData<ResponseResult<InstallmentsOptionsResponse>> get() = installmentsLiveData

    /**
     * Resets the API CVV state through InitStatePoster.
     */
    fun initCVVResponseUiState() {
        InitStatePoster.postInitState(mutableCVVResponse)
    }

    /**
     * Resets the repository CVV state through InitStatePoster.
     */
    fun initCVVUIState(){
        InitStatePoster.postInitState(mutableCVVUiState)
    }

    /**
     * Returns the indexes of Account items in lsPaymentMethods in its built order, not in the
     * ordered list that was posted.
     */
    fun getPositionListOfAccounts(): ArrayList<Int> {
        val lsAccountsPosition = arrayListOf<Int>()
        lsPaymentMethods.forEachIndexed { index, paymentMethod ->
            if (paymentMethod is Account) {
                lsAccountsPosition.add(index)
            }
        }
        return lsAccountsPosition
    }

    val paymentIntentionsResponseResult get() = _paymentIntentionsResponseResult

    val paymentMethodsResult: LiveData<ResponseResult<List<PaymentMethod>>> get() = _paymentMethodsResult

    /**
     * Removes the forever-observer; otherwise installmentsLiveData would keep a reference to this
     * ViewModel after it is cleared.
     */
    override fun onCleared() {
        installmentsLiveData.removeObserver(installmentsObserver)
        super.onCleared()
    }

    /**
     * Posts the repository's result as it is, with no loading or error handling in this method.
     */
    fun postIntentions(intentionsRequest: IntentionsRequest) {
        viewModelScope.launch {
            _paymentIntentionsResponseResult.postValue(walletRepository.createPaymentsIntentions(intentionsRequest))
        }
    }
}
