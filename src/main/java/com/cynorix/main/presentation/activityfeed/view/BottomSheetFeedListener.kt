/*
 * Callbacks from the feed bottom sheet: refund row tap and dismissal.
 */
package com.cynorix.main.presentation.activityfeed.view

import com.cynorix.main.data.model.activityfeed.ActivityItem

interface BottomSheetFeedListener {
    fun onCancellationClick(activityItem: ActivityItem)
    fun onBottomSheetClose()
}
