/*
 * Holds an amount typed key by key on a numeric keypad, as an integer part plus up to two decimal
 * digits, and shows it in bound TextViews. Callers bind the views first. They then pass digit,
 * comma and delete presses, or set a whole value with setValue. Each call updates whichever views
 * are bound and gives the merged number to the listener. The comma flag decides whether digits go
 * to the integer part or to the decimal string, and delete steps back through the same states.
 */
package com.cynorix.main.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import java.util.Locale

class NumpadUtils(
    private var listener: OnValueChangedListener?,
    private val mContext: Context
) {
    private var value: Double = 0.00
    /**
     * Integer part of the amount; digit() stops adding to it once it has 11 digits.
     */
    private var valint: Long = 0
    /**
     * Typed decimal digits, zero to two characters, kept as a string so a leading zero such as
     * "05" is not lost.
     */
    private var valdec: String = ""
    /**
     * True once decimal entry has started; it sends digit() and delete() to the decimal string
     * instead of the integer.
     */
    private var comma: Boolean = false

    private var tvSymbol: TextView? = null
    private var tvInteger: TextView? = null
    private var tvComma: TextView? = null
    private var tvDecimal: TextView? = null
    /**
     * Placeholder zeros shown after the typed decimals; only the six-argument bindTextViews sets
     * it.
     */
    private var tvZeros: TextView? = null
    private var viewAmount: View? = null

    /**
     * Adds '.' as a thousands separator from the right, up to three times: 1234567 becomes
     * "1234.567" and then "1.234.567".
     */
    private fun dots(integer: Long): String {
        val buffer = StringBuilder(integer.toString())
        if (buffer.length > 3) {
            buffer.insert(buffer.length - 3, '.')
            if (buffer.length > 7) {
                buffer.insert(buffer.length - 7, '.')
                if (buffer.length > 11) {
                    buffer.insert(buffer.length - 11, '.')
                }
            }
        }
        return buffer.toString()
    }

    /**
     * Parses "integer.decimal", so 12 and "5" give 12.5 (one typed decimal means tenths), and an
     * empty decimal gives "12.", which parses as 12.0.
     */
    private fun merge(integer: Long, decimal: String): Double {
        return "$integer.$decimal".toDouble()
    }

    fun interface OnValueChangedListener {
        fun onValueChanged(value: Double)
    }

    fun bindTextViews(
        symbol: TextView,
        integer: TextView,
        comma: TextView,
        decimal: TextView,
        zeros: TextView,
        viewAmount: View
    ) {
        bindTextViews(symbol, integer, comma, decimal, viewAmount)
        tvZeros = zeros
    }

    fun bindTextViews(
        symbol: TextView,
        integer: TextView,
        comma: TextView,
        decimal: TextView,
        viewAmount: View
    ) {
        this.tvSymbol = symbol
        this.tvInteger = integer
        this.tvComma = comma
        this.tvDecimal = decimal
        this.viewAmount = viewAmount
    }

    /**
     * Starts decimal entry only once, and only when the integer part is above zero, so a comma
     * pressed on 0 is ignored.
     */
    fun comma() {
        if (!comma && valint > 0) {
            comma = true
            tvComma?.visibility = View.VISIBLE
            tvZeros?.visibility = View.VISIBLE
        }
    }

    fun delete() {
        if (comma) {
            // In decimal mode, an empty decimal string ends decimal mode and hides the decimal
            // views; otherwise the last typed decimal is removed and the placeholder zeros grow
            // back.
            when (valdec.length) {
                0 -> {
                    comma = false
                    tvComma?.visibility = View.GONE
                    tvDecimal?.visibility = View.GONE
                    tvZeros?.visibility = View.GONE
                }
                1 -> {
                    valdec = ""
                    tvZeros?.text = "00"
                }
                2 -> {
                    valdec = valdec.substring(0, 1)
                    tvZeros?.text = "0"
                    tvZeros?.visibility = View.VISIBLE
                }
            }
            tvDecimal?.text = valdec
        } else {
            // Drops the last integer digit, e.g. 1234 becomes 123 and 7 becomes 0.
            if (valint < 10) valint = 0 else valint /= 10
            tvInteger?.text = dots(valint)
        }
        listener?.onValueChanged(merge(this.valint, valdec))
    }

    fun digit(digit: Int) {
        // Only the last decimal digit of the argument is used, e.g. 12 is taken as 2.
        val digit = digit % 10
        if (comma) {
            // Presses after the second decimal are ignored, but the listener is still notified
            // below.
            if (valdec.length < 2) {
                valdec += digit
                tvDecimal?.visibility = View.VISIBLE
                tvDecimal?.text = valdec
                // After one decimal a single placeholder zero is left; after two, none is shown.
                if (valdec.length < 2) {
                    tvZeros?.text = "0"
                } else {
                    tvZeros?.visibility = View.GONE
                }
            }
        } else if (valint.toString().length < 11) {
            // Digits are appended on the right, e.g. 12 then 3 gives 123.
            valint = (valint * 10) + digit
            tvInteger?.text = dots(valint)
        }
        listener?.onValueChanged(merge(this.valint, valdec))
    }

    /**
     * Rounds to two decimals with Locale.US so the separator is always '.', then splits: 1234.5
     * gives "1234.50", so valint is 1234 and valdec is "50".
     */
    fun setValue(value: Double) {
        val format = String.format(Locale.US, "%.2f", value)
        valint = format.substringBefore('.').toLong()
        valdec = format.substringAfter('.')

        if (valdec.length < 2)
            valdec = "0$valdec"
        tvInteger?.text = dots(valint)
        tvZeros?.visibility = View.GONE

        // A value that rounds to 0.00 goes back to integer entry with an empty decimal string. Any
        // other value turns on decimal mode with both digits shown, even 0.50, which comma()
        // itself would not allow.
        if (valdec.toInt() <= 0 && valint < 1) {
            comma = false
            tvComma?.visibility = View.GONE
            tvDecimal?.visibility = View.GONE
            tvZeros?.text = "00"
            valdec = ""
        } else {
            comma = true
            tvComma?.visibility = View.VISIBLE
            tvDecimal?.visibility = View.VISIBLE
            tvDecimal?.text = valdec
        }
        // The listener gets the value as passed in, not the rounded one held in valint and valdec.
        listener?.onValueChanged(value)
    }
}
