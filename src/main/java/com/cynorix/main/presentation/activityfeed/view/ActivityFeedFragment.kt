/*
 * Shows the user's past payments as a list and opens a bottom sheet for the tapped payment.
 * onViewCreated starts the loading animation, asks the view model for the last payments, styles
 * the header, status bar and background from the JSON theme, and then observes
 * lastPaymentsUiState. Loading states toggle both Lottie views. A success builds a new adapter,
 * and an error navigates to the QR scanner error screen. In the bottom sheet, the cancellation
 * action navigates to the refund detail with the item's bank payment id and marks the session as a
 * REFUND process, while the feed is blurred for as long as the sheet is open.
 */
package com.cynorix.main.presentation.activityfeed.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynorix.main.R
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.provider.WalletRepositoryProvider
import com.cynorix.main.databinding.FragmentActivityFeedBinding
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.presentation.activityfeed.adapter.ActivityFeedAdapter
import com.cynorix.main.presentation.activityfeed.viewmodel.ActivityFeedViewModel
import com.cynorix.main.presentation.activityfeed.viewmodel.ActivityFeedViewModelFactory
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.SearchAsset
import com.cynorix.main.presentation.base.getColorFromJSON
import com.cynorix.main.presentation.base.setBackgroundColor
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.main.utils.LottieUtils
import com.cynorix.main.utils.StatusBarUtils
import com.cynorix.text.LogUtil
import com.cynorix.text.StringBuilders
import jp.wasabeef.blurry.Blurry

class ActivityFeedFragment : BaseFragment<FragmentActivityFeedBinding>() {

    private val viewModel: ActivityFeedViewModel by viewModels {
        ActivityFeedViewModelFactory(
            requireActivity().application,
            WalletRepositoryProvider.provide(),
        )
    }

    /**
     * Both Lottie views are always shown or hidden together; lottieView acts as the tinted
     * backdrop behind the animation.
     */
    private fun isLoading(loading: Boolean) {
        binding.loadingLottie.apply { visibility = if (loading) View.VISIBLE else View.GONE }
        binding.lottieView.apply { visibility = if (loading) View.VISIBLE else View.GONE }
    }

    /**
     * Called on each Success state, so every success replaces the layout manager and the adapter
     * with new instances built from the whole list.
     */
    private fun loadViewData(lastPayments: List<ActivityItem>) {
        val modoJson = jsonModo()
        // This local variable is captured by the click lambda and by the listener object, so it is
        // shared by every row click of this adapter. Each click overwrites it, and closing the
        // sheet sets it back to null.
        var mBottomSheetDialogFragment: BottomSheetFeedDialogFragment? = null
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ActivityFeedAdapter(
                requireActivity(),
                lastPayments,
                modoJson,
                ActivityFeedAdapter.OnActivityItemClick { activityItem ->
                    mBottomSheetDialogFragment = BottomSheetFeedDialogFragment.newInstance(activityItem)
                    // The sheet is shown on the activity's fragment manager under the
                    // BOTTOM_SHEET_FEED tag.
                    mBottomSheetDialogFragment?.show(requireActivity().supportFragmentManager, BOTTOM_SHEET_FEED)
                    mBottomSheetDialogFragment?.setCancellationClickListener(
                        object : BottomSheetFeedListener {
                            override fun onBottomSheetClose() {
                                // Removes the blur overlay that the click handler adds onto
                                // binding.rootView.
                                Blurry.delete(binding.root)
                                mBottomSheetDialogFragment = null
                            }

                            override fun onCancellationClick(activityItem: ActivityItem) {
                                val bundle = Bundle().apply {
                                    putString(BANK_PAYMENT_ID, activityItem.bankPaymentId)
                                }
                                // The refund detail screen receives only the bank payment id,
                                // stored under BANK_PAYMENT_ID; the item's bankPaymentId goes in
                                // as it is, even when it is null.
                                Navigation.findNavController(binding.root).navigate(
                                    R.id.action_fragment_activity_feed_to_refund_detail_fragment,
                                    bundle,
                                )
                                // The sheet is dismissed after navigation has started, and the
                                // session process type is switched to REFUND afterwards.
                                mBottomSheetDialogFragment?.dismiss()
                                CynoRix.session.processType = LaunchParams.ProcessTypes.REFUND
                            }
                        })
                    // Blur the feed behind the bottom sheet
                    Blurry.with(context).sampling(1).radius(25)
                        .color(Color.parseColor("#4D000000")).animate(500).onto(binding.rootView)
                },
            )
        }
    }

    /**
     * The error destination needs both an error model and a Payment, so a newly constructed
     * Payment is passed next to the error.
     */
    private fun navigateToGeneralError(errorModel: ResponseErrorModel) {
        val action = ActivityFeedFragmentDirections
            .actionFragmentActivityFeedToFragmentQrScannerError(
                errorModel,
                Payment(),
            )
        navigate(action)
    }

    override fun getViewBinding(): FragmentActivityFeedBinding =
        FragmentActivityFeedBinding.inflate(layoutInflater)

    /** Sets up the lottie, requests the last payments, sets up the components and the observers */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpLottie runs before the request so that the animation is ready when the Loading
        // state turns it visible.
        setUpLottie()
        viewModel.getLastPayments()
        setupComponents()
        setUpObservers()
    }

    private fun setUpLottie() {
        // Any failure while loading or recoloring the animation is only logged, so the screen
        // still opens without a themed loader.
        try {
            binding.loadingLottie.setAnimation(R.raw.loading_lottie)
            binding.loadingLottie.playAnimation()
            val modoJson = jsonModo()
            LottieUtils.changeLoadingColor(
                binding.loadingLottie,
                modoJson.colors.baseScalePrimary,
                modoJson.colors.baseScaleSecondary,
            )
        } catch (error: Exception) {
            LogUtil.logError(
                error,
                StringBuilders.startBuilder("An error occurred setting up components: "),
                "ActivityFeedFragment",
                error,
            )
        }
    }

    private fun setUpObservers() {
        viewModel.lastPaymentsUiState.observe(viewLifecycleOwner) { value ->
            when (value) {
                is UiState.Init -> isLoading(false)
                is UiState.Loading -> isLoading(true)
                is UiState.Success<*> -> {
                    // Success carries untyped data, which is cast here to the list type the
                    // adapter expects.
                    loadViewData(value.data as List<ActivityItem>)
                    isLoading(false)
                }
                is UiState.Error -> {
                    // The error screen is navigated to first, and then the loader is hidden.
                    navigateToGeneralError(value.errorModel)
                    isLoading(false)
                }
                else -> {}
            }
        }
    }

    /**
     * Every step in this block depends on the JSON theme. Color.parseColor throws on an unparsable
     * string, and the catch then logs the error and skips the remaining styling steps.
     */
    private fun setupComponents() {
        try {
            val modoJson = jsonModo()
            binding.headerView.setHeaderProperties(
                SearchAsset.getImage(requireActivity(), modoJson.components.header.iconBackButton),
                modoJson.components.header.itemsColor,
                modoJson.components.header.backgroundColor,
                modoJson.components.header.fontType,
                modoJson.components.header.fontSize,
                getString(R.string.historial_de_compras),
                modoJson,
            )
            // backButton may be null, in which case no back handler is attached.
            binding.headerView.backButton?.setOnClickListener { activity?.onBackPressed() }

            // The status bar takes the header's background color, resolved through the JSON theme
            // first, so the two match.
            val colorFromJSON = getColorFromJSON(modoJson.components.header.backgroundColor, modoJson)
            activity?.let { activity ->
                StatusBarUtils.setStatusBarColor(activity, Color.parseColor(colorFromJSON))
            }
            binding.lottieView.background.setTint(Color.parseColor(modoJson.colors.backgroundPrimary))
            // jsonModo() is called twice here instead of reusing modoJson; the color key is the
            // same backgroundPrimary that tints lottieView.
            binding.rootView.setBackgroundColor(jsonModo().colors.backgroundPrimary, jsonModo())
        } catch (error: Exception) {
            LogUtil.logError(
                error,
                StringBuilders.startBuilder("An error occurred setting up components : "),
                "ActivityFeedFragment",
                error,
            )
        }
    }

    companion object {
        /**
         * This is the bundle key used when navigating to the refund detail fragment.
         */
        const val BANK_PAYMENT_ID = "bank_payment_id"
        private const val BOTTOM_SHEET_FEED = "BOTTOM_SHEET_FEED"
    }
}
