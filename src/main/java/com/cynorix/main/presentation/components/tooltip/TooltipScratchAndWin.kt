/*
 * Builds a tooltip view that inflates its own layout and is styled later through
 * setInitialComponentProperties. That method takes its corner radius from the theme's primary
 * button and its fill colour straight from the model. It also fixes the bubble height on hdpi
 * screens and styles the title and description. The icon is either loaded from a URI or taken from
 * a bundled vector, which is also the load-error image and can be tinted from the model.
 */
package com.cynorix.main.presentation.components.tooltip

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cynorix.main.R
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.databinding.TooltipScratchAndWinBinding
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.model.ToolTipScratchAndWinModel
import com.cynorix.main.utils.DeviceUtils

internal class TooltipScratchAndWin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set once by init() during construction; checkScreenDensity and the setup method both
     * dereference it.
     */
    private lateinit var binding: TooltipScratchAndWinBinding

    init {
        init()
    }

    // On hdpi screens the background keeps its constraints but gets a fixed height
    private fun checkScreenDensity(){
        // The 67 is applied as a raw pixel height, because LayoutParams heights are pixel values;
        // width and constraints stay as the layout defines them.
        if(DeviceUtils.isScreenHdpi(context)){
            val params = binding.bg.layoutParams as ConstraintLayout.LayoutParams
            params.height = 67
            binding.bg.layoutParams = params
        }
    }

    private fun init() {
        binding = TooltipScratchAndWinBinding.inflate(LayoutInflater.from(context), this, true)
    }

    internal fun setInitialComponentProperties(
        jsonModo: JSONModo,
        tooltipScratchAndWinModel: ToolTipScratchAndWinModel
    ) {
        // mutate() lets the tint applied below change only this instance and not other users of
        // the same resource drawable. If the resource cannot be loaded this is null, and the icon
        // then ends up with no drawable.
        val vectorDrawable =
            ContextCompat.getDrawable(context, R.drawable.ic_scratch_and_win)?.mutate()

        val backgroundTooltip = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Scales the theme's button radius by three; for example, a radius of 4 gives 12.
            cornerRadius = jsonModo.components.primaryButton.radius * 3
            setColor(
                tooltipScratchAndWinModel.backgroundColorContainer
            )
        }

        // Has to run after inflation. Because it sits in this method, every call applies the same
        // fixed height again.
        checkScreenDensity()
        binding.titleScratchAndWin.text = tooltipScratchAndWinModel.textTile

        binding.titleScratchAndWin.setProperties(
            color = jsonModo.colors.grayScaleLevel1,
            font = "primary.bold",
            jsonModo = jsonModo
        )

        binding.descripcionScratchAndWin.text = tooltipScratchAndWinModel.textDescription

        binding.descripcionScratchAndWin.setProperties(
            color = jsonModo.colors.grayScaleLevel1,
            font = "primary.medium",
            jsonModo = jsonModo
        )

        // With a URI, Glide loads it and shows the bundled vector if loading fails; without one,
        // the vector is set directly.
        tooltipScratchAndWinModel.drawableUri?.let {
            Glide.with(context)
                .load(it)
                .error(vectorDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.scratchAndWinImg)
        }?: run {
            binding.scratchAndWinImg.setImageDrawable(vectorDrawable)
        }

        // The tint goes onto the same mutated vector instance. When there is no URI, it is set on
        // the image again so the view shows the tinted drawable.
        tooltipScratchAndWinModel.drawableColor?.let {
            vectorDrawable?.setTint(it.toInt())
            if (tooltipScratchAndWinModel.drawableUri == null) {
                binding.scratchAndWinImg.setImageDrawable(vectorDrawable)
            }
        }

        binding.bg.background = backgroundTooltip
    }
}
