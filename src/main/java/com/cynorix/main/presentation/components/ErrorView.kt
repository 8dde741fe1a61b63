package com.cynorix.main.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cynorix.main.R
import com.cynorix.main.databinding.ErrorViewBinding

/**
 * The numpad's amount error: shown when the typed amount is out of the accepted range, hidden again
 * when the amount changes.
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        visibility = View.GONE
    }

    fun setVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the error for [amount]: under the minimum or over the maximum. */
    fun isValidAmount(amount: Double) {
        binding.drawable.setImageResource(R.drawable.ic_generic_alert)
        binding.tvDescription.text = context.getString(
            if (amount < MIN_AMOUNT) R.string.numpad_error_min_amount else R.string.numpad_error_max_amount
        )
        setVisibility(true)
    }

    private companion object {
        const val MIN_AMOUNT = 5.0
    }
}
