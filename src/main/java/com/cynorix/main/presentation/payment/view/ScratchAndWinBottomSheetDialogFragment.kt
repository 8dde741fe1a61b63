/*
 * A bottom sheet that shows a play prompt, a claimed reward result or a close warning, each styled
 * from a JSONModo theme. newInstance stores the reward model and theme on the instance, and
 * onViewCreated then runs setUpComponents followed by addListener. setUpComponents makes a panel
 * visible for each non-null part of the model: ftuModalConfigResponse gives the play panel, and
 * bottomSheetScratchModel gives the warning or reward panel. Buttons on the play and warning
 * panels report to listener, and the reward panel's button reports to cashbackListener. Both
 * listeners are read only when a click happens, so they can be set at any time before then.
 */
package com.cynorix.main.presentation.payment.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cynorix.main.R
import com.cynorix.main.data.model.json.Components
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.scratchandwin.FtuModalConfigResponse
import com.cynorix.main.databinding.ScratchAndWinSheetDialogFragmentBinding
import com.cynorix.main.presentation.base.BaseBottomSheetDialogFragment
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.components.button.PrimaryButton
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.BottomSheetScratchModel
import com.cynorix.main.presentation.model.ScratchAndWinRewardModel
import com.cynorix.main.utils.FormatUtils

internal class ScratchAndWinBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<ScratchAndWinSheetDialogFragmentBinding>() {

    /**
     * Receives continue and cancel clicks from both the play panel and the warning panel. While it
     * is null, those clicks do nothing.
     */
    private var listener: ScratchAndWinBottomSheetListener? = null
    /**
     * Receives only the reward panel's finish click. It is null until setCashbackListener is
     * called.
     */
    private var cashbackListener: ScratchAndWinBottomSheetCashbackListerner? = null
    /**
     * Set only by newInstance. When it is null, setUpComponents configures no panel at all.
     */
    private var mScratchAndWinRewardModel: ScratchAndWinRewardModel? = null
    /**
     * Must be assigned through newInstance before any setup method runs. Every styling call reads
     * it, and reading it unassigned throws.
     */
    private lateinit var jsonModo: JSONModo

    interface ScratchAndWinBottomSheetListener {
        fun onContinueClick()
        fun onCancelClick()
    }

    /**
     * A fun interface, so callers can pass a Kotlin lambda to setCashbackListener.
     */
    fun interface ScratchAndWinBottomSheetCashbackListerner {
        fun onFinishClick()
    }

    /**
     * Wires all five buttons every time, whichever panel was made visible. The warning buttons
     * deliberately share the play callbacks, so the host sees the same continue and cancel events
     * from either panel.
     */
    private fun addListener() {
        with(binding) {
            scratchButtomSheetPlay.btAccepted.setOnClickListener {
                listener?.onContinueClick()
            }
            scratchButtomSheetPlay.btSkip.setOnClickListener {
                listener?.onCancelClick()
            }
            scratchButtomSheetStatusReward.btAccepted.setOnClickListener {
                cashbackListener?.onFinishClick()
            }
            scratchButtomSheetWarningClose.warningBtAccepted.setOnClickListener {
                listener?.onContinueClick()
            }
            scratchButtomSheetWarningClose.warningBtSkip.setOnClickListener {
                listener?.onCancelClick()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system recreates (it then has a saved state) has none of what newInstance
        // set, so it closes itself.
        if (savedInstanceState != null) return dismiss()
        // Panels must be configured before the clicks are wired, because setup only changes
        // visibility and styling and never touches the click handlers.
        setUpComponents()
        addListener()
    }

    /**
     * Builds the tilted price tag on the reward panel. The drawable is attached as a background
     * first and colored afterwards. That order works because it is the same drawable object. The
     * fill comes from colors.winPrizeBackgroundColor, while the text color comes from
     * rewardTooltip.fontColor.
     */
    private fun setAmountTag(amount: Double) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // A radius of 45 pixels on a short tag rounds its ends into a pill shape.
        shape.cornerRadius = 45f
        jsonModo.components.rewardTooltip.apply {
            binding.scratchButtomSheetStatusReward.rewardSheetAmountTagContainer.background = shape
            val color = jsonModo.colors.winPrizeBackgroundColor
            shape.setColor(parseColorFromJSON(color, jsonModo))
            // Rotates the tag 15 degrees clockwise around its centre.
            binding.scratchButtomSheetStatusReward.rewardSheetAmountTagContainer.rotation = 15f
            binding.scratchButtomSheetStatusReward.rewardSheetAmountTagText.text =
                FormatUtils.formatMoneyNotDecimalSeperatorWithSymbol(
                    amount
                )
            binding.scratchButtomSheetStatusReward.rewardSheetAmountTagText.setProperties(
                this.fontColor,
                PRIMARY_BOLD,
                jsonModo
            )
        }
    }

    private fun setBackgroundBottomSheet() {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // The radii come as x and y pairs for top-left, top-right, bottom-right and bottom-left.
        // Here only the two top corners are rounded, by 24 pixels, and the bottom edge stays
        // square.
        shape.cornerRadii = floatArrayOf(24f, 24f, 24f, 24f, 0f, 0f, 0f, 0f)
        jsonModo.colors.apply {
            shape.setColor(parseColorFromJSON(this.bottomSheetBackgroundColor, jsonModo))
            // One drawable instance is shared as the background of all three panel roots. Changing
            // it later would change all three.
            binding.scratchButtomSheetPlay.root.background = shape
            binding.scratchButtomSheetStatusReward.root.background = shape
            binding.scratchButtomSheetWarningClose.root.background = shape
        }
    }

    /**
     * Colors and rounds the tag container on the play panel, using ftuTooltipBackgroundColor with
     * a uniform 24 pixel radius.
     */
    private fun setBackgroundTooTipTag() {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = 24f
        jsonModo.colors.apply {
            shape.setColor(parseColorFromJSON(this.ftuTooltipBackgroundColor, jsonModo))
            binding.scratchButtomSheetPlay.playTagContainer.background = shape
        }
    }

    private fun setUpComponents() {
        // The two checks are independent. If the model carries both parts, the play panel and one
        // of the other panels are both made visible.
        mScratchAndWinRewardModel?.apply {
            ftuModalConfigResponse?.apply {
                setupInitScratchReward(this)
            }
            bottomSheetScratchModel?.apply {
                if (isWarningSheet) {
                    setupWarningBottomSheet()
                } else {
                    setupClaimedScratchReward(this)
                }
            }
        }
    }

    private fun setupClaimedScratchReward(bottomSheetScratchModel: BottomSheetScratchModel) {
        setBackgroundBottomSheet()
        with(binding) {
            scratchButtomSheetStatusReward.root.visibility = View.VISIBLE
            bottomSheetScratchModel.apply {
                // When isCashbackSuccessfull is true, the prize image is shown and the amount tag
                // is filled in. If amount is null, the tag is left exactly as the layout defines
                // it.
                if (isCashbackSuccessfull) {
                    scratchButtomSheetStatusReward.rewardSheetImg.setImageResource(
                        ViewManager.getDrawableByError(
                            "SCRATCH_AND_WIN_BOTTOM_SHEET"
                        )
                    )
                    amount?.let { setAmountTag(it.toDouble()) }
                } else {
                    scratchButtomSheetStatusReward.rewardSheetImg.setImageResource(
                        ViewManager.getDrawableByError(
                            "CHEVRON_ERROR"
                        )
                    )
                    // Center the error image, since no amount tag is shown
                    scratchButtomSheetStatusReward.rewardSheetImg.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    scratchButtomSheetStatusReward.rewardSheetAmountTagContainer.visibility = View.GONE
                }
                // Title, message and button label are filled in for both the success case and the
                // failure case.
                scratchButtomSheetStatusReward.rewardSheetTextTitle.text = title
                scratchButtomSheetStatusReward.rewardSheetTextTitle.setProperties(
                    jsonModo.colors.grayScaleLevel5,
                    PRIMARY_BOLD,
                    jsonModo
                )
                scratchButtomSheetStatusReward.rewardSheetTextMessage.text = message
                scratchButtomSheetStatusReward.rewardSheetTextMessage.setProperties(
                    jsonModo.colors.grayScaleLevel5,
                    PRIMARY_MEDIUM,
                    jsonModo
                )
                scratchButtomSheetStatusReward.btAccepted.text = submit
                scratchButtomSheetStatusReward.btAccepted.setProperties(
                    jsonModo.components.primaryButton,
                    jsonModo
                )
                // Turns off the button's automatic capitals, so the configured submit text appears
                // with its own casing.
                scratchButtomSheetStatusReward.btAccepted.isAllCaps = false

            }
        }
    }

    private fun setupInitScratchReward(ftuModalConfigResponse: FtuModalConfigResponse) {
        // The tooltip background is set only on this path, because only the play panel has the
        // tag.
        setBackgroundBottomSheet()

        setBackgroundTooTipTag()
        ftuModalConfigResponse.apply {
            with(binding) {
                scratchButtomSheetPlay.root.visibility = View.VISIBLE
                scratchButtomSheetPlay.playSheetImg.setImageResource(
                    ViewManager.getDrawableByError(
                        "SCRATCH_AND_WIN_BOTTOM_SHEET"
                    )
                )
                scratchButtomSheetPlay.playTagText.text = tag
                scratchButtomSheetPlay.playTagText.setProperties(
                    jsonModo.colors.scratchAndWinTagText,
                    PRIMARY_BOLD,
                    jsonModo
                )
                scratchButtomSheetPlay.playTextTitle.text = title
                scratchButtomSheetPlay.playTextTitle.setProperties(
                    jsonModo.colors.grayScaleLevel5,
                    PRIMARY_BOLD,
                    jsonModo
                )
                scratchButtomSheetPlay.playTextMessage.text = message
                scratchButtomSheetPlay.playTextMessage.setProperties(
                    jsonModo.colors.grayScaleLevel5,
                    PRIMARY_MEDIUM,
                    jsonModo
                )
                // The skip button gets the sheet's own background color, so it reads as a plain
                // text button next to the primary accept button.
                scratchButtomSheetPlay.btSkip.text = skip
                scratchButtomSheetPlay.btSkip.setBackgroundColor(
                    parseColorFromJSON(
                        jsonModo.colors.bottomSheetBackgroundColor,
                        jsonModo
                    )
                )
                scratchButtomSheetPlay.btSkip.setProperties(
                    jsonModo.colors.grayScaleLevel5,
                    PRIMARY_MEDIUM,
                    jsonModo
                )
                scratchButtomSheetPlay.btAccepted.text = submit
                scratchButtomSheetPlay.btAccepted.setProperties(
                    jsonModo.components.primaryButton,
                    jsonModo
                )
                scratchButtomSheetPlay.btAccepted.isAllCaps = false
            }
        }
    }

    /**
     * Only styling, images and visibility are applied here. The title, message and button texts
     * are not assigned, so they keep whatever the layout provides.
     */
    private fun setupWarningBottomSheet() {
        setBackgroundBottomSheet()
        with(binding) {
            scratchButtomSheetWarningClose.root.visibility = View.VISIBLE
            scratchButtomSheetWarningClose.warningSheetImg.setImageResource(
                ViewManager.getDrawableByError("WARNING_CLOSE")
            )
            scratchButtomSheetWarningClose.warningTextTitle.setProperties(
                jsonModo.colors.grayScaleLevel5,
                PRIMARY_BOLD,
                jsonModo
            )
            scratchButtomSheetWarningClose.warningTextMessage.setProperties(
                jsonModo.colors.grayScaleLevel5,
                PRIMARY_MEDIUM,
                jsonModo
            )

            scratchButtomSheetWarningClose.warningBtAccepted.setProperties(
                jsonModo.components.primaryButton,
                jsonModo
            )
            scratchButtomSheetWarningClose.warningBtAccepted.isAllCaps = false
            scratchButtomSheetWarningClose.warningBtSkip.setBackgroundColor(
                parseColorFromJSON(
                    jsonModo.colors.bottomSheetBackgroundColor,
                    jsonModo
                )
            )
            scratchButtomSheetWarningClose.warningBtSkip.setProperties(
                jsonModo.colors.grayScaleLevel5,
                PRIMARY_MEDIUM,
                jsonModo
            )
        }
    }

    /**
     * Supplies the theme that the dialog for this sheet is built with.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetMenuTheme
    }

    /**
     * This getter inflates a new binding on every read rather than caching one.
     */
    override val viewBinding: ScratchAndWinSheetDialogFragmentBinding
        get() = ScratchAndWinSheetDialogFragmentBinding.inflate(layoutInflater)

    companion object {
        // Font style keys passed to setProperties for the medium and bold text weights.
        const val PRIMARY_MEDIUM = "primary.medium"
        const val PRIMARY_BOLD = "primary.bold"

        // With the default null model, the sheet opens with no panel configured, but all its
        // button handlers are still wired.
        fun newInstance(
            scratchAndWinRewardModel: ScratchAndWinRewardModel? = null,
            jsonModo: JSONModo
        ): ScratchAndWinBottomSheetDialogFragment {
            // Both fields are set on the instance before it is attached. Arguments are not used,
            // so this state does not survive the system recreating the fragment, and a recreated
            // sheet closes itself.
            return ScratchAndWinBottomSheetDialogFragment().apply {
                mScratchAndWinRewardModel = scratchAndWinRewardModel
                this.jsonModo = jsonModo
            }
        }
    }

    /**
     * Replaces any listener set before. Since clicks read the field at click time, calling this
     * after the sheet is shown still takes effect.
     */
    fun setListener(listener: ScratchAndWinBottomSheetListener) {
        this.listener = listener
    }

    /**
     * Only the reward panel's accept button uses this listener.
     */
    fun setCashbackListener(listener: ScratchAndWinBottomSheetCashbackListerner) {
        this.cashbackListener = listener
    }
}
