/*
 * Colors the phrase "cualquier QR" in the header title with one of three colors per run, then
 * reposts itself on the handler 1.5 seconds later, so the color cycles for as long as the handler
 * keeps running it.
 */
package com.cynorix.main.presentation.qrscan.view

import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.cynorix.main.databinding.FragmentQrScanBinding

//clase para cambio de color en el titulo
class TitleColorChangeRunnable(private val binding: FragmentQrScanBinding,
                               private val handler: Handler?) : Runnable {

    private val greenColor = "#008859"
    private val orangeColor = "#F7924A"
    private val lightBlueColor = "#3395FF"

    private val colors = arrayOf(
        Color.parseColor(greenColor),
        Color.parseColor(lightBlueColor),
        Color.parseColor(orangeColor))
    /**
     * Index of the color for the next run; it wraps, giving 0, 1, 2, 0, and so on.
     */
    private var colorIndex = 0

    override fun run() {

        // Copies the current title along with its existing spans, so each run adds one more span
        // over the same range.
        val spannableTitle = SpannableStringBuilder(binding.headerView.title.text)
        val word = "cualquier QR"
        val startIndex = binding.headerView.title.text.indexOf(word)
        val endIndex = startIndex + word.length

        val colorSpan = ForegroundColorSpan(colors[colorIndex])
        spannableTitle.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.headerView.title.text = spannableTitle
        colorIndex = (colorIndex + 1) % colors.size
        // With a null handler the title is colored once and nothing is reposted.
        handler?.postDelayed(this, 1500) // Cambiar cada 1.5 segundos
    }

}
