/*
 * Pairs an optional first-time modal config with an optional scratch bottom sheet model, both
 * defaulting to null.
 */
package com.cynorix.main.presentation.model

import com.cynorix.main.data.model.scratchandwin.FtuModalConfigResponse

data class ScratchAndWinRewardModel(
	val ftuModalConfigResponse: FtuModalConfigResponse? = null,
	val bottomSheetScratchModel: BottomSheetScratchModel? = null
)
