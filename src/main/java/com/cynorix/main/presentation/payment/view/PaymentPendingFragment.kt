/*
 * Runs the waiting screen of a payment or refund: it starts the operation, polls the payment
 * details until a final status arrives, then plays a success or failure animation before moving
 * on. onViewCreated applies the theme, then either posts a cancellation for an existing
 * bankPaymentId or creates a new payment. Both paths end in getPaymentDetails, whose answers flow
 * through processDetails into the payment or refund status handlers. Pending statuses re-poll on a
 * timer up to the configured attempt limit, after which the timeout screen is shown. Observers are
 * added per step and removed as steps finish; server details are copied into the
 * navigation-argument payment that later screens receive.
 */
package com.cynorix.main.presentation.payment.view

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.model.KeyPath
import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.cancellation.CancellationRequest
import com.cynorix.main.data.model.cancellation.CancellationResponse
import com.cynorix.main.data.model.cards.CVV
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.Installments
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.payments.PaymentStatusEnum
import com.cynorix.main.data.model.payments.PaymentsDetailsResponse
import com.cynorix.main.data.model.payments.PaymentsResponse
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayResponse
import com.cynorix.main.data.provider.CvvRepositoryProvider
import com.cynorix.main.data.provider.WalletRepositoryProvider
import com.cynorix.main.databinding.FragmentPaymentPendingBinding
import com.cynorix.main.domain.usecase.FindPaymentMethodUseCase
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.LaunchParams.ProcessTypes
import com.cynorix.main.launcher.model.CynoRixClosureData
import com.cynorix.main.launcher.model.CynoRixClosureStatus
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.UICaseConfig
import com.cynorix.main.presentation.base.addValueCallBackColor
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setBackgroundColor
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.PaymentOperationError
import com.cynorix.main.presentation.model.UiState
import com.cynorix.main.presentation.payment.viewmodel.PaymentPendingViewModel
import com.cynorix.main.presentation.payment.viewmodel.PaymentPendingViewModelFactory
import com.cynorix.main.utils.InstallmentUtils
import com.cynorix.main.utils.LottieUtils
import com.cynorix.main.utils.StatusBarUtils
import com.cynorix.text.LogUtil
import com.cynorix.text.StringBuilders

private const val HALO = "Halo"
private const val ELIPSE_FILL = "Elipse 298 Fill"
private const val RELLENO_1 = "Relleno 1"

private const val TIME_MILLIS = 900L

/**
 * Also acts as the animator listener of successLottie, so the end of either the success or the
 * failure animation triggers the final navigation.
 */
class PaymentPendingFragment : BaseFragment<FragmentPaymentPendingBinding>(),
    Animator.AnimatorListener {

    /**
     * The view model is built with the wallet and CVV repositories; besides the observed request
     * results, it holds the details response, operation error and error model that this fragment
     * sets and reads.
     */
    private val viewModel: PaymentPendingViewModel by viewModels {
        PaymentPendingViewModelFactory(
                requireActivity().application,
                WalletRepositoryProvider.provide(),
                CvvRepositoryProvider(requireActivity().application.applicationContext).provide())
    }
    private val safeArgs: PaymentPendingFragmentArgs by navArgs()
    /**
     * Set once the payment is created or the cancellation is answered; the detail requests use it
     * with !!, so they may only run after that.
     */
    private var bankPaymentId: String? = null
    /**
     * Read from settings when the fragment is constructed and used as the delay before each
     * re-poll.
     */
    private var ptmPollingInterval: Long = CynoRix.SETTINGS.pollingInterval.timeInterval
    /**
     * tryAgain increments before comparing, so a limit of 3 gives two re-polls after the first
     * details request, and a third pending answer times out.
     */
    private var ptmPollingMaxAttemps: Int = CynoRix.SETTINGS.pollingInterval.maxAttempts
    private lateinit var jsonModo: JSONModo

    /**
     * Taken when the fragment is constructed, not when polling starts; runPolling measures elapsed
     * time from here to change the waiting texts.
     */
    private var startTime = System.currentTimeMillis()
    /**
     * Set only by showError; onAnimationEnd reads it to choose the status screen over the success
     * screen.
     */
    private var paymentFailed = false
    private var nAttemps = 0
    private var status: String? = null

    /**
     * Filled only when the play request succeeded and its response says play; otherwise it stays
     * null when passed to the success screen.
     */
    private var scratchAndWinPlayResponse: ScratchAndWinPlayResponse? = null

    /**
     * The success tint is applied in a composition-loaded listener because the layers named by the
     * key paths must exist first. Any exception is logged, and the screen continues with its
     * default colours.
     */
    private fun changeLottiesColors() {
        try {

            binding.successLottie.addLottieOnCompositionLoadedListener {
                // Layers of the success animation tinted with the theme color
                val keyPaths = listOf(
                    KeyPath("Success", "Nuevo Nodo 2", "Ellipse 1", "Fill 1"),
                    KeyPath("Halo", "Elipse 348", "Elipse 298 Fill", "Relleno 1"),
                    KeyPath("Halo", "Elipse 347", "Elipse 298 Fill", "Relleno 1"),
                    KeyPath("Halo", "Elipse 346", "Elipse 298 Fill", "Relleno 1")
                )

                binding.successLottie.addValueCallBackColor(keyPaths, UICaseConfig.getBaseScaleFourth(jsonModo))
            }

            LottieUtils.changeLoadingColor(
                binding.loadingLottie,
                jsonModo.colors.baseScalePrimary,
                jsonModo.colors.baseScaleSecondary
            )
        } catch (e: Exception) {
            LogUtil.logError(e, StringBuilders.startBuilder("An error occurred changing lottie colors: "), TAG, e)
        }
    }

    private fun changeStatusBarColorWhenLottieAnimationFinished() {
        val delayBetweenLottieAnimationEnd = 900L
        val colors = jsonModo.colors

        // Posted on the main looper with a 900 ms delay; activity?.let skips the colour change if
        // the fragment has no activity by then.
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.let {
                StatusBarUtils.setStatusBarColor(it, UICaseConfig.getBaseScaleFourth(jsonModo))
            }
        }, delayBetweenLottieAnimationEnd)
    }

    /**
     * Refund entry point. It records the id so polling has one even if the cancellation body lacks
     * it, observes the answer, then posts the cancellation with the payment's QR value.
     */
    private fun createCancellation(bankPaymentId: String) {
        this.bankPaymentId = bankPaymentId
        viewModel.cancellationResponseResult.observe(viewLifecycleOwner) { responseUiState ->
            processCancellation(responseUiState)
        }

        val cancellationRequest = CancellationRequest(
            qr = safeArgs.payment.qrValue
        )

        viewModel.postCancellation(bankPaymentId, cancellationRequest)
    }

    /**
     * Payment entry point. Init and Loading are ignored; an error stores the returned model and
     * goes straight to the status screen without any polling.
     */
    private fun createNewPayment() {
        viewModel.paymentResponseUiState.observe(viewLifecycleOwner) { responseUiState ->
            when (responseUiState) {
                is UiState.Init, is UiState.Loading -> Unit
                is UiState.Success -> processPayment(responseUiState.data)
                is UiState.Error -> {
                    viewModel.responseErrorModel = responseUiState.errorModel
                    navigate(getNavDirectionsToFragmentStatus())
                }
                else -> {}
            }
        }
        val payment = safeArgs.payment
        viewModel.createPayment(payment)
    }

    /**
     * Called from showError. Only for a card payment that failed with a security code error is the
     * saved CVV deleted and status replaced by that error's name.
     */
    private fun deleteCVV() {
        if (CynoRix.session.isPaying()) {
            val paymentType = viewModel.paymentDetailsResponse?.paymentMethod?.type
            if (paymentType == PaymentMethod.CARD && isSecurityCodeError()) {
                viewModel.paymentDetailsResponse?.paymentMethod?.id?.let { paymentMethodId ->
                    viewModel.deleteCvv(paymentMethodId)
                }
                this.status = PaymentOperationError.SECURITY_CODE_ERROR.name
            }
        }
    }

    /**
     * Prefers the error model set by the failing step and falls back to the transaction error
     * model.
     */
    private fun getNavDirectionsToFragmentStatus() =
        PaymentPendingFragmentDirections.actionFragmentPendingToFragmentStatus(
            viewModel.responseErrorModel ?: viewModel.getTransactionErrorModel(), safeArgs.payment)

    private fun getSubtitleText(): CharSequence =
        if (CynoRix.session.isPaying()) {
            getString(R.string.pending_subtitle2_payment)
        } else {
            getString(R.string.pending_subtitle2_cancellation)
        }

    private fun getTitleText(): CharSequence =
        if (CynoRix.session.isPaying()) {
            getString(R.string.pending_title2_payment)
        } else {
            getString(R.string.pending_title2_cancellation)
        }

    private fun isSecurityCodeError() = viewModel.operationError == PaymentOperationError.SECURITY_CODE_ERROR.name

    /**
     * Success path: it saves the CVV, stops detail polling, reports SUCCESS to the host and swaps
     * the loader for the branding view. For card payments where processCardIssuer returns true,
     * the success animation waits for the branding animation to end; all other cases go straight
     * to it.
     */
    private fun nextScreen() {
        saveCVV()
        viewModel.detailsResponseResult.removeObservers(viewLifecycleOwner)
        setClosureStatus(CynoRixClosureStatus.SUCCESS)
        binding.clLoading.visibility = View.INVISIBLE
        binding.brandingLottie.visibility = View.VISIBLE
        val method = safeArgs.payment.method
        if (method is CardsCard) {
            if (with(ViewManager) { binding.brandingLottie.processCardIssuer(method.cardIssuer) }) {
                processBrandingListener()
            } else {
                successNavigation()
            }
        } else {
            successNavigation()
        }
    }

    private fun processBrandingListener() {
        binding.brandingLottie.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(p0: Animator) = Unit
            override fun onAnimationCancel(p0: Animator) = Unit
            override fun onAnimationRepeat(p0: Animator) = Unit
            override fun onAnimationEnd(p0: Animator) {
                successNavigation()
            }
        })
    }

    /**
     * The observer is removed first since one cancellation answer is expected. On success, an id
     * in the body replaces the stored one, and polling begins. A 404 maps to GENERIC_ERROR and any
     * other failure to STATUS_ERROR, both through showError.
     */
    private fun processCancellation(response: ResponseResult<CancellationResponse>) {
        viewModel.cancellationResponseResult.removeObservers(viewLifecycleOwner)
        if (response.isSuccessful) {
            bankPaymentId = response.response?.bankPaymentId ?: bankPaymentId

            viewModel.detailsResponseResult.observe(viewLifecycleOwner) { responseUiState ->
                processDetails(responseUiState)
            }

            viewModel.getPaymentDetails(bankPaymentId!!)
        } else if (response.code == 404) {
            showError(GENERIC_ERROR)
        } else {
            showError(STATUS_ERROR)
        }
    }

    /**
     * A failed details call is not retried; it ends at once in the timeout path.
     */
    private fun processDetails(response: ResponseResult<PaymentsDetailsResponse>) {
        if (response.isSuccessful) {
            response.response?.let { paymentDetailsResponse ->
                processGetPaymentResponse(paymentDetailsResponse)
            }
        } else {
            timeOutError()
        }
    }

    /**
     * Stores the response and its operation error on the view model before the status handlers
     * run, because nextScreen, saveCVV and deleteCVV read them from there.
     */
    private fun processGetPaymentResponse(paymentDetailsResponse: PaymentsDetailsResponse) {
        viewModel.apply {
            this.paymentDetailsResponse = paymentDetailsResponse
            operationError = paymentDetailsResponse.operationError
        }
        safeArgs.payment.apply {
            merchantName = paymentDetailsResponse.merchantName
            totalAmount = paymentDetailsResponse.totalAmount.toDouble()
            referenceId = paymentDetailsResponse.referenceId
            bankPaymentId = paymentDetailsResponse.bankPaymentId
        }
        // Runs after totalAmount is set above, so a loan's own total, when present, replaces the
        // payment total.
        processPaymentMethod(paymentDetailsResponse)
        processInstallments(paymentDetailsResponse)

        if (CynoRix.session.processType == ProcessTypes.REFUND) {
            processRefundStatus(paymentDetailsResponse)
        } else {
            processPaymentStatus(paymentDetailsResponse)
        }
    }

    /**
     * With installments present, the data is copied from the view model's response, which
     * processGetPaymentResponse just set to this same object. Otherwise a loan supplies it only
     * when both term and installmentAmount are present, with term in the positions the first
     * branch fills from quantity and realQuantity. In all other cases the installment is cleared.
     */
    private fun processInstallments(paymentDetailResponse: PaymentsDetailsResponse) {
        if (paymentDetailResponse.installments != null) {
            viewModel.paymentDetailsResponse?.installments?.let {
                safeArgs.payment.installment = Installments(
                    it.quantity,
                    it.amount,
                    it.realQuantity,
                    it.planText,
                    it.label)
            }

            paymentDetailResponse.installments
        } else {
            val loan = paymentDetailResponse.loan
            if (loan?.term != null && loan.installmentAmount != null) {
                val term = loan.term!!
                safeArgs.payment.installment = Installments(term, loan.installmentAmount!!, term)
            } else {
                safeArgs.payment.installment = null
            }
        }
    }

    /**
     * Stops observing creation so a repeated emission cannot start a second polling chain. Every
     * details emission with a body is copied to the analytics helper before it is processed.
     */
    private fun processPayment(paymentResponse: PaymentsResponse) {
        viewModel.paymentResponseUiState.removeObservers(viewLifecycleOwner)
        bankPaymentId = paymentResponse.bankPaymentId
        viewModel.detailsResponseResult.observe(viewLifecycleOwner) { responseUiState ->
            responseUiState.response?.let { AmplitudeManager.dataHelper.paymentDetailsResponse = it }
            processDetails(responseUiState)
        }

        viewModel.getPaymentDetails(bankPaymentId!!)
    }

    /**
     * A loan turns the method into a LOAN-typed Loan built from the loan and payment-method ids,
     * and its cfTea and teaTna labels are computed from the loan's rates. Any other response
     * resolves the method through FindPaymentMethodUseCase.
     */
    private fun processPaymentMethod(paymentDetailResponse: PaymentsDetailsResponse) {
        val loan = paymentDetailResponse.loan
        if (loan != null) {
            safeArgs.payment.method = Loan(loan.id, paymentDetailResponse.paymentMethod.id)
            safeArgs.payment.method?.type = PaymentMethod.LOAN
            safeArgs.payment.cfTeaLabel =
                InstallmentUtils(requireActivity()).getCfTeaLabel(
                    loan.totalFinancialCost,
                    safeArgs.payment.method?.type
                )
            safeArgs.payment.teaTnaLabel =
                InstallmentUtils(requireActivity()).getInterestRateLabel(
                    loan.totalFinancialCost,
                    loan.annualNominalRate,
                    safeArgs.payment.method?.type
                )
            (loan.totalAmount)?.let {
                safeArgs.payment.totalAmount = it.toDouble()
            }
        } else {
            val paymentMethod = paymentDetailResponse.paymentMethod
            val method = FindPaymentMethodUseCase(paymentMethod).invoke()
            safeArgs.payment.method = method
        }
    }

    /**
     * APPROVED on a PAYMENT process first requests a scratch-and-win play, whose answer leads to
     * nextScreen; approval on any other process type goes straight there. REJECTED reports the
     * operation error when it is non-empty, else the status itself. ANNULED and REFUNDED count as
     * errors here, and PENDING or IN_PROCESS schedule another poll.
     */
    private fun processPaymentStatus(paymentsDetailsResponse: PaymentsDetailsResponse) {
        when (paymentsDetailsResponse.status) {
            PaymentStatusEnum.APPROVED.name -> {
                if (CynoRix.session.processType == ProcessTypes.PAYMENT) {
                    setupScratchAndWinObserver()
                    val payment = safeArgs.payment
                    viewModel.getScratchAndWin(payment)
                } else {
                    nextScreen()
                }
            }
            PaymentStatusEnum.REJECTED.name -> {
                showError(paymentsDetailsResponse.operationError?.takeIf { it.isNotEmpty() } ?: paymentsDetailsResponse.status!!)
            }
            PaymentStatusEnum.ANNULED.name -> {
                showError(PaymentStatusEnum.ANNULED.name)
            }
            PaymentStatusEnum.REFUNDED.name -> {
                showError(PaymentStatusEnum.REFUNDED.name)
            }
            PaymentStatusEnum.PENDING.name, PaymentStatusEnum.IN_PROCESS.name -> {
                tryAgain()
            }
        }
    }

    /**
     * For refunds, ANNULED and REFUNDED are the successful outcomes. REJECTED reports the
     * operation error unless it is null, and pending states poll again.
     */
    private fun processRefundStatus(paymentsDetailsResponse: PaymentsDetailsResponse) {
        when (paymentsDetailsResponse.status) {
            PaymentStatusEnum.REJECTED.name -> {
                showError(paymentsDetailsResponse.operationError ?: paymentsDetailsResponse.status!!)
            }
            PaymentStatusEnum.ANNULED.name -> {
                nextScreen()
            }
            PaymentStatusEnum.REFUNDED.name -> {
                nextScreen()
            }
            PaymentStatusEnum.PENDING.name, PaymentStatusEnum.IN_PROCESS.name -> {
                tryAgain()
            }
        }
    }

    /**
     * nextScreen runs whatever the result, so a failed or negative play answer never blocks the
     * success path.
     */
    private fun processScratchAndWinMode(result: ResponseResult<ScratchAndWinPlayResponse>) {
        result.response?.let {
            if (result.isSuccessful && it.play)
                scratchAndWinPlayResponse = it }
        nextScreen()
    }

    /**
     * Example: at 6 s after startTime the title and subtitle become visible; past 10 s they switch
     * to the second payment or cancellation texts. The details request is repeated either way.
     */
    private fun runPolling() {
        val deltaTime: Long = System.currentTimeMillis() - startTime
        if (deltaTime > TIME_SHOW_TXT_1) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvSubtitle.visibility = View.VISIBLE
        }
        if (deltaTime > TIME_SHOW_TXT_2) {
            binding.tvTitle.text = getTitleText()
            binding.tvSubtitle.text = getSubtitleText()
        }
        viewModel.getPaymentDetails(bankPaymentId!!)
    }

    /**
     * Called from nextScreen. It saves the entered CVV under the card's payment-method id, only
     * while paying and only for card payments.
     */
    private fun saveCVV() {
        if(CynoRix.session.isPaying()) {
            val paymentType = viewModel.paymentDetailsResponse?.paymentMethod?.type
            if (paymentType == PaymentMethod.CARD) {
                viewModel.paymentDetailsResponse?.paymentMethod?.id?.let { id ->
                    viewModel.saveCVV(CVV(id, safeArgs.payment.cvv))
                }
            }
        }
    }

    /**
     * The host always gets RESULT_OK; the outcome is carried in the cynorix_result_data extra.
     * Each call replaces the previous result, so the last status set wins.
     */
    private fun setClosureStatus(closureType: CynoRixClosureStatus) {
        val intent = Intent().apply {
            putExtra("cynorix_result_data", CynoRixClosureData(closureType.name, bankPaymentId))
        }
        activity?.setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Picks the first loader texts by process type, themes the views and status bar, and takes
     * over the back button for this view's lifetime.
     */
    private fun setupComponents() {
        if (CynoRix.SETTINGS.easterEgg == true) {
            binding.lottieInOut.playAnimation()
            binding.lottieInOut.setAnimation(R.raw.modo_hincha_in_out)
        }
        binding.tvTitle.text = if (CynoRix.session.processType == ProcessTypes.REFUND) {
            getString(R.string.pending_title_cancellation)
        } else {
            getString(R.string.pending_title_payment)
        }
        binding.tvSubtitle.text = if (CynoRix.session.processType == ProcessTypes.REFUND) {
            getString(R.string.pending_subtitle_cancellation)
        } else {
            getString(R.string.pending_subtitle_payment)
        }
        binding.loadingLottie.setAnimation(UICaseConfig.loaderAnimation)
        binding.loadingLottie.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        changeLottiesColors()
        binding.loadingLottie.playAnimation()
        binding.successLottie.setAnimation(R.raw.success_lottie)
        binding.successLottie.enableMergePathsForKitKatAndAbove(true)
        binding.clLoading.setBackgroundColor(jsonModo.colors.backgroundPrimary, jsonModo)
        activity?.let {
            StatusBarUtils.setStatusBarColor(
                it,
                parseColorFromJSON(jsonModo.colors.backgroundPrimary, jsonModo)
            )
        }
        jsonModo.components.apply {
            binding.tvTitle.setProperties(
                fallbackBlackLabel.fontColor,
                fallbackBlackLabel.fontType,
                fallbackBlackLabel.fontSize,
                jsonModo
            )
            binding.tvSubtitle.setProperties(
                fallbackRegularLabel.fontColor,
                fallbackRegularLabel.fontType,
                fallbackRegularLabel.fontSize,
                jsonModo
            )
        }

        // Back sends the whole task to the background, so it never pops this screen while the
        // operation runs.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.moveTaskToBack(true)
            }
        })
    }

    private fun setupScratchAndWinObserver() {
        viewModel.getScratchAndWinResult().observe(viewLifecycleOwner) {
            processScratchAndWinMode(it)
        }
    }

    /**
     * Records the failure and resolves its error model. The three local codes map to view-model
     * models; anything else is looked up by name, e.g. STATUS_ERROR's "ERROR" goes to
     * PaymentOperationError.getResponseErrorModel. It then reports REJECTED, starts the failure
     * animation whose end leads to the status screen, and stops polling.
     */
    private fun showError(operationError: String) {
        paymentFailed = true
        status = operationError
        viewModel.responseErrorModel = when (operationError) {
            PaymentOperationError.TRANSACTION_ERROR.name -> viewModel.getTransactionErrorModel()
            STATUS_TIMEOUT -> viewModel.getTimeOutResponseErrorModel()
            GENERIC_ERROR -> viewModel.getGenericResponseErrorModel()
            else -> PaymentOperationError.getResponseErrorModel(operationError)
        }
        setClosureStatus(CynoRixClosureStatus.REJECTED)
        startErrorLottie()
        deleteCVV()
        viewModel.detailsResponseResult.removeObservers(viewLifecycleOwner)
    }

    /**
     * Reuses successLottie for the failure animation; its size comes from an integer resource,
     * which layout params take as pixels.
     */
    private fun startErrorLottie() {
        binding.clLoading.visibility = View.INVISIBLE
        binding.successLottie.setAnimation(R.raw.payment_failed)
        binding.successLottie.layoutParams.width = resources.getInteger(R.integer.payment_failed_lottie_size)
        binding.successLottie.layoutParams.height = resources.getInteger(R.integer.payment_failed_lottie_size)
        binding.successLottie.visibility = View.VISIBLE
        binding.successLottie.playAnimation()
        binding.successLottie.addAnimatorListener(this)
        activity?.let {
            StatusBarUtils.setStatusBarColor(
                it,
                Color.parseColor(jsonModo.colors.grayScaleLevel1)
            )
        }
    }

    /**
     * Registering this fragment as listener makes onAnimationEnd navigate once the success
     * animation finishes.
     */
    private fun successNavigation() {
        binding.brandingLottie.visibility = View.INVISIBLE
        binding.successLottie.visibility = View.VISIBLE
        binding.successLottie.playAnimation()
        binding.successLottie.addAnimatorListener(this)
        changeStatusBarColorWhenLottieAnimationFinished()
    }

    /**
     * Ends without any animation: it reports TIMEOUT and navigates at once with the timeout error
     * model.
     */
    private fun timeOutError() {
        binding.clLoading.visibility = View.INVISIBLE
        viewModel.detailsResponseResult.removeObservers(viewLifecycleOwner)
        viewModel.responseErrorModel = viewModel.getTimeOutResponseErrorModel()
        setClosureStatus(CynoRixClosureStatus.TIMEOUT)
        navigate(getNavDirectionsToFragmentStatus())
    }

    /**
     * Pending or in-process answers land here; each call counts one attempt before the limit is
     * checked.
     */
    private fun tryAgain() {
        nAttemps++
        if (nAttemps < ptmPollingMaxAttemps) {
            Handler(Looper.getMainLooper()).postDelayed(
                { runPolling() },
                ptmPollingInterval
            )
        } else {
            timeOutError()
        }
    }

    /**
     * While the view model reports polling, an unauthorized response is sent to the status screen
     * with the timeout error model; otherwise null is returned.
     */
    override fun getNavDirectionsToUnAuthorizedScreen(): NavDirections? =
        if (viewModel.isPooling) {
            viewModel.responseErrorModel = viewModel.getTimeOutResponseErrorModel()
            getNavDirectionsToFragmentStatus()
        } else {
            null
        }

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    /**
     * Single exit for both animations: a failure goes to the status screen with the stored error
     * model, and a success goes to the success screen with the payment and any scratch-and-win
     * play.
     */
    override fun onAnimationEnd(animation: Animator) {
        val navDirectionsToFragmentSuccess =
            PaymentPendingFragmentDirections.actionFragmentPendingToFragmentSuccess(
                safeArgs.payment,
                scratchAndWinPlayResponse
            )
        if (paymentFailed) {
            navigate(
                PaymentPendingFragmentDirections.actionFragmentPendingToFragmentStatus(
                    viewModel.responseErrorModel ?: viewModel.getTransactionErrorModel(),
                    safeArgs.payment
                )
            )
        } else {
            navigate(navDirectionsToFragmentSuccess)
        }
    }

    /**
     * The theme must be loaded before setupComponents reads it; a refund requires the payment to
     * carry a bankPaymentId already.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jsonModo = jsonModo()
        setupComponents()
        if (CynoRix.session.processType == ProcessTypes.REFUND) {
            createCancellation(safeArgs.payment.bankPaymentId!!)
        } else {
            createNewPayment()
        }
    }

    override fun getViewBinding(): FragmentPaymentPendingBinding =
        FragmentPaymentPendingBinding.inflate(layoutInflater)

    companion object {

        private const val TAG = "PaymentPendingFragment"
        // Elapsed-time thresholds in milliseconds that runPolling uses first to reveal and then to
        // change the waiting texts.
        private const val TIME_SHOW_TXT_1 = 5000L
        private const val TIME_SHOW_TXT_2 = 10000L
        // Local codes passed to showError alongside server operation errors; TIMEOUT and
        // GENERIC_ERROR have their own models, while ERROR falls through to the lookup by name.
        const val STATUS_ERROR = "ERROR"
        const val STATUS_TIMEOUT = "TIMEOUT"
        const val GENERIC_ERROR = "GENERIC_ERROR"
    }
}
