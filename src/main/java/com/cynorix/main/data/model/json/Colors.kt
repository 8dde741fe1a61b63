/*
 * Holds the whole named palette as 38 non-null strings, running from gray levels through status
 * icon and background pairs to prize and tooltip backgrounds.
 */
package com.cynorix.main.data.model.json

/**
 * This is a plain class, not a data class, so instances compare by identity and have no copy.
 * Every parameter is a non-null String with no default, so all 38 values must be supplied.
 * Positional construction must follow this order, where gray levels run from 8 down to 1.
 */
class Colors(
    val grayScaleLevel8: String,
    val grayScaleLevel7: String,
    val grayScaleLevel6: String,
    val grayScaleLevel5: String,
    val grayScaleLevel4: String,
    val grayScaleLevel3: String,
    val grayScaleLevel2: String,
    val grayScaleLevel1: String,
    val baseScaleSecondary: String,
    val baseScaleThird: String,
    val baseScaleFourth: String,
    val baseScaleFifth: String,
    val baseScaleContrast: String,
    val baseScalePrimary: String,
    val backgroundPrimary: String,
    val backgroundSecondary: String,
    val baseScaleErrorPrimary: String,
    val backgroundHeader: String,
    val baseScaleCheckIcon: String,
    val alternativeScalePrimary: String,
    val alternativeScaleSecondary: String,
    val alternativeScaleThird: String,
    val alternativeScaleFourth: String,
    val alternativeScaleFifth: String,
    val alternativeScaleSixth: String,
    val alternativeScaleSeventh: String,
    val iconSuccess: String,
    val backgroundSuccess: String,
    val iconWarning: String,
    val backgroundWarning: String,
    val iconError: String,
    val backgroundError: String,
    val ftuTooltipBackgroundColor: String,
    val bottomSheetBackgroundColor: String,
    val possiblePrizesTooltipBackgroundColor: String,
    val scratchAndWinTagText: String,
    val possiblePrizeBackgroundColor: String,
    val winPrizeBackgroundColor: String
)
