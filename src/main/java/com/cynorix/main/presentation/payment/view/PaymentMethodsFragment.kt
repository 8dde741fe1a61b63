/*
 * Shows the payment methods for a pending payment in a carousel and prepares the chosen one for
 * checkout. The view model delivers the list, and start() builds the carousel once the root has a
 * width. Every settled scroll runs onScrolled, which writes the method into the shared
 * safeArgs.payment and refreshes labels, amounts, availability and rewards. The next button routes
 * by method type. CVV lookups come back through two observed states that either continue via
 * processSelectedPaymentMethod or open CVV entry, and that method may post a payment intention and
 * advance on a "human_interaction" token.
 */
package com.cynorix.main.presentation.payment.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cards.CVV
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.Installments
import com.cynorix.main.data.model.intentions.IntentionsRequest
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.data.model.intentions.PaymentMethodIntentions
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.qr.QrInstallments
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.model.rewards.RewardResponse
import com.cynorix.main.data.model.rewards.RewardsResponse
import com.cynorix.main.data.provider.CvvRepositoryProvider
import com.cynorix.main.data.provider.WalletRepositoryProvider
import com.cynorix.main.databinding.FragmentPaymentMethodsBinding
import com.cynorix.main.extensions.forEachNotNull
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.SearchAsset
import com.cynorix.main.presentation.base.getColorFromJSON
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setBackgroundColor
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.components.CenterLayoutManager
import com.cynorix.main.presentation.components.promoview.PurchaseRewardView
import com.cynorix.main.presentation.components.recyclerviewitemdecoration.PaymentMethodsItemDecoration
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.main.presentation.payment.adapter.PaymentMethodAdapter
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodsViewModel
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodsViewModelFactory
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.InstallmentUtils
import com.cynorix.main.utils.LottieUtils
import com.cynorix.main.utils.NumpadUtils
import com.cynorix.main.utils.StatusBarUtils
import com.cynorix.text.LogUtil

private const val HUMAN_INTERACTION = "human_interaction"

class PaymentMethodsFragment :
    BaseFragment<FragmentPaymentMethodsBinding>(),
    PaymentMethodsRecyclerView.OnScrolledListener,
    PaymentMethodAdapter.OnEyeClickListener {

    /**
     * navArgs caches the parsed arguments, so every read returns the same Payment, which this
     * screen mutates and passes to each destination.
     */
    private val safeArgs by navArgs<PaymentMethodsFragmentArgs>()

    /**
     * Assigned only when start() gets a successful result; the carousel listener is registered
     * after that, so scroll callbacks never read it unassigned.
     */
    private lateinit var lsPaymentMethods: List<PaymentMethod>
    private var paymentMethodAdapter: PaymentMethodAdapter? = null
    private var rewardsResponse: RewardsResponse? = null
    /**
     * Gates the intentions observer: it is false while observing, so a result the LiveData already
     * holds is ignored, and true only between posting and the first result that follows.
     */
    private var intentionsRequested = false

    private lateinit var numpadTotalAmount: NumpadUtils
    private lateinit var numpadYourPurchaseAmount: NumpadUtils
    private var value: Int = 0

    private lateinit var jsonModo: JSONModo

    /**
     * The view model is scoped to this fragment and built on first access with the application,
     * both repositories and the payment from the arguments.
     */
    private val viewModel: PaymentMethodsViewModel by viewModels {
        PaymentMethodsViewModelFactory(
            this@PaymentMethodsFragment.requireActivity().application,
            WalletRepositoryProvider.provide(),
            CvvRepositoryProvider(this@PaymentMethodsFragment.requireActivity().application.applicationContext).provide(),
            payment = safeArgs.payment,
        )
    }

    private fun addBtnNextListeners() {
        binding.btNext.setOnClickListener {
            // Blocks repeated taps while a request is pending; the CVV observers and
            // processIntentions make it clickable again.
            binding.btNext.isClickable = false

            AmplitudeManager.dataHelper.payment = safeArgs.payment
            AmplitudeManager.logEventByName("Payment Method Selected")

            // Credit without installment options and debit go to CVV lookup, credit with options
            // and loans go to the installment selector, and any other type, such as an account,
            // goes straight to confirmation.
            when (safeArgs.payment.method?.type) {
                PaymentMethod.CREDIT -> {
                    // A credit method is assumed to be a CardsCard here; any other class carrying
                    // the credit type would fail this cast.
                    if ((safeArgs.payment.method as CardsCard).installments == null) {
                        viewModel.getCVV((safeArgs.payment.method as CardsCard).cardId)
                    } else {
                        navigate(
                            PaymentMethodsFragmentDirections
                                .actionFragmentMethodsToFragmentPaymentInstallmentSelector(
                                    safeArgs.payment
                                )
                        )
                    }
                }

                PaymentMethod.DEBIT -> {
                    viewModel.getCVV((safeArgs.payment.method as CardsCard).cardId)
                }

                PaymentMethod.LOAN -> {
                    navigate(
                        PaymentMethodsFragmentDirections
                            .actionFragmentMethodsToFragmentPaymentInstallmentSelector(
                                safeArgs.payment
                            )
                    )
                }

                else -> {
                    navigate(
                        PaymentMethodsFragmentDirections
                            .actionFragmentMethodsToFragmentConfirm(
                                safeArgs.payment
                            )
                    )
                }
            }
        }

        // Runs once at setup, not on each click.
        binding.btNext.isClickable = true
    }

    /**
     * The adapter gets the whole list plus item layout params derived from the root's width, so
     * this must run after layout, which start() ensures.
     */
    private fun addPaymentMethods() {
        val layoutParams = getCarouselParams()

        val spaceBeforeItem = resources.getDimensionPixelSize(R.dimen.item_decoration_margin_horizontal)
        val spaceAfterItem = resources.getDimensionPixelSize(R.dimen.item_decoration_margin_right)

        val decoration =
            PaymentMethodsItemDecoration(
                spaceBeforeItem,
                spaceAfterItem,
            )

        paymentMethodAdapter =
            PaymentMethodAdapter(
                lsPaymentMethods,
                jsonModo,
                layoutParams,
                this,
            )

        // setHasFixedSize(true) tells RecyclerView that its own size does not depend on adapter
        // contents.
        binding.recyclerCarousel.apply {
            layoutManager = CenterLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            adapter = paymentMethodAdapter
            addItemDecoration(decoration)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
    }

    /**
     * Drops any plan left from an earlier credit selection, so debit, account and loan payments
     * carry no installment data.
     */
    private fun clearInstallmentInfo() {
        safeArgs.payment.apply {
            installment = null
            cfTeaLabel = null
            teaTnaLabel = null
        }
    }

    private fun getCarouselParams() =
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ).apply {
            // Items take seven eighths of the root width and keep a fixed aspect ratio: a root of
            // 1080 gives width 1080 - 135 = 945 and height 945 × 0.696116883 ≈ 657.8, truncated to
            // 657.
            val availableSpaceForCarousel = binding.root.width - (binding.root.width / 8)

            width = availableSpaceForCarousel

            height = (availableSpaceForCarousel * IMAGE_ASPECT_RATIO).toInt()
        }

    /**
     * Cards scan their options, fall back to hideChevron when they have none, and then take the
     * session QR installment; loans skip that last step.
     */
    private fun getInstallments(card: Any) {
        when (card) {
            is CardsCard -> {
                handleNonNullInstallmentForCards(card)
                if (card.installments == null) {
                    handleNullInstallment(card)
                }
                // Runs whether or not the card has options, so any QR installment from the session
                // replaces both the label text and the payment's installment.
                handleNonNullInstallments()
            }

            is Loan -> {
                handleNonNullInstallmentsLoan(card)
                if (card.installments == null) {
                    handleNullInstallment(card)
                }
            }
        }
    }

    /**
     * Only matters for loans: finds the card whose cardId equals the loan's
     * relatedPaymentMethodId. It is null for any other selected method or when nothing matches.
     */
    private fun getRelatedPaymentMethod() =
        lsPaymentMethods.firstOrNull {
            if (it is CardsCard && safeArgs.payment.method is Loan) {
                (safeArgs.payment.method as Loan).relatedPaymentMethodId == it.cardId
            } else {
                false
            }
        }

    /**
     * Hides the label whenever the session QR asks for a payment method selection. It runs last in
     * onScrolled and at the end of onViewCreated, so no later step re-shows it.
     */
    private fun handleHumanInteraction() {
        if (CynoRix.session.qrResponse.selectPaymentMethod) {
            binding.tvInATypePayment.visibility = View.INVISIBLE
        }
    }

    /**
     * Hides and blanks the single-payment label as soon as any option offers more than one real
     * installment.
     */
    private fun handleNonNullInstallmentForCards(card: CardsCard) {
        card.installments?.let { installmentOptions ->
            var maxInstallment = 0
            installmentOptions.forEach { installmentOption ->
                val realInstallmentQuantity = installmentOption.installment.realQuantity
                if (realInstallmentQuantity > maxInstallment) {
                    maxInstallment = realInstallmentQuantity
                }
                if (installmentOption.installment.realQuantity > 1) {
                    binding.tvInATypePayment.visibility = View.GONE
                    binding.tvInATypePayment.text = ""
                }
            }
        }
    }

    /**
     * When the session QR carries installments, converts them with a Double amount, shows their
     * formatted label and stores them on the payment; when it carries none, nothing changes.
     */
    private fun handleNonNullInstallments() {
        val qrInstallment = CynoRix.session.qrResponse.installments
        val installments =
            qrInstallment?.run {
                Installments(
                    quantity = quantity,
                    amount = amount.toDouble(),
                    realQuantity = realQuantity,
                    planText = planText,
                    label = label,
                )
            }

        installments?.let {
            val label =
                InstallmentUtils(requireContext())
                    .formatLabelInstallments(installments)

            binding.tvInATypePayment.text = label
            safeArgs.payment.installment = it
        }
    }

    private fun handleNonNullInstallmentsLoan(card: Loan) {
        card.installments?.let { installmentOptions ->
            var maxInstallment = 0
            installmentOptions.forEach { installmentOption ->
                val realInstallmentQuantity = installmentOption.installment.realQuantity
                if (realInstallmentQuantity > maxInstallment) {
                    maxInstallment = realInstallmentQuantity
                }
            }
        }
    }

    private fun handleNullInstallment(card: PaymentMethod) {
        // With no installment options, the label and payment follow the same rules as a disabled
        // method of that type.
        hideChevron(card.type)
    }

    /**
     * Runs after the type handlers in onScrolled, so for usable methods its VISIBLE overrides the
     * GONE or INVISIBLE they set, until handleHumanInteraction hides the label again. Disabled
     * methods, or ones with insufficient funds, disable the next button.
     */
    private fun handlePaymentMethodsNotAvailable(idx: Int) {
        if (!lsPaymentMethods[idx].enabled || lsPaymentMethods[idx].insufficientFunds) {
            noAllowThePayment()
        } else {
            binding.btNext.isEnabled = true
            binding.tvInATypePayment.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the payment-type label per method type: debit and account show the single-payment text
     * and clear installment data, loan blanks the label, and credit leaves it alone. If the
     * session's selectPaymentMethod flag is set, the label is hidden afterwards whatever the type.
     */
    private fun hideChevron(type: String?) {
        when (type) {
            PaymentMethod.CREDIT -> {
                CynoRix.session.qrResponse.apply {
                    // With financing disabled, the QR's own installment is copied onto the
                    // payment.
                    if (!installmentsFinancingEnable && installments != null) {
                        showQrInstallment(installments)
                    }
                }
            }

            PaymentMethod.DEBIT, PaymentMethod.ACCOUNT -> {
                binding.tvInATypePayment.visibility = View.VISIBLE
                binding.tvInATypePayment.text = context?.getText(R.string.in_single_payment)
                clearInstallmentInfo()
            }

            PaymentMethod.LOAN -> {
                binding.tvInATypePayment.text = ""
                binding.tvInATypePayment.visibility = View.INVISIBLE
                clearInstallmentInfo()
            }
        }

        if (CynoRix.session.qrResponse.selectPaymentMethod) {
            binding.tvInATypePayment.visibility = View.INVISIBLE
        }
    }

    /**
     * hideMainButton is false for a failed list load and true for the unauthorized route.
     */
    private fun navDirectionToError(hideMainButton: Boolean): NavDirections {
        val errorModel =
            ResponseErrorModel(
                title = R.string.general_error_title,
                subTitle = R.string.general_error_subtitle,
                retryButton = R.string.payment_error_button_try_again,
                imageIndicator = ViewManager.getDrawableByError("GENERAL_ERROR"),
                hideMainButton = hideMainButton,
            )

        return PaymentMethodsFragmentDirections
            .actionFragmentMethodsToFragmentQrScannerError(
                errorModel,
                safeArgs.payment,
            )
    }

    private fun noAllowThePayment() {
        binding.btNext.isEnabled = false
        binding.tvInATypePayment.visibility = View.GONE
    }

    /**
     * Follows the CVV request that the next button starts. Success hands the returned value to
     * processSelectedPaymentMethod, and Error opens manual CVV entry. The try block covers
     * registering the observer; the callback runs later, outside it.
     */
    private fun observeCvvType() {
        try {
            viewModel.cvvResponse.observe(viewLifecycleOwner) { uiState ->
                when (uiState) {
                    is UiState.Init -> {
                    }

                    is UiState.Loading -> {
                        // While the CVV is fetched, the loader replaces the next button.
                        binding.includeLoader.root.visibility = View.VISIBLE
                        binding.btNext.visibility = View.GONE
                    }

                    is UiState.Success -> {
                        binding.btNext.visibility = View.VISIBLE
                        binding.btNext.isClickable = true
                        binding.includeLoader.root.visibility = View.GONE

                        processSelectedPaymentMethod(uiState.data.cvv)
                    }

                    is UiState.Error -> {
                        binding.btNext.isClickable = true
                        binding.btNext.visibility = View.VISIBLE
                        binding.includeLoader.root.visibility = View.GONE
                        navigate(
                            PaymentMethodsFragmentDirections.actionFragmentPaymentMethodsToFragmentCvv(
                                safeArgs.payment,
                                getRelatedPaymentMethod(),
                            ),
                        )
                        // Resets the state so the retained Error is not replayed to a new observer
                        // and does not navigate a second time.
                        viewModel.initCVVResponseUiState()
                    }
                    else -> {}
                }
            }
        } catch (ex: Exception) {
            val log = StringBuilder()
            log.append("An error occurred getting CVV response: ")
            LogUtil.logError(ex, log, TAG, ex)
        }
    }

    /**
     * Only a success replaces the cached response. Rewards that arrive after the first onScrolled
     * show only from the next selection change.
     */
    private fun observeUiStateRewards() {
        viewModel.rewardsUiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UiState.Loading -> {
                }

                is UiState.Success -> {
                    rewardsResponse = uiState.data
                }

                is UiState.Error -> {
                }
                else -> {}
            }
        }
    }

    private fun paymentMethodAccount() {
        hideChevron(PaymentMethod.ACCOUNT)
    }

    /**
     * Disabled credit cards skip the installment scan and only run the credit label rules.
     */
    private fun paymentMethodCredit(item: PaymentMethod) {
        if (item.enabled) {
            getInstallments(item as CardsCard)
        } else {
            hideChevron(PaymentMethod.CREDIT)
        }
    }

    private fun paymentMethodDebit() {
        hideChevron(PaymentMethod.DEBIT)
    }

    private fun paymentMethodLoan(item: PaymentMethod) {
        if (item.enabled) {
            getInstallments(item as Loan)
            // Enabled loans hide the label outright, while disabled ones keep its space.
            binding.tvInATypePayment.visibility = View.GONE
        } else {
            hideChevron(PaymentMethod.LOAN)
            binding.tvInATypePayment.visibility = View.INVISIBLE
        }
    }

    /**
     * Stores the intention id and moves on only when the first due token is "human_interaction";
     * any other result leaves the user here. The next button becomes clickable in every case. A
     * successful result with no response body throws at the !!.
     */
    private fun processIntentions(result: ResponseResult<IntentionsResponse>) {
        if (result.isSuccessful) {
            val tokens = result.response!!.due
            safeArgs.payment.idIntention = result.response!!.id

            if (tokens.isNotEmpty() && tokens[0] == "human_interaction") {
                navigate(PaymentMethodsFragmentDirections.actionFragmentMethodsToFragmentPaymentPrismaV2(safeArgs.payment))
                viewModel.initCVVResponseUiState()
            }
        }

        binding.btNext.isClickable = true
    }

    /**
     * A null CVV is stored as an empty string. With selectPaymentMethod set, a payment intention
     * is posted for the selected card and processIntentions decides whether to advance; otherwise
     * the flow goes straight to confirmation. Any exception, including a failed cast when the
     * method is not a card, sends the user to the error screen.
     */
    private fun processSelectedPaymentMethod(cvv: String?) {
        safeArgs.payment.cvv = cvv.orEmpty()
        try {
            if (safeArgs.payment.selectPaymentMethod) {
                intentionsRequested = false
                // Removing earlier observers keeps repeated calls from stacking callbacks that
                // would each process the same result.
                viewModel.paymentIntentionsResponseResult.removeObservers(viewLifecycleOwner)
                viewModel.paymentIntentionsResponseResult.observe(viewLifecycleOwner) { result ->
                    if (intentionsRequested) {
                        intentionsRequested = false
                        processIntentions(result)
                    }
                }
                // Set only after observe, so a result already held is skipped and only the
                // response to this post is processed.
                intentionsRequested = true

                viewModel.postIntentions(
                    IntentionsRequest(
                        safeArgs.payment.qrValue,
                        PaymentMethodIntentions(
                            PaymentMethod.CARD,
                            (safeArgs.payment.method as CardsCard).cardId,
                        ),
                    ),
                )
            } else {
                navigate(
                    PaymentMethodsFragmentDirections
                        .actionFragmentMethodsToFragmentConfirm(
                            safeArgs.payment,
                        ),
                )
                // Resets the CVV response state after leaving, so returning to this view does not
                // replay the success.
                viewModel.initCVVResponseUiState()
            }
        } catch (ex: Exception) {
            val model =
                ResponseErrorModel(
                    title = R.string.error_default_title,
                    subTitle = R.string.error_default_title_subtitle,
                    retryButton = R.string.payment_error_button_try_again,
                )

            showError(
                safeArgs.payment,
                model,
            )
        }
    }

    /**
     * Does nothing until rewards have loaded. Each call adds every reward to the analytics
     * collections, clears the shown reward, then shows those matching the method at idx. That
     * method equals payment.method because onScrolled sets it just before.
     */
    private fun rewards(idx: Int) {
        rewardsResponse?.let { ev ->
            // fixed amount rewards first
            val sortedRewards =
                ev.rewards.sortedWith(compareByDescending { it.promoValueType == REWARD_PROMO_VALUE_TYPE })

            val payment = safeArgs.payment

            ev.rewards.forEachNotNull { response ->
                AmplitudeManager.dataHelper.apply {
                    rewardIds.add(response)
                    totalPromotionPaymentMethodsCounter.add(response)
                }
            }
            // Clears any reward from the previous selection before matching the new one.
            PurchaseRewardView(
                payment,
                binding.merchantInfo.getPurchaseRewardBinding(),
            ).hideReward()
            when (payment.method?.type) {
                PaymentMethod.DEBIT,
                PaymentMethod.CREDIT,
                -> {
                    rewardsByPaymentMethod(
                        sortedRewards,
                        (lsPaymentMethods[idx] as CardsCard).cardId,
                    ).apply {
                        // For cards, the applied flag is set and the view updated even when no
                        // reward matches; accounts and loans below do this only for a non-empty
                        // match.
                        AmplitudeManager.dataHelper.rewardsApplied = true
                        PurchaseRewardView(
                            payment,
                            binding.merchantInfo.getPurchaseRewardBinding(),
                        ).setReward(this)
                    }
                    // The merchant view decides from the payment whether the reward area shows,
                    // after any reward is set.
                    binding.merchantInfo.isRewardsVisible(payment)
                }

                PaymentMethod.ACCOUNT -> {
                    val rewards =
                        (lsPaymentMethods[idx] as Account).accountId?.let {
                            rewardsByPaymentMethod(sortedRewards, it)
                        }
                    if (rewards != null) {
                        if (rewards.isNotEmpty()) {
                            AmplitudeManager.dataHelper.rewardsApplied = true
                            PurchaseRewardView(
                                payment,
                                binding.merchantInfo.getPurchaseRewardBinding(),
                            ).setReward(rewards)
                        }
                    }
                    binding.merchantInfo.isRewardsVisible(payment)
                }

                PaymentMethod.LOAN -> {
                    val rewards =
                        (lsPaymentMethods[idx] as Loan).id?.let {
                            rewardsByPaymentMethod(sortedRewards, it)
                        }
                    if (rewards != null) {
                        if (rewards.isNotEmpty()) {
                            AmplitudeManager.dataHelper.rewardsApplied = true
                            PurchaseRewardView(
                                payment,
                                binding.merchantInfo.getPurchaseRewardBinding(),
                            ).setReward(rewards)
                        }
                    }
                    binding.merchantInfo.isRewardsVisible(payment)
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Keeps list order. Compares with ==, so a null id matches rewards whose paymentMethodId is
     * null.
     */
    private fun rewardsByPaymentMethod(
        listRewards: List<RewardResponse>,
        paymentMethodId: String?,
    ) = mutableListOf<RewardResponse>().apply {
        for (reward in listRewards) {
            if (paymentMethodId == reward.paymentMethodId) {
                add(reward)
            }
        }
    }

    /**
     * Shows the full-screen loading overlay in theme colors until start() hides it. A theme color
     * string that Color.parseColor rejects throws, and the catch only logs it, leaving the overlay
     * partly set up.
     */
    private fun setUpLottie() {
        try {
            binding.apply {
                rootLotties.visibility = View.VISIBLE
                rootLotties.setBackgroundColor(Color.parseColor(jsonModo.colors.backgroundPrimary))

                activity?.let {
                    StatusBarUtils.setStatusBarColor(it, parseColorFromJSON(jsonModo.colors.backgroundPrimary, jsonModo))
                }

                loadingLottie.visibility = View.VISIBLE
                textviewLoadingRewards.visibility = View.VISIBLE
                loadingLottie.setAnimation(R.raw.loading_lottie)
                loadingLottie.playAnimation()
                // Recolors the animation with the theme's primary and secondary scale colors.
                LottieUtils.changeLoadingColor(
                    loadingLottie,
                    jsonModo.colors.baseScalePrimary,
                    jsonModo.colors.baseScaleSecondary,
                )
            }
        } catch (ex: Exception) {
            val log = StringBuilder()
            log.append("An error occurred setting up components: ")
            LogUtil.logError(ex, log, TAG, ex)
        }
    }

    /**
     * Applies the jsonModo theme to the header, merchant info, loader, labels and page indicator.
     * It also runs again whenever the CVV state reports Init.
     */
    private fun setupComponents() {
        with(binding) {
            merchantInfo.loadMerchantInfo("", safeArgs.payment.merchantName)

            val components = jsonModo.components
            btNext.setProperties(components.primaryButton, jsonModo)

            val drawable = GradientDrawable()
            drawable.setColor(
                parseColorFromJSON(components.primaryButton.backgroundColorDisabled, jsonModo),
            )
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = (components.primaryButton.radius * 3).toFloat()

            includeLoader.root.background = drawable
            // The tint replaces the disabled color set above, so the loader shows the enabled
            // button background.
            includeLoader.root.background.setTint(
                parseColorFromJSON(components.primaryButton.backgroundColor, jsonModo),
            )

            // The spinner is drawn in the disabled button color on top of that background.
            includeLoader.loader.indeterminateDrawable?.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.parseColor(
                        getColorFromJSON(components.primaryButton.backgroundColorDisabled, jsonModo),
                    ),
                    BlendModeCompat.SRC_ATOP,
                )

            merchantInfo.customView(jsonModo)
            merchantInfo.changeViewToCarrouselScreen()

            val gd = GradientDrawable()
            gd.shape = GradientDrawable.RECTANGLE
            gd.setColor(parseColorFromJSON(components.chevron.backgroundColor, jsonModo))
            gd.cornerRadius = components.chevron.backgroundRadius.toFloat()

            tvInATypePayment.setProperties(
                components.merchantNameLabel.fontColor,
                components.merchantNameLabel.fontType,
                jsonModo,
            )

            imageViewInternal.setColorFilter(Color.parseColor(jsonModo.colors.backgroundPrimary))
            imageView.background.setTint(Color.TRANSPARENT)

            constraintAuxFragmentPaymentMethods.setBackgroundColor(Color.parseColor(jsonModo.colors.backgroundSecondary))
            pageIndicator.background.setTint(Color.parseColor(jsonModo.colors.backgroundSecondary))
            pageIndicator.colorPrimary = Color.parseColor(jsonModo.colors.baseScalePrimary)

            textviewLoadingRewards.setProperties(
                components.screenLoader.fontColor,
                components.screenLoader.fontType,
                jsonModo,
            )

            headerView.setHeaderProperties(
                SearchAsset.getImage(requireActivity(), components.header.iconBackButton),
                components.header.itemsColor,
                components.header.backgroundColor,
                components.header.fontType,
                components.header.fontSize,
                requireContext().getString(R.string.choose_pay_mode),
                jsonModo,
            )

            headerView.backButton?.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // Runs after setUpLottie in onViewCreated, so the header color replaces the status bar
            // color set there.
            val headerColor = getColorFromJSON(jsonModo.components.header.backgroundColor, jsonModo)

            activity?.let {
                StatusBarUtils.setStatusBarColor(it, Color.parseColor(headerColor))
            }
        }
    }

    /**
     * Unlike navDirectionToError, this also passes the QR value and the payment as extra
     * arguments.
     */
    private fun showError(
        payment: Payment,
        errorModel: ResponseErrorModel,
    ) {
        val direction =
            PaymentMethodsFragmentDirections
                .actionFragmentMethodsToFragmentQrScannerError(
                    errorModel,
                    payment,
                )
                .setQrValue(payment.qrValue)
                .setPaymentMethods(payment)

        navigate(direction)
    }

    private fun showQrInstallment(qrInstallments: QrInstallments) {
        safeArgs.payment.installment =
            Installments(
                quantity = qrInstallments.quantity,
                amount = qrInstallments.amount.toDouble(),
                realQuantity = qrInstallments.realQuantity,
                planText = qrInstallments.planText,
                label = qrInstallments.label,
            )
    }

    /**
     * getCarouselParams reads the root width, so the carousel is built at once only if the root is
     * laid out with no layout pending; otherwise a one-shot layout listener does the same work.
     * Both paths restore the view model's selected index and hide the loading overlay. A failed
     * load opens the general error with its main button.
     */
    private fun start(result: ResponseResult<List<PaymentMethod>>) {
        if (result.isSuccessful) {
            lsPaymentMethods = result.response!!
            AmplitudeManager.dataHelper.lsPaymentMethod = lsPaymentMethods
            binding.apply {
                btNext.visibility = View.VISIBLE
                val v = binding.root
                if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
                    addPaymentMethods()
                    pageIndicator.setSize(lsPaymentMethods.size)
                    recyclerCarousel.setOnScrolledListener(this@PaymentMethodsFragment)
                    // Reapplies the index kept in the view model, so a recreated view returns to
                    // the previous selection.
                    onScrolled(viewModel.indexPaymentMethodSelected)
                    AmplitudeManager.logEventByName("Payment Method Selector Showed")
                    binding.apply {
                        rootLotties.setBackgroundColor(Color.parseColor(jsonModo.colors.backgroundPrimary))
                        rootLotties.visibility = View.GONE
                        loadingLottie.visibility = View.GONE
                        textviewLoadingRewards.visibility = View.GONE
                    }
                } else {
                    v.addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                // Removed first so later layout passes do not rebuild the carousel
                                // again.
                                v.removeOnLayoutChangeListener(this)
                                addPaymentMethods()
                                pageIndicator.setSize(lsPaymentMethods.size)
                                recyclerCarousel.setOnScrolledListener(this@PaymentMethodsFragment)
                                onScrolled(viewModel.indexPaymentMethodSelected)
                                AmplitudeManager.logEventByName("Payment Method Selector Showed")
                                binding.apply {
                                    rootLotties.setBackgroundColor(
                                        Color.parseColor(jsonModo.colors.backgroundPrimary),
                                    )
                                    rootLotties.visibility = View.GONE
                                    loadingLottie.visibility = View.GONE
                                    textviewLoadingRewards.visibility = View.GONE
                                }
                            }
                        },
                    )
                }
            }
        } else {
            navigate(navDirectionToError(hideMainButton = false))
        }
    }

    /**
     * Same general error screen, but with the main button hidden.
     */
    override fun getNavDirectionsToUnAuthorizedScreen(): NavDirections = navDirectionToError(hideMainButton = true)

    /**
     * Only the account items the view model lists are redrawn.
     */
    override fun onEyeClick() {
        viewModel.getPositionListOfAccounts().forEach { position ->
            paymentMethodAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * Central handler for a selection. In order, it stores the index, sets payment.method and
     * updates analytics. It then applies the type-specific label rules, resets both amounts,
     * checks availability, moves the indicator, recomputes rewards and reapplies the
     * human-interaction rule.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun onScrolled(idx: Int) {
        if (lsPaymentMethods.isNotEmpty()) {
            viewModel.indexPaymentMethodSelected = idx
            binding.apply {
                // idx must be within the list; an index past its end throws here.
                safeArgs.payment.method = lsPaymentMethods[idx]

                AmplitudeManager.dataHelper.paymentMethodPosition = idx

                // Counts every call with a non-zero index as a swipe, including the calls that
                // start() and size changes trigger.
                if (idx != 0) {
                    AmplitudeManager.dataHelper.apply {
                        swipesCounter = swipesCounter + 1
                    }
                } else {
                    AmplitudeManager.dataHelper.swipesCounter
                }

                if (lsPaymentMethods[idx] is CardsCard) {
                    if (lsPaymentMethods[idx].enabled) {
                        AmplitudeManager.dataHelper.counterUniquePaymentMethodList.add((lsPaymentMethods[idx] as CardsCard).cardId)
                    }
                }

                if (lsPaymentMethods[idx] is Account) {
                    if (lsPaymentMethods[idx].enabled) {
                        // A null account id is recorded as an empty string.
                        AmplitudeManager.dataHelper.counterUniquePaymentMethodList.add((lsPaymentMethods[idx] as Account).accountId.orEmpty())
                    }
                }

                when (safeArgs.payment.method?.type) {
                    PaymentMethod.DEBIT -> {
                        paymentMethodDebit()
                    }

                    PaymentMethod.CREDIT -> {
                        paymentMethodCredit(safeArgs.payment.method!!)
                    }

                    PaymentMethod.ACCOUNT -> {
                        paymentMethodAccount()
                    }

                    PaymentMethod.LOAN -> {
                        paymentMethodLoan(safeArgs.payment.method!!)
                        tvInATypePayment.visibility = View.GONE
                        tvInATypePayment.text = ""
                    }
                }

                // Amounts return to originalAmount on every selection, so nothing applied for an
                // earlier method carries over.
                numpadTotalAmount.setValue(safeArgs.payment.originalAmount)
                numpadYourPurchaseAmount.setValue(safeArgs.payment.originalAmount)

                safeArgs.payment.totalAmount = safeArgs.payment.originalAmount

                handlePaymentMethodsNotAvailable(idx)

                pageIndicator.setIndex(idx)
                rewards(idx)
                handleHumanInteraction()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned first, since every setup step below reads it.
        jsonModo = jsonModo()

        binding.headerView.backButton?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        binding.root.setBackgroundColor(this.jsonModo.colors.backgroundPrimary, jsonModo)
        binding.rootLotties.setBackgroundColor(Color.parseColor(this.jsonModo.colors.backgroundPrimary))
        binding.includeLoader.root.visibility = View.GONE

        setUpLottie()
        setupComponents()
        addBtnNextListeners()
        observeUiStateCVV()
        observeCvvType()
        observeUiStateRewards()

        // Both amount helpers are assigned before the list observer is registered, because
        // onScrolled, reached through start(), calls setValue on them.
        numpadYourPurchaseAmount =
            NumpadUtils(
                null,
                requireContext(),
            )
        numpadYourPurchaseAmount.bindTextViews(
            symbol = binding.merchantInfo.getAmountBuyRewardView().tvSymbol,
            integer = binding.merchantInfo.getAmountBuyRewardView().tvInteger,
            comma = binding.merchantInfo.getAmountBuyRewardView().tvComma,
            decimal = binding.merchantInfo.getAmountBuyRewardView().tvDecimal,
            viewAmount = binding.merchantInfo.getAmountBuyRewardView().describeAmount,
        )

        // Both helpers first show totalAmount; onScrolled later replaces it with originalAmount.
        numpadYourPurchaseAmount.setValue(safeArgs.payment.totalAmount)

        numpadTotalAmount = NumpadUtils(null, requireContext())
        numpadTotalAmount.bindTextViews(
            symbol = binding.merchantInfo.getTotalAmountView().tvSymbol,
            integer = binding.merchantInfo.getTotalAmountView().tvInteger,
            comma = binding.merchantInfo.getTotalAmountView().tvComma,
            decimal = binding.merchantInfo.getTotalAmountView().tvDecimal,
            viewAmount = binding.merchantInfo.getTotalAmountView().describeAmount,
        )
        numpadTotalAmount.setValue(safeArgs.payment.totalAmount)

        // Each result, including any the view model keeps when the view is recreated, rebuilds the
        // carousel via start().
        viewModel.paymentMethodsResult.observe(viewLifecycleOwner) { result ->
            start(result)
        }

        // Set once from the initial total; scrolling resets the shown amounts but not these
        // descriptions.
        binding.merchantInfo.getTotalAmountView().describeAmount.setContentDescription(
            StringBuilder().append("Monto total ").append(FormatUtils.formatCentsForAccessibility(safeArgs.payment.totalAmount)).toString(),
        )

        binding.merchantInfo.getPurchaseRewardBinding().tvPartialityAmount.describeAmount.setContentDescription(
            StringBuilder().append("Monto total ").append(FormatUtils.formatCentsForAccessibility(safeArgs.payment.totalAmount)).toString(),
        )

        // Applies the session rule before any list arrives.
        handleHumanInteraction()
    }

    override fun getViewBinding(): FragmentPaymentMethodsBinding =
        FragmentPaymentMethodsBinding.inflate(layoutInflater)

    /**
     * Handles the stored-CVV lookup, and a stored CVV continues the flow. Without one, a card
     * whose cvvType is "AUTOMATIC" is fetched through the API, and that result arrives in
     * observeCvvType; anything else opens manual CVV entry. Errors show the error screen and
     * re-enable the next button.
     */
    private fun observeUiStateCVV() {
        try {
            viewModel.cvvUiState.observe(viewLifecycleOwner) { uiState ->
                when (uiState) {
                    is UiState.Init -> {
                        setupComponents()
                    }

                    is UiState.Loading -> {
                    }

                    is UiState.SuccessRoom -> {
                        (uiState.data as CVV?)?.cvv?.let {
                            processSelectedPaymentMethod(it.toString())
                        } ?: run {
                            // For a loan with a matching card this is that card; otherwise it is
                            // the selected method itself.
                            val relatedPaymentMethod = getRelatedPaymentMethod() ?: safeArgs.payment.method
                            if (relatedPaymentMethod is CardsCard && relatedPaymentMethod.cvvType == "AUTOMATIC") {
                                viewModel.getCvvViaApi(relatedPaymentMethod.cardId)
                            } else {
                                navigate(
                                    PaymentMethodsFragmentDirections.actionFragmentPaymentMethodsToFragmentCvv(
                                        safeArgs.payment,
                                        getRelatedPaymentMethod(),
                                    ),
                                )
                            }
                        }
                        // Reset so this SuccessRoom is not handled again by a later observer.
                        viewModel.initCVVUIState()
                    }

                    is UiState.Error -> {
                        Log.e(TAG, "Error getting cvv: ${uiState.errorModel}")
                        showError(
                            safeArgs.payment,
                            uiState.errorModel,
                        )
                        binding.btNext.isClickable = true
                    }
                    else -> {}
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, ex.message.toString())
        }
    }

    companion object {
        const val TAG = "PaymentMethodsFragment"
        private const val IMAGE_ASPECT_RATIO = 0.696116883
        private const val REWARD_PROMO_VALUE_TYPE = "fixed_amount"
    }
}
