/*
 * Handles the play tap on the success screen's scratch offer: it logs the event, closes the bottom
 * sheet if one is open, and navigates to the scratch reward screen with the same payment.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.manager.AmplitudeManager

class ScratchPlayAction(private val successFragment: PaymentSuccessFragment) {

    fun play() {
        AmplitudeManager.logScratchEventByName("Modo Play SDK FTU Play Tapped")
        successFragment.scratchAndWinBottomSheetDialogFragment?.dismiss()
        successFragment.navigate(
            PaymentSuccessFragmentDirections.actionFragmentSuccessToFragmentScratchReward(
                successFragment.safeArgs.payment
            )
        )
    }
}
