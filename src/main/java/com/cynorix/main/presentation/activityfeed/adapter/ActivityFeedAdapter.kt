/*
 * Renders a fixed list of ActivityItem rows in a RecyclerView. onCreateViewHolder inflates one
 * ItemActivityBinding per row, and onBindViewHolder passes the item at that position to
 * ViewHolder.bind. bind fills the row and styles it with jsonModo through ActivityItemComponent,
 * then routes row clicks through OnActivityItemClick. That class records the item's payment flow
 * in AmplitudeManager before calling the caller's lambda.
 */
package com.cynorix.main.presentation.activityfeed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.databinding.ItemActivityBinding
import com.cynorix.main.presentation.activityfeed.view.ActivityItemComponent

class ActivityFeedAdapter(
    private val context: Context,
    private val dataSet: List<ActivityItem>,
    private val jsonModo: JSONModo,
    private val onLastPaymentListener: OnActivityItemClick,
) : RecyclerView.Adapter<ActivityFeedAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemActivityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The data is loaded before the style is applied, and the listener is replaced on every
         * bind, so a recycled row always reports its current item.
         */
        fun bind(activityItem: ActivityItem) {
            ActivityItemComponent.loadData(context, binding, activityItem)
            ActivityItemComponent.style(binding, activityItem, jsonModo)
            binding.root.setOnClickListener { onLastPaymentListener.onClick(activityItem) }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemActivityBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false,
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The list is never copied or changed here, so positions map straight onto dataSet
        // indices.
        viewHolder.bind(dataSet[position])
    }

    override fun getItemCount() = dataSet.size

    class OnActivityItemClick(val clickListener: (ActivityItem) -> Unit) {
        /**
         * The analytics value is set before clickListener runs, so anything the callback triggers
         * sees this item's flow.
         */
        fun onClick(activityItem: ActivityItem) {
            // Items without a payment flow are treated as in-person payments
            AmplitudeManager.dataHelper.paymentFlow = activityItem.paymentFlow ?: "presencial"
            clickListener(activityItem)
        }
    }
}
