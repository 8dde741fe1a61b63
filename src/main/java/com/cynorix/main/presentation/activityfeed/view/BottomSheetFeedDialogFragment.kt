/*
 * A bottom sheet that shows one activity item in detail, with a refund row. newInstance stores the
 * item as a Serializable argument, and onViewCreated reads it back. It then reuses
 * ActivityItemComponent to fill and style the embedded row and themes the refund row, arrow and
 * background. Refund taps and dismissals go to the listener given through
 * setCancellationClickListener; if no listener is set, they have no effect.
 */
package com.cynorix.main.presentation.activityfeed.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.cynorix.main.R
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.payments.PaymentStatusEnum
import com.cynorix.main.databinding.BottomSheetFeedDialogLayoutBinding
import com.cynorix.main.presentation.base.BaseBottomSheetDialogFragment
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setProperties

class BottomSheetFeedDialogFragment: BaseBottomSheetDialogFragment<BottomSheetFeedDialogLayoutBinding>() {

    companion object{
        private const val ARG_ACTIVITY_ITEM = "ARG_ACTIVITY_ITEM"

        fun newInstance(activityItem: ActivityItem): BottomSheetFeedDialogFragment {
            val modal = BottomSheetFeedDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_ACTIVITY_ITEM, activityItem)
            modal.arguments = bundle
            return modal
        }
    }

    /**
     * Stays null until setCancellationClickListener is called; every use goes through ?., so
     * events before that are dropped.
     */
    private var bottomSheetFeedListener: BottomSheetFeedListener? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetMenuTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var activityItem: ActivityItem? = null
        arguments?.let { args ->
            activityItem = if (Build.VERSION.SDK_INT >= 33){
                args.getSerializable(ARG_ACTIVITY_ITEM, ActivityItem::class.java)
            }else{
                args.getSerializable(ARG_ACTIVITY_ITEM) as? ActivityItem
            }
        }

        val jsonModo = jsonModo()
        // With no item in the arguments, the row stays unfilled, and the refund row keeps its
        // layout visibility with no click handler.
        activityItem?.let {
            ActivityItemComponent.loadData(requireActivity(), binding.itemActivity, it)
            ActivityItemComponent.style(binding.itemActivity, it, jsonModo)
        }

        binding.imageViewRefund.setImageResource(R.drawable.ic_image_cancellation)
        // Mutating gives this drawable its own state, so the tint below does not spread to other
        // users of the same resource.
        binding.imageViewRefund.drawable.mutate()
        binding.imageViewRefund.setColorFilter(parseColorFromJSON(jsonModo.components.historyPurchases.statusErrorFontColor, jsonModo))
        // The font size is fixed at 15f here instead of coming from the theme.
        setProperties(binding.textViewRefund, jsonModo.components.historyPurchases.statusErrorFontColor, jsonModo.components.historyPurchases.statusFontType, 15f, jsonModo)

        binding.imageViewArrowRight.setColorFilter(parseColorFromJSON(jsonModo.colors.grayScaleLevel3, jsonModo))

        activityItem?.let { item ->
            binding.clRefund.visibility = if (item.status == PaymentStatusEnum.APPROVED.name) View.VISIBLE else View.INVISIBLE
            binding.clRefund.setOnClickListener { bottomSheetFeedListener?.onCancellationClick(item) }
        }

        // Color.parseColor throws IllegalArgumentException if backgroundPrimary is not a parseable
        // color string.
        binding.rootLL.background.setTint(Color.parseColor(jsonModo.colors.backgroundPrimary))

        // This takes the place of the listener the dialog fragment set, so it hands the dismiss on
        // to the fragment, which then removes itself.
        dialog?.setOnDismissListener {
            onDismiss(it)
            // The listener hears about the close only after the fragment has run its own dismiss
            // handling.
            bottomSheetFeedListener?.onBottomSheetClose()
        }
    }

    /**
     * Despite the name, this listener also receives onBottomSheetClose.
     */
    fun setCancellationClickListener(bottomSheetFeedListener: BottomSheetFeedListener) {
        this.bottomSheetFeedListener = bottomSheetFeedListener
    }

    /**
     * Each read of this getter inflates a new binding.
     */
    override val viewBinding: BottomSheetFeedDialogLayoutBinding
        get() = BottomSheetFeedDialogLayoutBinding.inflate(layoutInflater)
}
