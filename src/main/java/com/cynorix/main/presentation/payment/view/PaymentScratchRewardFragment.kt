/*
 * Runs a scratch-card reward screen reached from a payment. It styles the screen from a JSONModo
 * theme, waits for the view model to load the reward status, then sets up the scratch card and
 * reacts when the user reveals the result. Three LiveData streams are chained: the status load,
 * then a claim request sent when the card reports a win or loss, then a cashback request sent only
 * when the claimed prize has a non-zero amount. The isScratchGamePlayable flag, set once the card
 * is revealed, decides whether back, exit and resume close the activity at once or first show a
 * warning sheet.
 */
package com.cynorix.main.presentation.payment.view

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinRewardStatusResponse
import com.cynorix.main.data.provider.WalletRepositoryProvider
import com.cynorix.main.databinding.FragmentPaymentScratchRewardBinding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.getColorFromJSON
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setBackgroundColor
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.components.scratch.ScratchCardView
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.BottomSheetScratchModel
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.ScratchAndWinRewardModel
import com.cynorix.main.presentation.model.ToolTipScratchAndWinModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.main.presentation.payment.viewmodel.PaymentScratchRewardModelFactory
import com.cynorix.main.presentation.payment.viewmodel.PaymentScratchRewardViewModel
import com.cynorix.main.utils.DeviceUtils
import com.cynorix.main.utils.LottieUtils
import com.cynorix.main.utils.StatusBarUtils
import com.cynorix.text.LogUtil
import com.cynorix.text.StringBuilders

class PaymentScratchRewardFragment : BaseFragment<FragmentPaymentScratchRewardBinding>() {

    /**
     * Supplies the payment object used both to build the view model and to forward to the error
     * screen.
     */
    private val safeArgs: PaymentScratchRewardFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated before any styling runs. Every styling call and bottom sheet reads
     * it, so touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var jsonModo: JSONModo
    /**
     * Holds whichever sheet was shown last, either a claim result or the exit warning. It is
     * reassigned on each show, so listener calls always target the newest instance.
     */
    private var scratchAndWinBottomSheetDialogFragment: ScratchAndWinBottomSheetDialogFragment? =
        null
    /**
     * Cached from the first successful status load. It is read for the prize id and amount in the
     * claim observer, for the amount in the success sheet, and by setScratchView, which does
     * nothing while it is null.
     */
    private var scratchAndWinRewardStatusResponse: ScratchAndWinRewardStatusResponse? = null
    /**
     * Set to true just before opening the terms page. onResume clears it while the game is still
     * unplayed.
     */
    private var isWebView = false
    /**
     * Becomes true when the card reports a win or a loss. From then on, exiting finishes the
     * activity without a warning, and onResume finishes it as well.
     */
    private var isScratchGamePlayable: Boolean = false
    /**
     * Kept so the warning sheet's continue action can re-enable the callback after
     * handleOnBackPressed disabled it.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Created lazily on first access. The factory receives the application, the wallet repository
     * and the payment argument.
     */
    internal val viewModel: PaymentScratchRewardViewModel by viewModels {
        PaymentScratchRewardModelFactory(
            requireActivity().application,
            WalletRepositoryProvider.provide(),
            safeArgs.payment
        )
    }

    /**
     * These tags tell apart the result sheet and the warning sheet, both shown on the activity's
     * fragment manager.
     */
    companion object {
        const val TAG_SCRATCH_WARNING = "TAG_SCRATCH_WARNING"
        const val TAG_SCRATCH_REWARD = "TAG_SCRATCH_REWARD"
    }

    override fun getViewBinding(): FragmentPaymentScratchRewardBinding =
        FragmentPaymentScratchRewardBinding.inflate(layoutInflater)

    /**
     * The order matters: jsonModo must be set before setupComponents reads it. The back callback
     * is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jsonModo = jsonModo()
        setupComponents()
        setUpObservers()
        addListeners()
        setBackButtonAction()
    }

    /**
     * Only on hdpi screens, the card's top margin is set to 0 and the tooltip's to 8. Layout
     * margins are in pixels, so 8 is not scaled by density.
     */
    private fun checkScreenDensity() {
        if (DeviceUtils.isScreenHdpi(requireActivity())) {
            with(binding.scratchView.layoutParams as ConstraintLayout.LayoutParams) {
                topMargin = 0
                binding.scratchView.layoutParams = this
            }

            with(binding.tooltipLoseReward.layoutParams as ConstraintLayout.LayoutParams) {
                topMargin = 8
                binding.tooltipLoseReward.layoutParams = this
            }
        }
    }

    internal fun setupComponents() = with(binding) {
        root.setBackgroundColor(jsonModo.colors.backgroundPrimary, jsonModo)

        val headerBackgroundColor = jsonModo.components.header.backgroundColor.getColorFromJSON(jsonModo)
        // Tints the status bar to match the header. Color.parseColor throws
        // IllegalArgumentException if the resolved string is not a valid color, and a detached
        // fragment skips this step.
        activity?.let {
            StatusBarUtils.setStatusBarColor(
                it,
                Color.parseColor(headerBackgroundColor)
            )
        }

        checkScreenDensity()

        binding.headerView.setHeaderProperties(
            image = R.drawable.ic_cross,
            titleColor = jsonModo.components.header.itemsColor,
            backgroundColor = jsonModo.components.header.backgroundColor,
            fontTypeId = jsonModo.components.header.fontType,
            fontSize = jsonModo.components.header.fontSize,
            title = this@PaymentScratchRewardFragment.requireContext().getString(R.string.scratch_and_win_header_title),
            jsonModo = jsonModo
        )
        // backButton is nullable, so the listener is attached only if the view exists. The close
        // icon logs the exit and takes the same path as the system back button.
        binding.headerView.backButton?.setOnClickListener {
            AmplitudeManager.logScratchEventByName("Modo Play SDK Exit Tapped")
            buttomSheetCloseGame()
        }

        activity?.let {
            val headerBackgroundColor = jsonModo.components.header.backgroundColor.getColorFromJSON(jsonModo)
            StatusBarUtils.setStatusBarColor(
                it,
                Color.parseColor(headerBackgroundColor)
            )
        }

        scratchHandDescription.setProperties(
            color = jsonModo.colors.grayScaleLevel5,
            font = "primary.medium",
            jsonModo = jsonModo
        )

        scratchTitleWinReward.setProperties(
            color = jsonModo.colors.grayScaleLevel5,
            font = "primary.bold",
            jsonModo = jsonModo
        )

        scratchSubtitleWinReward.setProperties(
            color = jsonModo.colors.grayScaleLevel5,
            font = "primary.medium",
            jsonModo = jsonModo
        )

        scratchRewardGoHome.setProperties(
            color = jsonModo.components.textButton.fontColor,
            font = jsonModo.components.textButton.fontType,
            jsonModo = jsonModo
        )

        // The help icon is tinted with the header items color so it matches the close icon.
        helpButton.setColorFilter(jsonModo.components.header.itemsColor.parseColorFromJSON(jsonModo))
    }


    /**
     * Rebuilt on every read, so it picks up the amount cached after the status load. context?.
     * yields null strings if the fragment is detached.
     */
    private val cashbackResponseSuccessModel: BottomSheetScratchModel
        get() = BottomSheetScratchModel(
            scratchAndWinRewardStatusResponse?.amount,
            context?.getString(R.string.scratch_and_win_claimed_bottom_sheet_title),
            context?.getString(R.string.scratch_and_win_claimed_bottom_sheet_message),
            context?.getString(R.string.scratch_and_win_claimed_bottom_sheet_init),
            null,
            true,
            false
        )

    /**
     * The error variant carries no amount. Otherwise it mirrors the success sheet's text, with
     * error title and message resources.
     */
    private val cashbackResponseErrorModel: BottomSheetScratchModel
        get() = BottomSheetScratchModel(
            null,
            context?.getString(R.string.scratch_and_win_claimed_bottom_sheet_error_title),
            context?.getString(R.string.scratch_and_win_claimed_bottom_sheet_error_message),
            context?.getString(R.string.scratch_and_win_claimed_bottom_sheet_init),
            null,
            false,
            false
        )

    private fun setUpObservers() {
        // Loading shows the spinner. Success caches the status and starts the hand hint. Error
        // navigates away. The observer is detached only on success, inside processRewardStatus.
        viewModel.scratchRewardResponseUiState.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Error -> {
                    AmplitudeManager.logScratchEventByName("Modo Play SDK Error")
                    showError(it.errorModel)
                }

                is UiState.Loading -> setupLoadingLottie()
                is UiState.Success<*> -> {
                    // Unchecked cast: a Success carrying any other type throws ClassCastException
                    // here.
                    processRewardStatus(it.data as ScratchAndWinRewardStatusResponse)
                    setupHandLottie()
                }
                else -> {}
            }
        }
        // The claim request starts once the card reports a result. Both terminal outcomes hide the
        // win container and detach this observer, so only one claim result is handled per view.
        viewModel.scratchReWardClaimedResponseUiState.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Error -> {
                    binding.scratchWinRewardContainer.visibility = View.GONE
                    viewModel.scratchReWardClaimedResponseUiState.removeObservers(viewLifecycleOwner)
                    AmplitudeManager.logScratchEventByName("Modo Play SDK Redeem Failed")
                    showClaimedDialog(cashbackResponseErrorModel)
                }

                is UiState.Loading -> Unit
                is UiState.Success<*> -> {
                    binding.scratchWinRewardContainer.visibility = View.GONE
                    viewModel.scratchReWardClaimedResponseUiState.removeObservers(viewLifecycleOwner)
                    // Only request the cashback when a non-zero prize was won
                    scratchAndWinRewardStatusResponse?.let { status ->
                        status.prizeId?.let { id ->
                            if (status.amount != 0.0) {
                                viewModel.callScratchCashback(prizeId = id)
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        // The last stage. Success shows the claimed sheet with the cached amount, and Error shows
        // the error sheet. Either way the observer is detached first.
        viewModel.scratchCashbackResponseUiState.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Error -> {
                    binding.scratchWinRewardContainer.visibility = View.GONE
                    viewModel.scratchCashbackResponseUiState.removeObservers(viewLifecycleOwner)
                    AmplitudeManager.logScratchEventByName("Modo Play SDK Redeem Failed")
                    showClaimedDialog(cashbackResponseErrorModel)
                }

                is UiState.Loading -> Unit
                is UiState.Success<*> -> {
                    binding.scratchWinRewardContainer.visibility = View.GONE
                    viewModel.scratchCashbackResponseUiState.removeObservers(viewLifecycleOwner)
                    showClaimedDialog(cashbackResponseSuccessModel)
                }
                else -> {}
            }
        }
    }

    /**
     * Leaves for the scanner error screen and passes the error and the original payment along.
     */
    private fun showError(errorModel: ResponseErrorModel) {
        navigate(
            PaymentScratchRewardFragmentDirections.actionFragmentScratchRewardToScannerErrorFragment(
                errorModel,
                safeArgs.payment
            )
        )
    }

    /**
     * Builds and shows a result sheet, then attaches its listener. show() commits its transaction
     * asynchronously, so the listener is in place before any tap can reach it.
     */
    private fun showClaimedDialog(bottomSheetScratchModel: BottomSheetScratchModel) {
        val payload = ScratchAndWinRewardModel(
            bottomSheetScratchModel = bottomSheetScratchModel
        )
        scratchAndWinBottomSheetDialogFragment =
            ScratchAndWinBottomSheetDialogFragment.newInstance(payload, jsonModo)
        scratchAndWinBottomSheetDialogFragment?.show(
            requireActivity().supportFragmentManager,
            TAG_SCRATCH_REWARD
        )

        scratchAndWinBottomSheetDialogFragment?.setCashbackListener {
            // Only a successful cashback logs the home-button event. Both outcomes then finish the
            // activity.
            if (bottomSheetScratchModel.isCashbackSuccessfull) {
                AmplitudeManager.logScratchEventByName("Modo Play SDK Home Button Tapped")
            }
            requireActivity().finish()
        }
    }

    /**
     * Detaches the status observer first, so one status is processed only once for this view. It
     * then caches the status and configures the card.
     */
    private fun processRewardStatus(data: ScratchAndWinRewardStatusResponse) {
        viewModel.scratchRewardResponseUiState.removeObservers(viewLifecycleOwner)
        scratchAndWinRewardStatusResponse = data
        setScratchView()
    }

    /**
     * Shows the full-screen Lottie spinner recolored with the theme's primary and secondary scale
     * colors. Any exception is logged instead of crashing the screen.
     */
    private fun setupLoadingLottie() = with(binding) {
        try {
            rootLotties.visibility = View.VISIBLE
            loadingLottie.visibility = View.VISIBLE
            loadingLottie.setAnimation(R.raw.loading_lottie)
            loadingLottie.playAnimation()
            LottieUtils.changeLoadingColor(
                loadingLottie,
                jsonModo.colors.baseScalePrimary,
                jsonModo.colors.baseScaleSecondary
            )
        } catch (e: Exception) {
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred setting up components: "),
                "PaymentScratchRewardFragment",
                e
            )
        }
    }

    private fun setupHandLottie() = with(binding) {
        // The hand animation resource is looked up through ViewManager by key rather than by a
        // fixed raw id.
        handScratch.setAnimation(ViewManager.getDrawableByError("SCRATCH_AND_WIN_HAND"))
        handScratch.playAnimation()
    }

    /**
     * Win path: hides the hand hint and shows the win container and confetti. With repeatCount 1
     * the animation plays twice.
     */
    private fun setupConfettiLottie() {
        with(binding) {
            handContainer.visibility = View.GONE
            confettiScratch.visibility = View.VISIBLE
            scratchWinRewardContainer.visibility = View.VISIBLE
            scratchConfettiImg.setImageResource(ViewManager.getDrawableByError("CONFETTI"))
            confettiScratch.setAnimation(R.raw.raspa_gana_confetti)
            confettiScratch.enableMergePathsForKitKatAndAbove(true)
            confettiScratch.playAnimation()
            confettiScratch.repeatCount = 1

            // Fade the confetti out after it has played, then hide it
            Handler(Looper.getMainLooper()).postDelayed({
                val fadeOut: Animation = AlphaAnimation(1f, 0f)
                fadeOut.duration = 2000

                confettiScratch.startAnimation(fadeOut)
                // Hidden 2000 ms after the fade starts, which is 7500 ms after the confetti began,
                // so it vanishes just as the alpha reaches 0. AlphaAnimation does not keep its end
                // state here, so the view has to be hidden for it to stay gone.
                Handler(Looper.getMainLooper()).postDelayed({
                    confettiScratch.visibility = View.GONE
                }, 2000)
            }, 5500)
        }
    }

    private fun setBackButtonAction() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback disables itself before acting, so repeated presses while a
                    // sheet is open do not stack sheets. Choosing continue on the warning sheet
                    // turns it back on.
                    if (isEnabled) {
                        isEnabled = false
                        buttomSheetCloseGame()
                    }
                }
            }.also { backPressedCallback = it }
        )
    }

    /**
     * Once the card is revealed, leaving needs no confirmation. Before that, the exit is routed
     * through the warning or web-view check.
     */
    private fun buttomSheetCloseGame() {
        if (isScratchGamePlayable)
            requireActivity().finish()
        else
            this@PaymentScratchRewardFragment.handleBackActionIfComeFromWebView()
    }

    /**
     * Does nothing until the status is cached. It is called from processRewardStatus and from
     * every onResume, so the help and scratch listeners are set again after returning to the
     * screen.
     */
    private fun setScratchView() {
        scratchAndWinRewardStatusResponse?.let {
            binding.scratchView.configure(jsonModo, it)
            val termsAndConditions = it.termsAndConditions

            with(binding) {
                helpButton.setOnClickListener {
                    // Marks that the terms page is open before navigating with the terms link from
                    // the loaded status.
                    this@PaymentScratchRewardFragment.isWebView = true
                    navigate(
                        PaymentScratchRewardFragmentDirections.actionFragmentScratchRewardToFragmentWebview(
                            termsAndConditions
                        )
                    )
                }

                // The spinner shown during loading is hidden once the card is ready.
                rootLotties.visibility = View.GONE
                loadingLottie.visibility = View.GONE

                scratchView.setListener(object : ScratchCardView.PrizeScratchStatusListener {
                    override fun losePrizeResultView() {
                        // Loss path: shows the tooltip and marks the game as played. It then
                        // reveals the go-home button and starts the claim request if a prize id
                        // exists.
                        this@PaymentScratchRewardFragment.tooltipLoseReward(it)
                        this@PaymentScratchRewardFragment.isScratchGamePlayable = true
                        scratchRewardGoHome.visibility = View.VISIBLE
                        it.prizeId?.let { prizeId ->
                            viewModel.callScratchRewardClaimed(prizeId)
                        }
                    }

                    override fun winPrizeResultView() {
                        // Win path: plays the confetti and then runs the same played-flag, go-home
                        // and claim steps as the loss path.
                        this@PaymentScratchRewardFragment.setupConfettiLottie()
                        this@PaymentScratchRewardFragment.isScratchGamePlayable = true
                        scratchRewardGoHome.visibility = View.VISIBLE
                        it.prizeId?.let { prizeId ->
                            viewModel.callScratchRewardClaimed(prizeId)
                        }
                    }
                })
            }
        }
    }

    private fun addListeners() = with(binding) {
        // Finishes the activity without checking claim or cashback progress.
        scratchRewardGoHome.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Replaces the hand hint with a tooltip built from the status's tooltipAmountConfig. A missing
     * config leaves the message and amount list null.
     */
    private fun tooltipLoseReward(response: ScratchAndWinRewardStatusResponse) =
        with(binding) {
            handContainer.visibility = View.GONE
            tooltipLoseReward.setInitialComponentProperties(
                jsonModo = jsonModo,
                tooltipScratchAndWinModel = ToolTipScratchAndWinModel(
                    response.tooltipAmountConfig?.message,
                    null,
                    (response.tooltipAmountConfig?.color ?: "").parseColorFromJSON(jsonModo),
                    null,
                    response.tooltipAmountConfig?.amountList,
                    null
                )
            )
            this@PaymentScratchRewardFragment.binding.tooltipLoseReward.visibility = View.VISIBLE
        }

    override fun onResume() {
        super.onResume()
        // Before a reveal, a resume clears the web-view flag and configures the card again. After
        // a reveal, coming back to this screen closes the activity.
        if (!isScratchGamePlayable) {
            this@PaymentScratchRewardFragment.isWebView = false
            setScratchView()
        } else {
            requireActivity().finish()
        }
    }

    private fun handleBackActionIfComeFromWebView() {
        if (this@PaymentScratchRewardFragment.isWebView) {
            // When reached from the callback, the callback is already disabled, so this dispatch
            // goes to the next handler instead of looping. From the header button it runs the
            // callback once, which disables it and passes through here again.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            // The warning variant is built only from isWarningSheet. All its text and amounts come
            // from that sheet.
            scratchAndWinBottomSheetDialogFragment = ScratchAndWinBottomSheetDialogFragment.newInstance(
                ScratchAndWinRewardModel(
                    bottomSheetScratchModel = BottomSheetScratchModel(isWarningSheet = true)
                ),
                jsonModo
            )
            scratchAndWinBottomSheetDialogFragment?.show(
                requireActivity().supportFragmentManager,
                TAG_SCRATCH_WARNING
            )
            scratchAndWinBottomSheetDialogFragment?.setListener(object :
                ScratchAndWinBottomSheetDialogFragment.ScratchAndWinBottomSheetListener {
                override fun onContinueClick() {
                    // Continue keeps the user on the unplayed card.
                    AmplitudeManager.logScratchEventByName("Modo Play SDK Exit Warning Tapped")
                    // The dialog is dismissed and the back callback is enabled again.
                    scratchAndWinBottomSheetDialogFragment?.dialog?.dismiss()
                    backPressedCallback?.isEnabled = true
                }

                override fun onCancelClick() {
                    // The cancel action leaves the whole flow without claiming anything.
                    AmplitudeManager.logScratchEventByName("Modo Play SDK Exit Warning Home Button Tapped")
                    this@PaymentScratchRewardFragment.requireActivity().finish()
                }
            })
        }
    }
}
