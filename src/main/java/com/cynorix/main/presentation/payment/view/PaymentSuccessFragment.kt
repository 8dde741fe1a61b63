/*
 * Shows the screen that follows a completed payment or refund. It reads the payment and optional
 * scratch-and-win data from navigation arguments, fills the merchant, amount, installment and
 * payment-method views, and styles them from the JSONModo theme. onViewCreated runs a fixed
 * sequence: theming, analytics, confetti, payment detail, refund overrides, listeners, observers,
 * accessibility labels and then the tooltip. To share the receipt, a tap asks
 * PaymentSuccessViewModel for the voucher, and the observed result either starts a Glide download
 * and a share chooser or shows an error toast. Tapping the tooltip checks first-time status and
 * either opens a bottom sheet or navigates to the scratch reward screen.
 */
package com.cynorix.main.presentation.payment.view

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.model.scratchandwin.FtuModalConfigResponse
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayResponse
import com.cynorix.main.data.model.voucher.VoucherResponse
import com.cynorix.main.data.provider.DefaultDispatcherProvider
import com.cynorix.main.data.provider.FtuModalRepositoryProvider
import com.cynorix.main.data.provider.WalletRepositoryProvider
import com.cynorix.main.databinding.FragmentPaymentSuccessBinding
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setBackgroundColor
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.components.MerchantInfoView
import com.cynorix.main.presentation.components.button.IconButtonView
import com.cynorix.main.presentation.components.button.SecondaryButtonMODO
import com.cynorix.main.presentation.components.promoview.PurchaseRewardView
import com.cynorix.main.presentation.helper.IntentActionsHelper
import com.cynorix.main.presentation.model.ScratchAndWinRewardModel
import com.cynorix.main.presentation.model.ToolTipScratchAndWinModel
import com.cynorix.main.presentation.payment.viewmodel.DeepLinkViewModel
import com.cynorix.main.presentation.payment.viewmodel.DeepLinkViewModelFactory
import com.cynorix.main.presentation.payment.viewmodel.PaymentSuccessViewModel
import com.cynorix.main.presentation.payment.viewmodel.PaymentSuccessViewModelFactory
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.InstallmentUtils
import com.cynorix.main.utils.NumpadUtils
import com.cynorix.main.utils.StatusBarUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The binding comes from getViewBinding. Every view access below goes through that binding, so
 * these helpers only work between view creation and view destruction.
 */
class PaymentSuccessFragment : BaseFragment<FragmentPaymentSuccessBinding>() {

    /**
     * This is set at the start of onViewCreated. The tooltip and bottom-sheet code read this
     * field, so they must run after that assignment. setupComponents and PaymentMethodDetailView
     * call jsonModo() themselves instead.
     */
    private lateinit var jsonModo: JSONModo
    /**
     * The instance is scoped to this fragment, and its factory lambda runs lazily on first access.
     * Because it calls requireActivity, the first access must happen while the fragment is
     * attached.
     */
    val viewModel: PaymentSuccessViewModel by viewModels {
        PaymentSuccessViewModelFactory(
            repository = WalletRepositoryProvider.provide(),
            ftuModalRepository = FtuModalRepositoryProvider(requireActivity().application.applicationContext).provide()
        )
    }

    /**
     * payment is read without a null check in several places, while its method, installment and
     * referenceId fields are each checked.
     */
    val safeArgs: PaymentSuccessFragmentArgs by navArgs()
    /**
     * This instance is shared with the hosting activity and seeded with the same payment. Here it
     * is only used for the success redirect URL when the home button is tapped in DEEP_LINK mode.
     */
    private val viewModelPayment by activityViewModels<DeepLinkViewModel> {
        DeepLinkViewModelFactory(
            application = requireActivity().application,
            safeArgs.payment
        )
    }

    override fun getViewBinding(): FragmentPaymentSuccessBinding {
        return FragmentPaymentSuccessBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must precede processScratchAndWinMode on the last line of this method, because that
        // path reads the lateinit field.
        jsonModo = jsonModo()
        setupComponents()
        logPaymentSucceededAmplitudeEvent()
        binding.apply {
            showLottieConfetti()
            // This is the default label. For refunds, checkRefundPayment below overwrites it, so
            // that call must stay after this one.
            merchantInfo.getTextviewPaying().setText(R.string.youPaidTo)

            safeArgs.payment.let {
                processPaymentDetail(it)
            }

            // The view is built only when the payment has a method and the fragment still has a
            // context. The instance is not kept, so its effect on the included layout comes from
            // construction alone.
            safeArgs.payment.method?.let { method ->
                context?.let {
                    PaymentMethodDetailView(
                        context = it, binding = paymentMethodInfo.include,
                        paymentMethod = method, bankName = jsonModo().bankName,
                        bankLogo = jsonModo().components.loanCard.bankLogo,
                        productName = jsonModo().components.loanProduct.productName
                    )
                }
            }

            // This runs after processPaymentDetail, so its GONE on the installment view wins. For
            // example, a refunded DEBIT payment first gets the installment view made VISIBLE and
            // then hidden here.
            checkRefundPayment(
                CynoRix.session.processType,
                binding.merchantInfo,
                binding.shareIconButtonView
            )
            addBtnListeners()
            setUpObservers()
            setAccessibilityLabels(safeArgs.payment.totalAmount)
            processScratchAndWinMode(safeArgs.scratchAndWinArg)
        }
    }

    /**
     * The event is logged only while the session reports a paying flow, so refunds and other flows
     * send nothing.
     */
    private fun logPaymentSucceededAmplitudeEvent() {
        if (CynoRix.session.isPaying()) {
            AmplitudeManager.logEventByName(
                eventName = "Payment Succeeded Showed"
            )
        }
    }

    private fun checkRefundPayment(
        processType: LaunchParams.ProcessTypes,
        merchantInfo: MerchantInfoView, shareIconButtonView: IconButtonView
    ) {
        // Only REFUND changes anything. It replaces the label, hides the installment line and
        // hides the share button, so a refund cannot request a voucher.
        if (processType == LaunchParams.ProcessTypes.REFUND) {
            merchantInfo.getTextviewPaying().text = resources.getString(R.string.you_canceled_in)
            merchantInfo.getInstallment().visibility = View.GONE
            shareIconButtonView.visibility = View.GONE
        }
    }

    private fun addBtnListeners() {
        // In DEEP_LINK mode the redirect URL is opened before the activity finishes. In every mode
        // the tap ends the activity.
        binding.tvHome.setOnClickListener {
            if (CynoRix.session.processType == LaunchParams.ProcessTypes.DEEP_LINK) {
                IntentActionsHelper(requireContext()).launchWebView(viewModelPayment.getSuccessRedirectUrl())
            }
            requireActivity().finish()
        }

        // The touch listener installed in setupComponents forwards its click here through
        // callOnClick.
        binding.shareIconButtonView.setOnClickListener {
            onShareButtonClick()
        }
    }

    private fun setUpObservers() {
        // Each voucher result, successful or not, goes through processVoucher while the view
        // lifecycle is active.
        viewModel.voucherResponseResult.observe(viewLifecycleOwner) {
            processVoucher(it)
        }
    }

    private fun onShareButtonClick() {
        // isSharingVoucher blocks repeat requests while one is pending. It is cleared on a failed
        // result in processVoucher and in onResume, for example after returning from the share
        // chooser.
        if (!viewModel.isSharingVoucher) {
            viewModel.isSharingVoucher = true
            callVoucherService()
        }
    }

    private fun callVoucherService() {
        // Without a referenceId no request is sent, and the flag stays set until the next
        // onResume.
        safeArgs.payment.referenceId?.let { viewModel.getVoucher(it) }
    }

    private fun processVoucher(result: ResponseResult<VoucherResponse>) {
        // Success needs both the flag and a non-null response. Anything else clears the sharing
        // flag and shows the error toast, so the user can tap again.
        if (result.isSuccessful && result.response != null) {
            shareVoucher(result.response!!.data.uri)
        } else {
            viewModel.isSharingVoucher = false
            Toast.makeText(
                context, getString(R.string.error_al_obtener_comprobante),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The download runs in a new CoroutineScope on dispatcherIO, which defaults to Dispatchers.IO
     * and can be replaced by callers. This scope is not tied to the fragment's lifecycle. submit()
     * starts the Glide download of the voucher image into a local File, and the listener below
     * reacts to the result.
     */
    private fun shareVoucher(url: String, dispatcherIO: CoroutineDispatcher = Dispatchers.IO) {
        try {
            CoroutineScope(dispatcherIO).launch {
                withContext(dispatcherIO) {
                    Glide.with(requireContext())
                        .downloadOnly()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .load(url)
                        .listener(object : RequestListener<File> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<File>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The error is logged only when Glide supplies an exception. The
                                // toast is shown in both cases.
                                e?.run {
                                    Log.e("", "An error occurred sharing voucher: $message", e)
                                }
                                // Glide may call back off the main thread, so the toast is posted
                                // to the main looper.
                                Handler(Looper.getMainLooper()).post {
                                    Toast.makeText(
                                        context,
                                        getString(R.string.error_al_obtener_comprobante),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                // Returning false leaves Glide's normal failure handling in place
                                // after this callback.
                                return false
                            }

                            override fun onResourceReady(
                                resource: File,
                                model: Any,
                                target: Target<File>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The authority is the app's package name plus a fixed suffix.
                                // FileProvider only resolves it if a provider with exactly that
                                // authority is declared.
                                val uri = FileProvider.getUriForFile(
                                    requireActivity().applicationContext,
                                    "${requireActivity().applicationContext.packageName}.modosdkimagefileprovider",
                                    resource!!
                                )

                                // Both flags go on the intent so the receiving app can open the
                                // content URI of the downloaded file.
                                val intent = Intent(Intent.ACTION_SEND).apply {
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                    type = "image/*"
                                    putExtra(Intent.EXTRA_STREAM, uri)
                                }
                                val chooserIntent =
                                    Intent.createChooser(intent, getString(R.string.shareVoucher))
                                // Every package that resolves the chooser intent also gets an
                                // explicit grant for the URI.
                                val resInfoList =
                                    requireActivity().packageManager.queryIntentActivities(
                                        chooserIntent,
                                        PackageManager.MATCH_DEFAULT_ONLY
                                    )
                                for (resolveInfo in resInfoList) {
                                    val packageName = resolveInfo.activityInfo.packageName
                                    requireActivity().grantUriPermission(
                                        packageName,
                                        uri,
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    )
                                }
                                // Returning true marks the resource as handled by this listener,
                                // so Glide does not pass it on to the target.
                                startActivity(chooserIntent)
                                return true
                            }
                        })
                        .submit()
                }
            }

        } catch (e: Exception) {
            // This catches exceptions thrown while building and launching the coroutine. The user
            // sees the same toast as on a failed download.
            Log.e(
                "PaymentSuccessFragment",
                "An error occurred sharing voucher: ${e.message}",
                e
            )
            Toast.makeText(
                context, getString(R.string.error_al_obtener_comprobante),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showLottieConfetti() {
        binding.apply {
            // Non-reward payments skip both the reward view and the confetti, leaving the
            // animation view as laid out.
            if (safeArgs.payment.isReward) {
                PurchaseRewardView(safeArgs.payment, merchantInfo.getPurchaseRewardBinding()).showReward()
                binding.lottieConfetti.setAnimation(R.raw.confetti_lottie)
                binding.lottieConfetti.enableMergePathsForKitKatAndAbove(true)
                binding.lottieConfetti.playAnimation()
                // repeatCount is set after playAnimation is called. It still lets the animation
                // repeat once.
                binding.lottieConfetti.repeatCount = 1
                val handler = Handler(Looper.getMainLooper())
                // The timeline is as follows: at 5500 ms the confetti starts a 2000 ms fade from
                // opaque to transparent, and 2000 ms after that, at 7500 ms, it is set to GONE so
                // it no longer covers the layout.
                handler.postDelayed({
                    val animation = AlphaAnimation(1.0f, 0.0f)
                    animation.duration = 2000
                    binding.lottieConfetti.startAnimation(animation)
                    val handler2 = Handler(Looper.getMainLooper())
                    handler2.postDelayed({ binding.lottieConfetti.visibility = View.GONE }, 2000)
                }, 5500)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the fragment, for example from the share chooser, clears the flag so the
        // share button works again.
        if (viewModel.isSharingVoucher)
            viewModel.isSharingVoucher = false
    }

    /**
     * detail is safeArgs.payment, passed in from onViewCreated, so the mix of detail and
     * safeArgs.payment below reads the same object.
     */
    private fun processPaymentDetail(detail: Payment) {
        binding.apply {
            merchantInfo.apply {
                getMerchantName().text = detail.merchantName
                getMerchantName().contentDescription = "Pagaste a ${detail.merchantName}"

                isRewardsVisible(safeArgs.payment)

                // handle show installment
                if (detail.installment != null) {
                    // If the label is null or empty, the real quantity is used instead. For
                    // example, a missing label with realQuantity 3 gives "3" in the description.
                    var cuotasLabel = safeArgs.payment.installment?.label
                    if (cuotasLabel.isNullOrEmpty()) {
                        cuotasLabel = safeArgs.payment.installment?.realQuantity.toString()
                    }
                    // Once installment is present, realQuantity must also be present, or the !!
                    // throws. A quantity above 1 reads as a count of installments with the
                    // per-installment amount, and 1 reads as a single credit payment.
                    binding.merchantInfo.getInstallment().contentDescription =
                        if ((detail.installment?.realQuantity)!! > 1) {
                            "En $cuotasLabel cuotas de " +
                                    FormatUtils.formatCentsForAccessibility(safeArgs.payment.installment?.amount)
                        } else {
                            getString(R.string.inACreditPayment)
                        }

                    // Only CREDIT and LOAN produce installment text. The two use different
                    // InstallmentUtils formatters, and every other type passes an empty string.
                    val infoInstallments: String = if (detail.method?.type == PaymentMethod.CREDIT) {
                        InstallmentUtils(requireActivity()).formatLabelInstallments(detail.installment!!)
                    } else if (detail.method?.type == PaymentMethod.LOAN) {
                        InstallmentUtils(requireActivity()).formatLoanInstallments(
                            installments = detail.installment!!,
                            stringRes = R.string.installment_label_amount
                        )
                    } else {
                        ""
                    }

                    merchantInfo.showInstallmentsSelected(infoInstallments)
                    // The CFTEA line and its spoken description appear only when the payment
                    // carries a cfTeaLabel. The description uses the numeric cfTea value.
                    detail.cfTeaLabel?.let {
                        merchantInfo.showCftea(it)
                        merchantInfo.getTvCftan().contentDescription = "Costo financiero total efectivo" +
                                " anual ${safeArgs.payment.cfTea} porciento."
                    }
                }
                // Loans build the TEA/TNA line from two numeric values formatted into a string
                // resource. Nothing is shown unless both are present. Other types show the
                // prebuilt teaTnaLabel when it exists.
                if(safeArgs.payment.method?.type == "LOAN") {
                   safeArgs.payment.teaForLoan?.toDouble()?.let { tea ->
                       safeArgs.payment.tnaForLoan?.toDouble()
                           ?.let { tna ->
                               merchantInfo.showTeaTna(getString(R.string.loan_tea_tna,
                                   FormatUtils.formatInterestRates(tea),
                                   FormatUtils.formatInterestRates(tna)))
                           }
                   }
                }else{
                    detail.teaTnaLabel?.let {
                        merchantInfo.showTeaTna(it)
                        merchantInfo.getTvTeaTna().contentDescription = "tasa efectiva anual ${safeArgs.payment.tea}" +
                                " porciento, tasa nominal anual ${safeArgs.payment.tna} porciento."
                    }
                }
            }
            // This sets the source label per method type. DEBIT and ACCOUNT also replace the
            // installment text. LOAN additionally reveals the loan installments note. An unknown
            // or null type leaves the layout defaults.
            safeArgs.payment.method?.type.let {
                if (it == PaymentMethod.CREDIT) {
                    paymentMethodInfo.paymentSourceLabel.text = getString(R.string.withCard)
                } else if (it == PaymentMethod.DEBIT) {
                    paymentMethodInfo.paymentSourceLabel.text = getString(R.string.withCard)
                    binding.merchantInfo.getInstallment().text = getString(R.string.inADebitPayment)
                    binding.merchantInfo.getInstallment().visibility = View.VISIBLE
                } else if (it == PaymentMethod.ACCOUNT) {
                    paymentMethodInfo.paymentSourceLabel.text = getString(R.string.withAccount)
                    binding.merchantInfo.getInstallment().text = getString(R.string.inATransferPayment)
                    binding.merchantInfo.getInstallment().visibility = View.VISIBLE
                } else if (it == PaymentMethod.LOAN) {
                    paymentMethodInfo.paymentSourceLabel.text = getString(R.string.in_installments_with)
                    binding.merchantInfo.getInstallment().visibility = View.VISIBLE
                    binding.textviewLoanInstallmentsDebit.visibility = View.VISIBLE
                }
            }

            // The same totalAmount is written twice, once into the reward amount view and once
            // into the total amount view. Each uses its own NumpadUtils bound to that view's
            // symbol, integer, comma, decimal and description fields.
            NumpadUtils(null, requireContext()).also { actualAmountNumpadUtils ->
                actualAmountNumpadUtils.bindTextViews(
                    binding.merchantInfo.getAmountBuyRewardView().tvSymbol,
                    binding.merchantInfo.getAmountBuyRewardView().tvInteger,
                    binding.merchantInfo.getAmountBuyRewardView().tvComma,
                    binding.merchantInfo.getAmountBuyRewardView().tvDecimal,
                    binding.merchantInfo.getAmountBuyRewardView().describeAmount
                )
                actualAmountNumpadUtils.setValue(safeArgs.payment.totalAmount)
            }

            NumpadUtils(null, requireContext()).also { totalAmountNumpadUtils ->
                totalAmountNumpadUtils.bindTextViews(
                    binding.merchantInfo.getTotalAmountView().tvSymbol,
                    binding.merchantInfo.getTotalAmountView().tvInteger,
                    binding.merchantInfo.getTotalAmountView().tvComma,
                    binding.merchantInfo.getTotalAmountView().tvDecimal,
                    binding.merchantInfo.getTotalAmountView().describeAmount
                )
                totalAmountNumpadUtils.setValue(detail.totalAmount)
            }

        }
    }

    /**
     * This tag identifies the scratch-and-win bottom sheet in the activity's fragment manager.
     */
    companion object {
        const val TAG_SCRATH_AND_WIN = "TAG_SCRATH_AND_WIN"
    }

    /**
     * Without play data the tooltip is made INVISIBLE, not GONE, so it still takes its space in
     * the layout.
     */
    private fun processScratchAndWinMode(scratchAndWinPlayResponse: ScratchAndWinPlayResponse?) {
        if (scratchAndWinPlayResponse != null) {
            AmplitudeManager.logScratchEventByName("Modo Play SDK Tooltip Showed")
            setScratchAndWinToolTip(scratchAndWinPlayResponse)
        } else {
            binding.tooltipScratchAndWinView.visibility = View.INVISIBLE
        }
    }

    /**
     * The tooltip model takes its text and icon from the response and its color from the theme's
     * baseScalePrimary. A tap starts the first-time check.
     */
    private fun setScratchAndWinToolTip(scratchAndWinPlayResponse: ScratchAndWinPlayResponse?) {
        binding.tooltipScratchAndWinView.apply {
            setInitialComponentProperties(
                jsonModo = jsonModo,
                tooltipScratchAndWinModel = ToolTipScratchAndWinModel(
                    scratchAndWinPlayResponse?.tooltip?.contentText,
                    scratchAndWinPlayResponse?.tooltip?.subtitleText,
                    parseColorFromJSON(jsonModo.colors.baseScalePrimary, jsonModo),
                    scratchAndWinPlayResponse?.tooltip?.iconSvgUri
                )
            )
            visibility = View.VISIBLE
            setOnClickListener {
                setFtuModalFirstTime(scratchAndWinPlayResponse)
            }
        }
    }

    /**
     * Without a user ID the first-time check is skipped and the user goes straight to the reward
     * screen. Otherwise each non-null answer from isFirstTime decides the next step. true opens
     * the bottom sheet, but only if the response has an ftuModalConfig. false navigates. Both
     * paths run on the Main dispatcher in viewModelScope.
     */
    private fun setFtuModalFirstTime(
        scratchAndWinPlayResponse: ScratchAndWinPlayResponse?,
        dispatcherProvider: DefaultDispatcherProvider = DefaultDispatcherProvider()
    ) {
        CynoRix.MODO_USER_ID?.let {
            viewModel.isFirstTime(it).observe(viewLifecycleOwner) { isFTU ->
                if (isFTU != null) {
                    if (isFTU) {
                        viewModel.viewModelScope.launch(dispatcherProvider.Main()) {
                            scratchAndWinPlayResponse?.ftuModalConfig?.let { ftuModalConfig ->
                                handleScratchAndWinBottomSheet(ftuModalConfig)
                            }
                        }
                    }else{
                        viewModel.viewModelScope.launch(dispatcherProvider.Main()) {
                            navigate(PaymentSuccessFragmentDirections.actionFragmentSuccessToFragmentScratchReward(safeArgs.payment))
                        }
                    }
                }
            }
        } ?: navigate(PaymentSuccessFragmentDirections.actionFragmentSuccessToFragmentScratchReward(safeArgs.payment))
    }

    /**
     * The sheet is stored in a field so its listener can dismiss it. It is shown on the activity's
     * fragment manager under TAG_SCRATH_AND_WIN, and the listener is attached right after show.
     */
    private fun handleScratchAndWinBottomSheet(
        ftuModalConfig: FtuModalConfigResponse,
        dispatcherProvider: DefaultDispatcherProvider = DefaultDispatcherProvider()
    ) {
        this.scratchAndWinBottomSheetDialogFragment =
            ScratchAndWinBottomSheetDialogFragment.newInstance(ScratchAndWinRewardModel(ftuModalConfig),jsonModo)
        this.scratchAndWinBottomSheetDialogFragment?.show(
            requireActivity().supportFragmentManager,
            TAG_SCRATH_AND_WIN
        )
        this.scratchAndWinBottomSheetDialogFragment?.setListener(object :
            ScratchAndWinBottomSheetDialogFragment.ScratchAndWinBottomSheetListener {
            // Choosing later only logs and closes the sheet. No first-time record is saved, so the
            // sheet can appear again on the next tap.
            override fun onCancelClick() {
                AmplitudeManager.logScratchEventByName("Modo Play SDK FTU Later Tapped")
                scratchAndWinBottomSheetDialogFragment?.dismiss()
            }

            // Navigation to the reward screen happens only when a user ID exists and the view
            // model reports that the first-time record was saved. A failed save leaves the sheet
            // open.
            override fun onContinueClick() {
                CynoRix.MODO_USER_ID?.let { userID ->
                    viewModel.insertFtuModalDataBase(userID) { saveModal ->
                        if (saveModal) {
                            viewModel.viewModelScope.launch(dispatcherProvider.Main()) {
                                navigate(PaymentSuccessFragmentDirections.actionFragmentSuccessToFragmentScratchReward(safeArgs.payment))
                            }
                        }
                    }
                }
            }

        })
    }


    /**
     * Both descriptions join a fixed prefix string with the amount formatted by
     * formatCentsForAccessibility. The reward line and the total line receive the same value.
     */
    private fun setAccessibilityLabels(totalAmount: Double) {
        binding.apply {
            merchantInfo.getPurchaseRewardBinding().tvPartialityAmount.describeAmount.contentDescription =
                getString(R.string.payment_success_fragment_content_description_tu_compra_de_pesos_con) +
                        FormatUtils.formatCentsForAccessibility(totalAmount)

            merchantInfo.getTotalAmountView().describeAmount.contentDescription =
                getString(R.string.payment_success_fragment_content_description_monto_total_pesos_con) +
                        FormatUtils.formatCentsForAccessibility(totalAmount)
        }
    }

    /**
     * This is set by handleScratchAndWinBottomSheet and stays null until the tooltip leads to the
     * first-time sheet.
     */
    internal var scratchAndWinBottomSheetDialogFragment: ScratchAndWinBottomSheetDialogFragment? =
        null

    /**
     * This applies the JSONModo theme to the text, buttons, icons, borders and backgrounds. It
     * runs before the payment data is filled in.
     */
    private fun setupComponents() {
        binding.apply {
            val mJSONData = jsonModo()
            val components = mJSONData.components
            // Deep-link sessions relabel the home button as a return to the store. Its click
            // handler opens the redirect URL in that mode.
            if (CynoRix.session.processType == LaunchParams.ProcessTypes.DEEP_LINK) {
                tvHome.text = getString(R.string.returnToTheStore)
            }
            merchantInfo.customView(mJSONData)
            tvHome.setProperties(
                components.textButton.fontColor,
                components.textButton.fontType,
                components.textButton.fontSize,
                mJSONData
            )

            paymentMethodInfo.paymentSourceLabel.setProperties(
                components.paymentSourceLabel.fontColor,
                components.paymentSourceLabel.fontType,
                components.paymentSourceLabel.fontSize,
                mJSONData
            )

            paymentMethodInfo.include.tvCardName.setProperties(
                components.paymentSourceNameLabel.fontColor,
                components.paymentSourceNameLabel.fontType,
                components.paymentSourceNameLabel.fontSize,
                mJSONData
            )

            shareIconButtonView.setProperties(
                R.drawable.ic_share,
                components.secondaryButton.iconColor,
                components.secondaryButton.backgroundColor,
                components.secondaryButton.fontSize,
                components.secondaryButton.fontType,
                components.secondaryButton.fontColor,
                requireContext().getString(R.string.shareVoucher),
                components.secondaryButton.radius,
                components.secondaryButton.allowCaps,
                mJSONData
            )

            textviewLoanInstallmentsDebit.setProperties(
                components.loanBottomSheet.texts.fontStyle,
                components.loanBottomSheet.texts.fontColor,
                mJSONData
            )

            // The success check icon is tinted with the theme's checkIconSuccess color.
            ivSuccess.setColorFilter(parseColorFromJSON(mJSONData.components.checkIconSuccess.iconColor, mJSONData))

            (paymentMethodInfo.bg.background as GradientDrawable)
                .apply {
                    // mutate gives this view its own drawable state, so the stroke change does not
                    // carry over to other views sharing the same background resource. The cast
                    // requires the background to be a GradientDrawable.
                    mutate()
                    setStroke(
                        mJSONData.components.paymentSourceBackground.borderWidth,
                        parseColorFromJSON(mJSONData.components.paymentSourceBackground.borderColor, mJSONData)
                    )
                }

            // The custom touch listener handles the themed press behaviour. Its onClick forwards
            // to callOnClick, which runs the share listener set later in addBtnListeners.
            shareIconButtonView.setOnTouchListener(object : SecondaryButtonMODO(
                requireContext(),
                mJSONData,
                shareIconButtonView
            ) {
                override fun onClick() {
                    super.onClick()
                    binding.shareIconButtonView.callOnClick()
                }
            })

            // The screen background and the status bar both use the theme's backgroundPrimary
            // color. The status bar is changed only while an activity is attached.
            rootConstraint.setBackgroundColor(mJSONData.colors.backgroundPrimary, mJSONData)
            activity?.let {
                StatusBarUtils.setStatusBarColor(it, parseColorFromJSON(mJSONData.colors.backgroundPrimary, mJSONData))
            }
        }
    }
}
