/*
 * Shows a list of payment methods and builds a different view holder for each kind, chosen from
 * each item's runtime type. CardsCard items use the card layout, Account items use the account
 * layout, and every other PaymentMethod is treated as a Loan. All three holders share the same
 * JSONModo and layout params. Only the account holder receives the eye-click callback.
 */
package com.cynorix.main.presentation.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.databinding.AccountCardItemViewBinding
import com.cynorix.main.databinding.CreditCardItemViewBinding
import com.cynorix.main.databinding.LoanCardItemBinding
import com.cynorix.main.presentation.payment.holder.AccountViewHolder
import com.cynorix.main.presentation.payment.holder.CardViewHolder
import com.cynorix.main.presentation.payment.holder.LoanViewHolder

class PaymentMethodAdapter(
    val list: List<PaymentMethod>,
    val jsonModo: JSONModo,
    private val params: ViewGroup.LayoutParams,
    private val onEyeClickListener: OnEyeClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val CARD_VIEW_TYPE = 0
        const val ACCOUNT_VIEW_TYPE = 1
        const val LOAN_VIEW_TYPE = 2
    }

    /**
     * As a fun interface it can be supplied as a lambda. It is handed only to account rows.
     */
    fun interface OnEyeClickListener {
        fun onEyeClick()
    }

    init {
        // Stable ids come from getItemId, which returns the position, so an id follows the slot
        // and not the payment method in it.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Any item that is neither a CardsCard nor an Account falls through to the loan type.
     * onBindViewHolder then casts it to Loan, and that cast throws for any other PaymentMethod
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is CardsCard -> CARD_VIEW_TYPE
            is Account -> ACCOUNT_VIEW_TYPE
            else -> LOAN_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts hold only because onCreateViewHolder builds the matching holder class
        // for the same view type value.
        if (getItemViewType(position) == CARD_VIEW_TYPE) {
            (holder as CardViewHolder).apply {
                bind(list[position] as CardsCard)
            }
        } else if (getItemViewType(position) == ACCOUNT_VIEW_TYPE) {
            (holder as AccountViewHolder).apply {
                bind(list[position] as Account)
            }
        } else {
            (holder as LoanViewHolder).apply {
                bind(list[position] as Loan)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CARD_VIEW_TYPE -> {
                val binding = CreditCardItemViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CardViewHolder(parent.context, jsonModo, params, binding)
            }

            ACCOUNT_VIEW_TYPE -> {
                val binding = AccountCardItemViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AccountViewHolder(parent.context, jsonModo, params, binding, onEyeClickListener)
            }

            else -> {
                val binding = LoanCardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LoanViewHolder(parent.context, jsonModo, params, binding)
            }

        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
