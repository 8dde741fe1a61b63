/*
 * Builds a tooltip view that inflates its own layout when constructed and is filled in later by
 * the caller. The caller passes a JSONModo theme and a ToolTipScratchAndWinModel to
 * setInitialComponentProperties. That method colours a rounded bubble and its pointer with the
 * same theme colour, shows either a loaded image or two bundled fallback drawables, styles the
 * title, and lays out the model's amounts in a grid whose column count depends on screen density.
 */
package com.cynorix.main.presentation.components.tooltip

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cynorix.main.R
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.databinding.TooltipLoseRewardBinding
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.components.recyclerviewitemdecoration.ScratchAndWinLoseRewardItemDecoration
import com.cynorix.main.presentation.model.ToolTipScratchAndWinModel
import com.cynorix.main.presentation.payment.adapter.ScratchAndWinLoseRewardAdapter
import com.cynorix.main.utils.DeviceUtils

internal class TooltipLoseReward @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned during construction by init(), and read by every later call, so no member may use
     * it before inflation has run.
     */
    private lateinit var binding: TooltipLoseRewardBinding

    init {
        init()
    }

    private fun init() {
        // Attaching to this layout makes the inflated views its children, so the class needs no
        // extra container.
        binding = TooltipLoseRewardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    internal fun setInitialComponentProperties(jsonModo: JSONModo, tooltipScratchAndWinModel: ToolTipScratchAndWinModel) {


        // The corner radius is a pixel value, so the bubble looks more or less rounded depending
        // on screen density.
        val backgroundTooltip = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 60f
            setColor(
                parseColorFromJSON(
                    jsonModo.colors.possiblePrizesTooltipBackgroundColor,
                    jsonModo
                )
            )
        }

        // The pointer gets the same parsed colour as the bubble, so the two read as one shape.
        binding.modoTooltipPointerDown.setColorFilter(
            parseColorFromJSON(
                jsonModo.colors.possiblePrizesTooltipBackgroundColor,
                jsonModo
            )
        )

        // Glide's into() returns a target, so the let result is null only when drawableUri is
        // null. Only then are the two bundled drawables set; when a URI is given, the foreground
        // image keeps whatever the layout defines.
        if (tooltipScratchAndWinModel.drawableUri?.let {
                Glide.with(context)
                    .load(it)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.scratchAndWinTooltipLoseBackground)
            } == null
        ) {
            binding.scratchAndWinTooltipLoseBackground.setImageResource(R.drawable.ic_tooltip_background_lose_reward)
            binding.scratchAndWinTooltipLoseImg.setImageResource(R.drawable.ic_tooltip_lose_reward)
        }

        binding.titleScratchAndWinLose.text = tooltipScratchAndWinModel.textTile

        binding.titleScratchAndWinLose.setProperties(
            color = jsonModo.colors.grayScaleLevel5,
            font = jsonModo.fonts.primary.regular,
            jsonModo = jsonModo
        )

        binding.recyclerPrizeLoseReward.apply {
            // When listAmount is null no adapter is set, and the grid shows nothing.
            tooltipScratchAndWinModel.listAmount?.let {
                adapter = ScratchAndWinLoseRewardAdapter(jsonModo, it)
            }

            // Uses 3 columns on hdpi screens and 4 otherwise; for example, 6 amounts take rows of
            // 3 and 3 on hdpi, or 4 and 2 elsewhere.
            layoutManager = if(DeviceUtils.isScreenHdpi(context)){
                GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)
            }else{
                GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false)
            }
            val itemDecoration = ScratchAndWinLoseRewardItemDecoration(2)
            addItemDecoration(itemDecoration)
        }

        // The backdrop goes on the bg child rather than on this layout itself.
        binding.bg.background = backgroundTooltip
    }
}
