/*
 * Lets the user pick an installment plan for the card or loan carried in the navigation `Payment`,
 * then gets a CVV and sends the flow to confirmation, a payment intention or an error screen.
 * `start()` fills `cardInstallments` from the payment method before `setupComponents()` builds the
 * adapter over that same list, so the adapter sees every later in-place change. A row click writes
 * the chosen installment, total and rate labels straight onto `safeArgs.payment`, which is then
 * handed to every later screen. The next button either opens the loan bottom sheet or asks the
 * view model for a CVV. The two CVV observers then call `processSelectedPaymentMethod`, which
 * either posts an intention or navigates to confirmation.
 */
package com.cynorix.main.presentation.payment.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynorix.main.R
import com.cynorix.main.data.model.cards.CVV
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.cvv.CvvResponse
import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.intentions.IntentionsRequest
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.data.model.intentions.PaymentMethodIntentions
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.provider.CvvRepositoryProvider
import com.cynorix.main.data.provider.WalletRepositoryProvider
import com.cynorix.main.databinding.FragmentPaymentInstallmentSelectorBinding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.SearchAsset
import com.cynorix.main.presentation.base.getColorFromJSON
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setBackgroundColor
import com.cynorix.main.presentation.base.setFontStyle
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.components.recyclerviewitemdecoration.InstallmentsItemDecoration
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.main.presentation.payment.adapter.InstallmentsSelectorAdapter
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodsViewModel
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodsViewModelFactory
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.InstallmentUtils
import com.cynorix.main.utils.LottieUtils
import com.cynorix.main.utils.StatusBarUtils
import com.cynorix.text.LogUtil
import com.cynorix.text.StringBuilders

class PaymentInstallmentSelectorFragment : BaseFragment<FragmentPaymentInstallmentSelectorBinding>() {

    /**
     * The `Payment` object read from these args is changed in place throughout the class and
     * passed on as-is in every navigation action.
     */
    private val safeArgs: PaymentInstallmentSelectorFragmentArgs by navArgs()
    /**
     * Shared by reference with `InstallmentsSelectorAdapter`, so it is cleared and refilled in
     * place and never reassigned; adapter positions index this list directly.
     */
    private val cardInstallments = ArrayList<InstallmentOption>()
    /**
     * Assigned at the start of `onViewCreated`, before `start()`, `setUpLottie()` and
     * `setupComponents()` read it. Reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var jsonModo: JSONModo
    private var installmentsSelectorAdapter: InstallmentsSelectorAdapter? = null

    /**
     * Set to the formatted first option when a list loads and to the row text when a row is
     * clicked.
     */
    private var installmentSelected = ""
    private var installmentsText = ""
    /**
     * Gate for the intentions observer. `LiveData` hands its current value to a new observer at
     * once, so without this flag a result left from an earlier request would be processed as soon
     * as the observer is attached.
     */
    private var intentionsRequested = false

    private var loanBottomSheetDialogFragment: LoanBottomSheetDialogFragment? = null

    /**
     * Created lazily on first access; the factory also receives the navigation `Payment` so the
     * view model works on the same object.
     */
    private val viewModel: PaymentMethodsViewModel by viewModels {
        PaymentMethodsViewModelFactory(
            requireActivity().application,
            WalletRepositoryProvider.provide(),
            CvvRepositoryProvider(requireActivity().application.applicationContext).provide(),
            safeArgs.payment
        )
    }

    /**
     * The call order matters: `jsonModo` must be set first, and `start()` must fill the list
     * before `setupComponents()` creates the adapter over it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerView.backButton?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        jsonModo = jsonModo()

        //Set background color from JSON
        binding.root.setBackgroundColor(jsonModo.colors.backgroundPrimary, jsonModo)
        // `Color.parseColor` throws `IllegalArgumentException` if the theme string is not a valid
        // color.
        binding.rootLotties.setBackgroundColor(Color.parseColor(jsonModo.colors.backgroundPrimary))
        // The loader stays hidden until a CVV request reports `Loading`.
        binding.includeLoader.root.isVisible = false

        start()
        setUpLottie()
        setupComponents()
        // Both observers are registered after the views and the adapter exist, since their
        // branches touch the binding.
        observeUiStateCVV()
        observeCvvType()
        addButtonListener()
    }

    /**
     * Blocks further clicks while a request or a sheet is pending. The CVV observers,
     * `processIntentions` and `showLoanBottomSheet` set `isClickable` back to true.
     */
    private fun addButtonListener() {
        binding.btNext.setOnClickListener {
            binding.btNext.isClickable = false
            // A loan goes through the terms bottom sheet first; any other method is treated as a
            // `CardsCard` and its CVV is requested by `cardId`.
            if (safeArgs.payment.method is Loan) {
                showLoanBottomSheet()
            } else {
                viewModel.getCVV((safeArgs.payment.method as CardsCard).cardId)
            }
        }
        // Runs once when the listener is installed, not on each click.
        binding.btNext.isClickable = true
    }

    /**
     * Only `CardsCard` and `Loan` load options; any other method type, or null, leaves the list as
     * it is.
     */
    private fun getInstallments(card: PaymentMethod?) {
        if (card is CardsCard) {
            handleNonNullInstallmentForCards(card)
        } else if (card is Loan) {
            handleNonNullInstallmentsLoan(card)
        }
    }

    /**
     * For a `Loan` payment, returns the first `CardsCard` in `viewModel.lsPaymentMethods` whose
     * `cardId` equals the loan's `relatedPaymentMethodId`. It returns null for non-loan payments
     * or when nothing matches. The result is used as the CVV source and as the card in the
     * intention request.
     */
    private fun getRelatedPaymentMethod(): PaymentMethod? {
        viewModel.lsPaymentMethods.forEach { paymentMethod ->
            if (paymentMethod is CardsCard && safeArgs.payment.method is Loan && (safeArgs.payment.method as Loan).relatedPaymentMethodId == paymentMethod.cardId)
                return paymentMethod
        }
        return null
    }

    /**
     * Makes the first option the default choice on `Payment` before the user taps anything. An
     * empty list leaves the installment and rate labels on `Payment` unchanged.
     */
    private fun handleCardInstallmentsList() {
        if (cardInstallments.isNotEmpty()) {
            val firstInstallment = cardInstallments[0].installment
            safeArgs.payment.installment = firstInstallment
            installmentSelected = InstallmentUtils(requireContext()).formatLabelInstallments(firstInstallment)
            safeArgs.payment.teaTnaLabel = InstallmentUtils(requireActivity()).getInterestRateLabel(
                cft = cardInstallments[0].totalFinancialCost,
                tna = cardInstallments[0].annualNominalRate,
                methodType = safeArgs.payment.method?.type
            )
            safeArgs.payment.cfTeaLabel = InstallmentUtils(requireActivity()).getCfTeaLabel(
                cft = cardInstallments[0].totalFinancialCost,
                paymentMethodType = safeArgs.payment.method?.type
            )
        }
    }

    /**
     * Empties the shared list, copies every option from `card.installments` in order, then
     * refreshes the adapter. Null `installments` leaves the list empty.
     */
    private fun handleNonNullInstallmentForCards(card: CardsCard) {
        resetInstallmentsList()
        var installments = 0
        card.installments?.forEach { installOption ->
            cardInstallments.add(installOption)
            if (installOption.installment.realQuantity > installments) {
                installments = installOption.installment.realQuantity
            }
        }
        handleCardInstallmentsList()
        notifyDataSetChanged()
        // The chevron shows the single-payment text until a row is clicked and replaces it.
        setChevronText(
            getString(R.string.in_single_payment),
            getString(R.string.in_single_payment_content_description)
        )
    }

    private fun handleNonNullInstallmentsLoan(card: Loan) {
        resetInstallmentsList()
        var installments = 0
        card.installments?.forEach { installmentOption ->
            cardInstallments.add(installmentOption)
            if (installmentOption.installment.realQuantity > installments) {
                installments = installmentOption.installment.realQuantity
            }
        }
        handleCardInstallmentsList()
        notifyDataSetChanged()
        // Loans start by prompting the user to choose, and reuse the same string as the content
        // description.
        setChevronText(
            getString(R.string.choose_installments),
            getString(R.string.choose_installments)
        )
    }

    /**
     * Does nothing while no adapter is attached. That is the case during `start()`, which runs
     * before `setupComponents()` creates the adapter.
     */
    private fun notifyDataSetChanged() {
        binding.recyclerInstallments.adapter?.notifyDataSetChanged()
    }

    /**
     * Handles the CVV fetched through the API (`cvvResponse`). `Loading` swaps the button for the
     * loader. `Error` restores the button and still navigates to confirmation. `Success` passes
     * the CVV on to `processSelectedPaymentMethod`.
     */
    private fun observeCvvType() {
        try {
            viewModel.cvvResponse.observe(viewLifecycleOwner) {
                when (it) {
                    is UiState.Loading -> {
                        binding.includeLoader.root.isVisible = true
                        binding.btNext.isVisible = false
                    }

                    is UiState.Error -> {
                        binding.btNext.isClickable = true
                        binding.btNext.isVisible = true
                        binding.includeLoader.root.isVisible = false
                        val action =
                            PaymentInstallmentSelectorFragmentDirections.actionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm(
                                safeArgs.payment
                            )
                        navigate(action)
                        viewModel.initCVVResponseUiState()
                    }

                    is UiState.Success -> {
                        binding.btNext.isVisible = true
                        binding.btNext.isClickable = true
                        binding.includeLoader.root.isVisible = false
                        // Here `data` is assumed to be a `CvvResponse`; any other type throws
                        // `ClassCastException` when the callback runs.
                        processSelectedPaymentMethod((it.data as CvvResponse).cvv)
                    }

                    is UiState.Init -> {
                    }
                    else -> {}
                }
            }
        } catch (e: Exception) {
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred getting CVV response: "),
                "PaymentInstallmentSelectorFragment",
                e
            )
        }
    }

    /**
     * Stores the position in the view model, where `recoverBottomSheet` reads it after the view is
     * recreated, and in the adapter's `idxInstallment`.
     */
    private fun onInstallmentsAdapterClick(it: InstallmentOption, position: Int) {
        viewModel.indexInstallmentSelected = position
        installmentsSelectorAdapter?.idxInstallment = position
        binding.apply {
            btNext.isEnabled = true
            val label = it.installment.label
            val labelTxt =
                if (label.isNullOrEmpty()) it.installment.realQuantity.toString() else label
            installmentsText = "$labelTxt x $ " + FormatUtils.formatMoney(it.installment.amount)
            numberOfSelectedInstallment.text = installmentsText
            setLabelsForAccesibility(it)
            installmentSelected = installmentsText
            // Rebinds every row after `idxInstallment` has changed.
            binding.recyclerInstallments.adapter?.notifyDataSetChanged()
            // A total financial cost of exactly 0.0 means the plan adds no financing, so the total
            // reverts to `originalAmount`; otherwise the option's own `totalAmount` is charged.
            if (it.totalFinancialCost == 0.0) {
                safeArgs.payment.totalAmount = safeArgs.payment.originalAmount
            } else {
                safeArgs.payment.totalAmount = it.totalAmount
            }
            safeArgs.payment.installment = it.installment
            safeArgs.payment.teaTnaLabel = InstallmentUtils(requireActivity()).getInterestRateLabel(
                cft = it.totalFinancialCost,
                tna = it.annualNominalRate,
                methodType = safeArgs.payment.method?.type
            )
            safeArgs.payment.cfTeaLabel = InstallmentUtils(requireActivity()).getCfTeaLabel(
                cft = it.totalFinancialCost,
                paymentMethodType = safeArgs.payment.method?.type
            )
            // Rates are stored on `Payment` as strings; `tea` is computed from the CFT, the
            // nominal rate and the method type, not taken from the option.
            safeArgs.payment.cfTea = it.totalFinancialCost.toString()
            safeArgs.payment.tna = it.annualNominalRate.toString()
            safeArgs.payment.tea = InstallmentUtils(requireContext()).calculateTea(
                it.totalFinancialCost,
                it.annualNominalRate,
                safeArgs.payment.method?.type
            ).toString()

            if (safeArgs.payment.method?.type == PaymentMethod.LOAN) {
                binding.btNext.isEnabled = true
            }
        }
    }

    /**
     * A null URL, such as when `bnplDiscoveryItemResponse` or the requested field is null, shows
     * an error toast instead of opening the webview.
     */
    private fun onLoanLinkClick(url: String?) {
        if (url != null) {
            navigate(
                PaymentInstallmentSelectorFragmentDirections.actionToFragmentWebview(
                    url
                )
            )
        } else {
            toast(
                requireActivity(),
                getString(R.string.bnpl_tyc_error)
            )
        }
    }

    private fun paymentMethodCredit(it: PaymentMethod?) {
        // The cast throws `ClassCastException` if the method is not a `CardsCard`; `start()` calls
        // this only for the `CREDIT` type.
        getInstallments(it as CardsCard)
    }

    private fun paymentMethodLoan(it: PaymentMethod?) {
        getInstallments(it as Loan)
    }

    /**
     * On success it saves the intention id on `Payment`. Only a first `due` entry of
     * "human_interaction" navigates, to the Prisma V2 screen. Any other value, an empty `due` list
     * or an unsuccessful result leaves the user here with the button clickable again.
     */
    private fun processIntentions(it: ResponseResult<IntentionsResponse>) {
        if (it.isSuccessful) {
            // `response!!` throws `NullPointerException` if a successful result carries no body.
            val due = it.response!!.due
            safeArgs.payment.idIntention = it.response!!.id

            if (due.isNotEmpty()) {
                when (due[0]) {
                    "human_interaction" -> {
                        val action =
                            PaymentInstallmentSelectorFragmentDirections.actionToFragmentPrismaV2(
                                safeArgs.payment
                            )
                        navigate(action)
                        viewModel.initCVVResponseUiState()
                    }
                }
            }
        }
        binding.btNext.isClickable = true
    }

    private fun processSelectedPaymentMethod(cvv: String) {
        // The CVV is stored before branching, so both the intention path and the confirmation path
        // carry it on `Payment`.
        safeArgs.payment.cvv = cvv
        try {
            // When selectPaymentMethod is set, an intention is posted for this card (a loan's
            // related card) and QR value, and processIntentions decides the next screen. Otherwise
            // the flow goes straight to confirmation.
            if (safeArgs.payment.selectPaymentMethod) {
                // Clears observers from earlier attempts so repeated clicks do not stack several
                // callbacks for one response.
                viewModel.paymentIntentionsResponseResult.removeObservers(viewLifecycleOwner)
                // The flag stays false while the observer attaches and receives the value already
                // held, and is set true only just before the new request is posted.
                intentionsRequested = false
                viewModel.paymentIntentionsResponseResult.observe(viewLifecycleOwner) {
                    if (intentionsRequested) {
                        intentionsRequested = false
                        processIntentions(it)
                    }
                }
                intentionsRequested = true
                val paymentMethod =
                    PaymentMethodIntentions(PaymentMethod.CARD, ((getRelatedPaymentMethod() ?: safeArgs.payment.method) as CardsCard).cardId)
                val request = IntentionsRequest(
                    safeArgs.payment.qrValue,
                    paymentMethod
                )
                viewModel.postIntentions(request)
            } else {
                val action =
                    PaymentInstallmentSelectorFragmentDirections.actionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm(
                        safeArgs.payment
                    )
                navigate(action)
                viewModel.initCVVResponseUiState()
            }
        } catch (e: Exception) {
            val responseErrorModel = ResponseErrorModel(
                R.string.error_default_title,
                R.string.error_default_title_subtitle,
                R.string.payment_error_button_try_again
            )
            showError(safeArgs.payment, responseErrorModel)
        }
    }

    /**
     * When the view is recreated for a loan whose saved installment index is not 0, the terms
     * sheet is shown again. A saved index of 0, which is also the first option, does not reopen
     * it.
     */
    private fun recoverBottomSheet() {
        try {
            if (safeArgs.payment.method?.type == PaymentMethod.LOAN && viewModel.indexInstallmentSelected != 0) {
                showLoanBottomSheet()
            }
        } catch (e: Exception) {
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("Error recovering payment method selected: "),
                "PaymentInstallmentSelectorFragment",
                e
            )
        }

    }

    private fun resetInstallmentsList(): Boolean {
        // Removing every element of its own snapshot empties the list in place, so the adapter
        // keeps the same instance. The `Boolean` is true only if something was removed, and
        // callers ignore it.
        return cardInstallments.removeAll(cardInstallments.toSet())
    }

    private fun setChevronText(installmentsSelectorTitle: String, contentDescription: String) {
        binding.numberOfSelectedInstallment.text = installmentsSelectorTitle
        binding.numberOfSelectedInstallment.contentDescription = contentDescription
    }

    /**
     * A `realQuantity` of 1 uses the singular description string. Other counts format the plural
     * string with `labelTxt`, using the same label fallback as the visible text, and both append
     * the amount formatted for spoken output.
     */
    private fun setLabelsForAccesibility(it: InstallmentOption) {

        val label = it.installment.label
        val labelTxt = if (label.isNullOrEmpty()) it.installment.realQuantity.toString() else label
        binding.numberOfSelectedInstallment.contentDescription = if (
            it.installment.realQuantity == 1
        ) {
            getString(R.string.installment_label_amount_content_description_1_cuota) +
                    FormatUtils.formatCentsForAccessibility(
                        it.installment.amount
                    )
        } else {
            getString(R.string.installment_label_amount_content_description, labelTxt) +
                    FormatUtils.formatCentsForAccessibility(
                        it.installment.amount
                    )
        }
    }

    /**
     * Shows a full-screen loading overlay in the theme background color and paints the status bar
     * to match. `start()` runs just before this and may hide the overlay through a one-shot layout
     * listener; in that case the hiding happens after this method has shown it.
     */
    private fun setUpLottie() {
        try {
            binding.apply {
                rootLotties.isVisible = true
                rootLotties.setBackgroundColor(parseColorFromJSON(jsonModo.colors.backgroundPrimary, jsonModo))
                activity?.let { activity ->
                    StatusBarUtils.setStatusBarColor(activity, parseColorFromJSON(jsonModo.colors.backgroundPrimary, jsonModo))
                }
                loadingLottie.isVisible = true
                loadingLottie.setAnimation(R.raw.loading_lottie)
                loadingLottie.playAnimation()
                // Recolors the animation with the theme's primary and secondary base-scale colors.
                LottieUtils.changeLoadingColor(
                    binding.loadingLottie,
                    jsonModo.colors.baseScalePrimary,
                    jsonModo.colors.baseScaleSecondary
                )
            }
        } catch (e: Exception) {
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred setting up components: "),
                "PaymentInstallmentSelectorFragment",
                e
            )
        }
    }

    /**
     * Builds all views from the `jsonModo` theme and creates the adapter over `cardInstallments`.
     * The `Init` branch of `observeUiStateCVV` can call it again when no adapter is attached.
     */
    private fun setupComponents() {
        binding.apply {
            headerView.setHeaderProperties(
                image = SearchAsset.getImage(requireActivity(), jsonModo.components.header.iconBackButton),
                titleColor = jsonModo.components.header.itemsColor,
                backgroundColor = jsonModo.components.header.backgroundColor,
                fontTypeId = jsonModo.components.header.fontType,
                fontSize = jsonModo.components.header.fontSize,
                title = getString(R.string.payment_installment_selector_title),
                jsonModo = jsonModo
            )
            headerView.backButton?.setOnClickListener { activity?.onBackPressed() }

            val backgroundColor = jsonModo.components.header.backgroundColor.getColorFromJSON(jsonModo)
            activity?.let { StatusBarUtils.setStatusBarColor(it, Color.parseColor(backgroundColor)) }

            val jsonCell = jsonModo.components.installmentCell
            numberOfSelectedInstallment.setProperties(jsonCell.fontColor, "primary.semibold", jsonModo)
            btNext.setProperties(jsonModo.components.primaryButton, jsonModo)
            // Disabled at first; further down it is re-enabled only for `CREDIT` and `DEBIT`, so a
            // loan needs a row click (`onInstallmentsAdapterClick`) first.
            btNext.isEnabled = false


            cardSelectedContainer.background.let { drawable ->
                (drawable as GradientDrawable).apply {
                    // Drawables loaded from resources can share state with other views, so
                    // `mutate()` keeps the radius and stroke changes on this view only.
                    mutate()
                    // For example, a theme button radius of 4 gives a container corner radius of
                    // 12.
                    cornerRadius = 3 * jsonModo.components.primaryButton.radius
                    setStroke(
                        jsonModo.components.paymentSourceBackground.borderWidth,
                        parseColorFromJSON(jsonModo.components.paymentSourceBackground.borderColor, jsonModo)
                    )
                }
            }

            includeLoader.root.background = GradientDrawable().apply {
                setColor(parseColorFromJSON(jsonModo.components.primaryButton.backgroundColorDisabled, jsonModo))
                shape = GradientDrawable.RECTANGLE
                cornerRadius = jsonModo.components.primaryButton.radius * 3f
            }
            // The tint is applied on top of the disabled fill set just above, so the loader shows
            // the primary button color.
            includeLoader.root.background.setTint(parseColorFromJSON(jsonModo.components.primaryButton.backgroundColor, jsonModo))
            val loaderDrawable = includeLoader.loader.indeterminateDrawable
            // `SRC_ATOP` recolors the spinner's own pixels with the disabled button color and
            // leaves the transparent areas untouched.
            loaderDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.parseColor(jsonModo.components.primaryButton.backgroundColorDisabled.getColorFromJSON(jsonModo)), BlendModeCompat.SRC_ATOP
            )

            context?.let {
                // `PaymentMethodDetailView` is built only for the work it does on
                // `includeCardSelected`; the instance is not kept. Other method types leave that
                // binding untouched.
                when (val cardSelected = safeArgs.payment.method) {
                    is Loan -> {
                        PaymentMethodDetailView(
                            context = it,
                            binding = includeCardSelected,
                            paymentMethod = cardSelected,
                            bankName = jsonModo().bankName,
                            bankLogo = jsonModo().components.loanCard.bankLogo,
                            productName = jsonModo.components.loanProduct.productName
                        )
                    }

                    is CardsCard -> {
                        PaymentMethodDetailView(
                            context = it,
                            binding = includeCardSelected,
                            paymentMethod = cardSelected
                        )
                    }
                }
            }

            //Set value from json
            tvYourCard.setProperties(
                jsonModo.components.paymentSourceLabel.fontColor,
                jsonModo.components.paymentSourceLabel.fontType,
                jsonModo.components.paymentSourceLabel.fontSize,
                jsonModo
            )
            // The label depends on the type: loan and credit get their own strings, and every
            // other type gets an empty label.
            tvYourCard.text = when (safeArgs.payment.method?.type) {
                PaymentMethod.LOAN -> (context?.getString(R.string.with_your_credit))
                PaymentMethod.CREDIT -> context?.getString(R.string.withCard)
                else -> ""
            }
            includeCardSelected.tvCardName.setProperties(
                jsonModo.components.paymentSourceNameLabel.fontColor,
                jsonModo.components.paymentSourceNameLabel.fontType,
                jsonModo.components.paymentSourceNameLabel.fontSize,
                jsonModo
            )

            //Set Loan Credit Alert
            if (safeArgs.payment.method?.type == PaymentMethod.LOAN) {
                binding.layoutBnplAlert.root.isVisible = true
            }

            //setup installments
            recyclerInstallments.apply {
                layoutManager = LinearLayoutManager(activity)
                addItemDecoration(
                    InstallmentsItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.installments_item_margin_bottom)
                    )
                )
                // `method!!` throws if the payment has no method. The adapter gets the same
                // `cardInstallments` instance that `start()` filled.
                installmentsSelectorAdapter = InstallmentsSelectorAdapter(requireContext(),
                    jsonModo,
                    safeArgs.payment.method!!,
                    cardInstallments,
                    object : InstallmentsSelectorAdapter.Companion.OnInstallmentsItemClick {
                        override fun onInstallmentsClick(
                            installmentOption: InstallmentOption,
                            position: Int
                        ) {
                            onInstallmentsAdapterClick(installmentOption, position)
                            safeArgs.payment.apply {
                                // `position` comes from the adapter over the same list, so it
                                // points at the option that was just clicked.
                                teaForLoan = cardInstallments[position].annualEffectiveRate
                                tnaForLoan = cardInstallments[position].annualNominalRate
                            }
                            binding.btNext.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    }
                )
                adapter = installmentsSelectorAdapter
            }
            // Card payments can continue with the default first option; loans stay disabled until
            // a row is clicked.
            btNext.isEnabled =
                safeArgs.payment.method?.type == PaymentMethod.CREDIT || safeArgs.payment.method?.type == PaymentMethod.DEBIT
            llInstallments.background.setTint(parseColorFromJSON(jsonModo.colors.backgroundPrimary, jsonModo))
        }
    }

    /**
     * Sends the QR value and the payment along with the error model, so the error screen can retry
     * with the same data.
     */
    private fun showError(payment: Payment, errorModel: ResponseErrorModel) {
        navigate(
            PaymentInstallmentSelectorFragmentDirections.actionToFragmentError(
                errorModel,
                payment
            ).setQrValue(payment.qrValue)
                .setPaymentMethods(payment)
        )
    }

    /**
     * The sheet is attached to the activity's fragment manager, and the listener is set right
     * after `show()`.
     */
    private fun showLoanBottomSheet() {
        loanBottomSheetDialogFragment = LoanBottomSheetDialogFragment.newInstance(
            safeArgs.payment
        )
        loanBottomSheetDialogFragment?.show(
            requireActivity().supportFragmentManager, "LoanBottomSheetDialogFragment"
        )

        loanBottomSheetDialogFragment?.setListener(object :
            LoanBottomSheetDialogFragment.LoanBottomSheetListener {
            override fun onContinueClick() {
                val relatedPaymentMethod = getRelatedPaymentMethod()
                // A CVV is requested only when the loan requires a security code and its related
                // card was found; otherwise the flow goes straight to confirmation.
                if ((safeArgs.payment.method as? Loan)?.requireSecurityCode == true && relatedPaymentMethod != null) {
                    viewModel.getCVV((relatedPaymentMethod as CardsCard).cardId)
                } else {
                    navigate(
                        PaymentInstallmentSelectorFragmentDirections.actionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm(
                            safeArgs.payment
                        )
                    )
                }
            }

            override fun onTycLinkClick() {
                onLoanLinkClick(viewModel.bnplDiscoveryItemResponse?.tycUrl)
            }

            override fun onBankLinkClick() {
                onLoanLinkClick(viewModel.bnplDiscoveryItemResponse?.bankTycUrl)
            }

            override fun onMODOLinkClick() {
                onLoanLinkClick(viewModel.bnplDiscoveryItemResponse?.loanDetailsUrl)
            }
        })
        // The button is clickable again at once, because the sheet, not a pending request, now
        // controls what happens next.
        binding.btNext.isClickable = true
    }

    /**
     * Styles the loan alert, restores a loan sheet if needed, schedules hiding of the loading
     * overlay, and loads the installment list for the method type.
     */
    private fun start() {
        binding.apply {
            layoutBnplAlert.alertTextViewTitle.setFontStyle(
                jsonModo.components.loanDateAlert.titleFontStyle,
                jsonModo
            )
            layoutBnplAlert.alertTextViewDescription.setFontStyle(
                jsonModo.components.loanDateAlert.descriptionFontStyle,
                jsonModo
            )
            layoutBnplAlert.alertImageView.setColorFilter(
                parseColorFromJSON(jsonModo.colors.iconWarning, jsonModo)
            )
            val shape = GradientDrawable()

            shape.setColor(parseColorFromJSON(jsonModo.colors.backgroundWarning, jsonModo))
            shape.shape = GradientDrawable.RECTANGLE
            // The alert corners are three times the installment cell radius, the same factor used
            // for other corners in this class.
            shape.cornerRadius = 3 * jsonModo.components.installmentCell.cornerRadius
            layoutBnplAlert.root.background = shape

            btNext.isVisible = true
            recoverBottomSheet()
            // If the root is already laid out, the overlay is hidden now. Otherwise a listener
            // hides it after the next layout pass.
            if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
                rootLotties.setBackgroundColor(Color.parseColor(jsonModo.colors.backgroundPrimary))
                rootLotties.isVisible = false
                loadingLottie.isVisible = false
            } else {
                root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removing the listener first makes the callback run only once, even
                        // though layout changes repeat.
                        v.removeOnLayoutChangeListener(this)
                        binding.rootLotties.setBackgroundColor(Color.parseColor(jsonModo.colors.backgroundPrimary))
                        binding.rootLotties.isVisible = false
                        binding.loadingLottie.isVisible = false
                    }
                })
            }
            // Only `CREDIT` and `LOAN` have installment lists; debit keeps an empty list.
            when (safeArgs.payment.method?.type) {
                PaymentMethod.CREDIT -> paymentMethodCredit(safeArgs.payment.method!!)
                PaymentMethod.LOAN -> {
                    layoutBnplAlert.root.isVisible = true
                    paymentMethodLoan(safeArgs.payment.method!!)
                }
                else -> {
                    //Debit
                }
            }
        }
    }

    /**
     * Handles the CVV lookup from local storage (`SuccessRoom`). A stored value is used at once. A
     * card whose `cvvType` is "AUTOMATIC" fetches it through the API, whose result arrives in
     * `observeCvvType`. Otherwise the user is sent to the CVV entry screen, which also receives
     * the related card (null for non-loans).
     */
    private fun observeUiStateCVV() {
        try {
            viewModel.cvvUiState.observe(viewLifecycleOwner) {
                when(it) {
                    is UiState.SuccessRoom -> {
                        val data = it.data as CVV?
                        when {
                            data?.cvv != null -> {
                                processSelectedPaymentMethod((it.data as CVV).cvv.toString())
                            }

                            else -> {
                                val method = getRelatedPaymentMethod() ?: safeArgs.payment.method
                                if (method is CardsCard && method.cvvType == "AUTOMATIC")
                                    viewModel.getCvvViaApi(method.cardId)
                                else {
                                    val action =
                                        PaymentInstallmentSelectorFragmentDirections.actionToFragmentCvv(
                                            safeArgs.payment,
                                            getRelatedPaymentMethod()
                                        )
                                    navigate(action)
                                }
                            }
                        }
                        // Runs after each `SuccessRoom`, whichever branch was taken.
                        viewModel.initCVVUIState()
                    }

                    is UiState.Init -> {
                        // Builds the views and the adapter over the current installment list
                        // when the CVV state is Init and no adapter has been set yet.
                        if (binding.recyclerInstallments.adapter == null) {
                            setupComponents()
                        }
                    }

                    is UiState.Error -> {
                        Log.e("PaymentInstallmentSelectorFragment", "Error getting cvv: ${it.errorModel}")
                        // Lookup failures go to the error screen with the model from the state,
                        // and the button is clickable again.
                        showError(safeArgs.payment, it.errorModel)
                        binding.btNext.isClickable = true
                    }

                    is UiState.Loading -> {
                        // no-op
                    }
                    else -> {}
                }
            }
        } catch (e: Exception) {
            Log.e("PaymentInstallmentSelectorFragment", "${e.message}")
        }
    }

    override fun getViewBinding() =
        FragmentPaymentInstallmentSelectorBinding.inflate(layoutInflater)
}
