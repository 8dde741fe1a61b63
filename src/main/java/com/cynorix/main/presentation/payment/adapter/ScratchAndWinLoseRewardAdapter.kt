/*
 * Lists possible prize amounts, showing each one as text on a rounded chip whose color and font
 * come from the JSONModo config. A new background drawable is built on every bind. The amount is
 * formatted with its currency symbol by FormatUtils.
 */
package com.cynorix.main.presentation.payment.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.databinding.ItemScratchLosePrizeBinding
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.utils.FormatUtils

class ScratchAndWinLoseRewardAdapter(
    private val jsonModo: JSONModo,
    private val prizeList: ArrayList<Double>
) : RecyclerView.Adapter<ScratchAndWinLoseRewardAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return prizeList.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(prizeList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemScratchLosePrizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * An inner class, so bind can read the adapter's jsonModo directly.
     */
    inner class ViewHolder(private val binding: ItemScratchLosePrizeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Double) {
            // The corner radius is a fixed 20 pixels and does not come from the config.
            val possiblePrizeBackground = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 20f
                setColor(
                    parseColorFromJSON(
                        jsonModo.colors.possiblePrizeBackgroundColor, jsonModo
                    )
                )
            }

            // The text is reset on every bind, so a recycled holder never shows a previous prize.
            binding.itemPrizeLoseReward.text =
                FormatUtils.formatMoneyNotDecimalSeperatorWithSymbol(item)
            setProperties(
                binding.itemPrizeLoseReward,
                jsonModo.colors.grayScaleLevel5,
                jsonModo.fonts.primary.regular,
                jsonModo
            )
            binding.prizeLoseRewardContainer.background = possiblePrizeBackground
        }
    }

    /**
     * Ids are just positions, and this adapter does not turn on stable ids.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
