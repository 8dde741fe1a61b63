/*
 * Shows the cancellation details for one bank payment and adapts the screen to how that payment
 * can be cancelled. onViewCreated stores the payment id on the view model, plays the loading
 * animation and styles the views from the theme model returned by jsonModo(). It then asks the
 * view model for cancellation details and observes two LiveData streams. A Success state fills the
 * detail rows through showData. A QR-type cancellation shows a scan button that opens the QR
 * scanner with viewModel.payment, and any other type shows a payment-method card. An Error state,
 * or a null payment method, navigates to the general error screen.
 */
package com.cynorix.main.presentation.refund.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import com.cynorix.main.R
import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse
import com.cynorix.main.data.model.cancellation.CancellationType
import com.cynorix.main.data.model.cancellation.RequiredValueType
import com.cynorix.main.data.provider.WalletRepositoryProvider
import com.cynorix.main.databinding.FragmentRefundDetailBinding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.SearchAsset
import com.cynorix.main.presentation.base.getColorFromJSON
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setBackgroundColor
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.main.presentation.payment.view.PaymentMethodDetailView
import com.cynorix.main.presentation.refund.viewmodel.RefundDetailViewModel
import com.cynorix.main.presentation.refund.viewmodel.RefundDetailViewModelFactory
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.LottieUtils
import com.cynorix.main.utils.StatusBarUtils
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.text.LogUtil
import com.cynorix.text.StringBuilders

/**
 * Holds no state of its own beyond the binding; the payment, the showQRId flag and the loaded data
 * all live on the view model.
 */
class RefundDetailFragment : BaseFragment<FragmentRefundDetailBinding>() {

    /**
     * Inflated without a parent view, so sizing comes from the fragment container when
     * BaseFragment attaches the root.
     */
    override fun getViewBinding() = FragmentRefundDetailBinding.inflate(layoutInflater)
    /**
     * The factory lambda runs lazily on first access, in onViewCreated, so requireActivity() is
     * safe there because the fragment is attached by then.
     */
    private val viewModel: RefundDetailViewModel by viewModels {
        val application = requireActivity().application
        val repository = WalletRepositoryProvider.provide()
        RefundDetailViewModelFactory(application, repository)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hosting activity's intent is checked first, so a value there wins over the
        // navigation argument.
        viewModel.payment.bankPaymentId = activity?.intent?.getStringExtra("bank_payment_id")
        // Fall back to the navigation argument when the launching intent carries no id
        if (viewModel.payment.bankPaymentId.isNullOrEmpty()) {
            // With arguments present but no key, this yields "" rather than null; only a missing
            // Bundle leaves the id null.
            viewModel.payment.bankPaymentId = arguments?.getString("bank_payment_id", "")
        }
        setUpLottie()
        setupComponents()
        // The load is requested before observers exist. This works because LiveData hands its
        // current value to an observer once the view lifecycle is active, though only the latest
        // value is delivered.
        viewModel.getCancellationDetails()
        setUpObservers()
    }

    /**
     * The error screen receives both the error model and the current payment.
     */
    private fun getNavDirectionsToGeneralError(errorModel: ResponseErrorModel): NavDirections =
        RefundDetailFragmentDirections.actionFragmentRefundDetailToFragmentQrScannerError(
            errorModel,
            viewModel.payment
        )

    /**
     * Both animation views toggle together. A Success state does not hide them; the paymentMethod
     * observer or an Error state does.
     */
    private fun isLoading(loading: Boolean) {
        binding.loadingLottie.visibility = if (loading) View.VISIBLE else View.GONE
        binding.lottieView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun loadPaymentData(paymentMethod: PaymentMethod?) {
        if (paymentMethod != null) {
            // With no context the card is left unbuilt and no error is shown.
            context?.let {
                PaymentMethodDetailView(
                    it,
                    binding.includeCardSelected,
                    paymentMethod
                )
            }
        } else {
            // A null payment method is treated as a general error, so the user leaves this screen
            // rather than seeing an empty card.
            navigate(
                getNavDirectionsToGeneralError(
                    ResponseErrorModel(
                        title = R.string.general_error_title,
                        subTitle = R.string.general_error_subtitle,
                        retryButton = R.string.payment_error_button_try_again,
                        imageIndicator = ViewManager.getDrawableByError("GENERAL_ERROR")
                        )
                )
            )
        }
    }

    /**
     * Applies one colour from the theme model to the icons of the three detail rows, both as a
     * ring-shaped background and as a tint on the image itself.
     */
    private fun printSrc(color: String) {
        val mDrawable = GradientDrawable()
        mDrawable.shape = GradientDrawable.RING
        // 10000 is the maximum Drawable level.
        mDrawable.level = 10000
        mDrawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        mDrawable.setColor(parseColorFromJSON(color, this.jsonModo()))
        // The same GradientDrawable instance is set as the background of all three rows, so any
        // later change to it shows on every row.
        binding.itemDate.imageView.background = mDrawable
        binding.itemDate.imageView.setColorFilter(parseColorFromJSON(color, this.jsonModo()))
        binding.itemIdCompra.imageView.background = mDrawable
        binding.itemIdCompra.imageView.setColorFilter(parseColorFromJSON(color, this.jsonModo()))
        binding.itemIdQr.imageView.background = mDrawable
        binding.itemIdQr.imageView.setColorFilter(parseColorFromJSON(color, this.jsonModo()))
    }

    /**
     * Any failure is only logged, so the screen still works without the animation.
     */
    private fun setUpLottie() {
        try {
            binding.loadingLottie.setAnimation(R.raw.loading_lottie)
            binding.loadingLottie.playAnimation()
            val json = this.jsonModo()
            // Recolours the animation with the theme's primary and secondary scale colours after
            // it starts playing.
            LottieUtils.changeLoadingColor(
                binding.loadingLottie,
                json.colors.baseScalePrimary,
                json.colors.baseScaleSecondary
            )
        } catch (e: Exception) {
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred setting up components: "),
                "RefundDetailFragment",
                e
            )
        }
    }


    private fun setUpObservers() {
        // The Init branch and the fallback branch ignore the state, so the screen keeps whatever
        // it last showed.
        viewModel.cancellationDetailsResponseUiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Init -> {}
                is UiState.Loading -> {
                    isLoading(true)
                }

                is UiState.Success -> {
                    // The cast throws ClassCastException if the view model posts Success with a
                    // different payload type.
                    val data = (state.data as CancellationDetailsResponse)
                    showData(data)
                }

                is UiState.Error -> {
                    // The loader is hidden and the view model's state is reset before leaving for
                    // the error screen.
                    isLoading(false)
                    viewModel.initQRUiState()
                    navigate(getNavDirectionsToGeneralError((state.errorModel)))
                }
                else -> {}
            }
        }
        // This observer, not the Success branch, fills the card and ends the loading animation. A
        // null value routes to the error screen.
        viewModel.paymentMethod.observe(viewLifecycleOwner) {
            loadPaymentData(it)
            isLoading(false)
        }
    }

    /**
     * Everything runs inside one try block. An exception at any step, such as Color.parseColor
     * rejecting the header colour, skips all later styling and is only logged.
     */
    private fun setupComponents() {
        try {
            val json = this.jsonModo()
            binding.itemDate.title.text = getString(R.string.fecha_de_pago)
            binding.itemIdCompra.title.text = getString(R.string.id_de_compra)
            binding.itemIdQr.title.text = getString(R.string.id_de_qr)

            // Must run after the row titles are set only by coincidence; it touches just the
            // icons.
            this.printSrc( json.colors.baseScalePrimary)
            binding.headerView.setHeaderProperties(
                image = SearchAsset.getImage(
                    requireActivity(),
                    json.components.header.iconBackButton
                ),
                titleColor = json.components.header.itemsColor,
                backgroundColor = json.components.header.backgroundColor,
                fontTypeId = json.components.header.fontType,
                fontSize = json.components.header.fontSize,
                title = "",
                json
            )

            // The header may have no back button, hence the safe call.
            binding.headerView.backButton?.setOnClickListener {
                activity?.onBackPressed()
            }
            binding.textviewComoPodesCancelarEstePago.setProperties(
                json.components.titleView.fontColor,
                json.components.titleView.fontType,
                json.components.titleView.fontSize, json
            )
            binding.textviewDescription.setProperties(
                json.components.descriptionView.fontColor,
                json.components.descriptionView.fontType,
                json.components.descriptionView.fontSize, json
            )
            binding.itemDate.title.setProperties(
                json.components.listItemTitle.fontColor,
                json.components.listItemTitle.fontType,
                json.components.listItemTitle.fontSize, json
            )
            binding.itemDate.subtitle.setProperties(
                json.components.listItemDescription.fontColor,
                json.components.listItemDescription.fontType,
                json.components.listItemDescription.fontSize, json
            )

            binding.itemIdCompra.title.setProperties(
                json.components.listItemTitle.fontColor,
                json.components.listItemTitle.fontType,
                json.components.listItemTitle.fontSize, json
            )
            binding.itemIdCompra.subtitle.setProperties(
                json.components.listItemDescription.fontColor,
                json.components.listItemDescription.fontType,
                json.components.listItemDescription.fontSize, json
            )
            binding.itemIdQr.title.setProperties(
                json.components.listItemTitle.fontColor,
                json.components.listItemTitle.fontType,
                json.components.listItemTitle.fontSize, json
            )
            binding.itemIdQr.subtitle.setProperties(
                json.components.listItemDescription.fontColor,
                json.components.listItemDescription.fontType,
                json.components.listItemDescription.fontSize, json
            )

            binding.btnScan.setProperties(json.components.primaryButton, json)

            // The header background colour is resolved to a colour string so the status bar can
            // match the header.
            val headerColor = getColorFromJSON(json.components.header.backgroundColor, json)
            binding.rootConstraint.setBackgroundColor(json.colors.backgroundPrimary, json)
            activity?.let { act ->
                StatusBarUtils.setStatusBarColor(act, Color.parseColor(headerColor))
            }

            binding.includeCardSelected.tvCardName.setProperties(
                json.components.paymentSourceNameLabel.fontColor,
                json.components.paymentSourceNameLabel.fontType,
                json.components.paymentSourceNameLabel.fontSize, json
            )

        } catch (e: Exception) {
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred setting up components : "),
                "RefundDetailFragment",
                e
            )
        }
    }

    /**
     * Switches the screen layout by cancellation type, then fills the rows from the response's
     * field/value pairs.
     */
    private fun showData(response: CancellationDetailsResponse) {
        with(binding) {
            // The type arrives as a string and is compared with the enum constant's name, so a
            // type that does not match exactly falls to the card layout.
            if (response.type == CancellationType.QR_CANCELLATION.name) {
                textviewDescription.text = getString(R.string.es_necesario_que_te_dirijas)
                // The scan button only gets a listener in the QR case; in the other case it is
                // hidden.
                btnScan.setOnClickListener {
                    val action =
                        RefundDetailFragmentDirections.actionFragmentRefundDetailToFragmentQrScanner(
                            viewModel.payment
                        )
                    navigate(action)
                }
                includeCardSelected.root.visibility = View.GONE
                btnScan.visibility = View.VISIBLE

            } else {
                includeCardSelected.root.visibility = View.VISIBLE
                btnScan.visibility = View.GONE
            }

            // Entries are matched by field. Unknown fields are ignored, and a repeated field
            // overwrites the earlier text, so the last entry wins.
            response.requiredValues.forEach {
                when {
                    // Dates go through FormatUtils.formatDate before display, while the ids are
                    // shown as received.
                    it.field == RequiredValueType.DATE.type -> itemDate.subtitle.text =
                        FormatUtils.formatDate(
                            it.value
                        )

                    it.field == RequiredValueType.PAYMENT_ID.type ->
                        itemIdCompra.subtitle.text = it.value

                    // A QR id entry also flags the view model so the QR row is shown.
                    it.field == RequiredValueType.QR_ID.type -> {
                        viewModel.showQRId = true
                        itemIdQr.subtitle.text = it.value
                    }
                }
            }
            // Visibility is read from the view model after the loop. Because this code never sets
            // showQRId back to false, a value set earlier on the same view model still counts.
            itemIdQr.root.visibility =
                if (viewModel.showQRId) View.VISIBLE else View.GONE
        }
    }
}
