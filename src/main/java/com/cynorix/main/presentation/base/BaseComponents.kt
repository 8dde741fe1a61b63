package com.cynorix.main.presentation.base

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.cynorix.main.R
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.json.JSONModo

/**
 * Append ".ttf" to the string if it does not contain it.
 *
 * @return [String] containing ".ttf".
 *
 */
internal fun String.addFontFileExtensionIfNecessary(): String =
    if (!this.contains(".ttf")) "$this.ttf" else this

/**
 * Adds a callback for selected keypaths when the color value is the same.
 *
 * @param keyPathList Array of [KeyPath] with paths to be modified.
 * @param color New Color to be applied to all keyPathList.
 */
internal fun LottieAnimationView.addValueCallBackColor(
    keyPathList: List<KeyPath>,
    color: Int,
) {
    // Every path receives the same constant color, overriding the color stored in the animation
    // for that path.
    keyPathList.forEach { path ->
        addValueCallback(
            path,
            LottieProperty.COLOR
        ) { color }
    }
}

/**
 * Adds a callback for selected keypaths when the ColorFilter value is the same.
 *
 * @param keyPathList Array of [KeyPath] with paths to be modified.
 * @param colorFilter [ColorFilter] to be applied to all keyPathList.
 */
internal fun LottieAnimationView.addValueCallBackColorFilter(
    keyPathList: List<KeyPath>,
    colorFilter: ColorFilter,
) {
    // The same filter instance is returned for every path, so all of them render with one filter.
    keyPathList.forEach { path ->
        addValueCallback(path, LottieProperty.COLOR_FILTER) { colorFilter }
    }
}

/**
 * Formats the information of the cards, the text that will be displayed will be sought from the strings.xml.
 *
 * @param paymentMethod Card whose type indicates whether it is credit or debit card.
 * @return [String] formatted as bank + type + "・" + last digits.
 */
@JvmName("formatCardOf")
internal fun formatCard(context: Context, paymentMethod: CardsCard) = context.formatCard(paymentMethod)

internal fun Context.formatCard(paymentMethod: CardsCard) = if (paymentMethod.cardType == PaymentMethod.CREDIT) {
    "${paymentMethod.bank} ${this.getString(R.string.credit)}・${paymentMethod.lastDigits}"
} else {
    "${paymentMethod.bank} ${this.getString(R.string.debit)}・${paymentMethod.lastDigits}"
}

/**
 * Returns the color that is being retrieved from the JSON
 *
 * @param color name of the color as per the name in the JSON
 * @param jsonModo JSON config of the merchant
 */
@JvmName("getStringColorFromJSON")
fun String.getColorFromJSON(jsonModo: JSONModo): String = getColorFromJSON(this, jsonModo)

fun getColorFromJSON(color: String, jsonModo: JSONModo): String {
    // COLORES DE LA ESCALA DE GRISES (GRAYSCALE)
    val graySLevel7 =
        jsonModo.colors.grayScaleLevel7
    val graySLevel6 =
        jsonModo.colors.grayScaleLevel6
    val graySLevel5 =
        jsonModo.colors.grayScaleLevel5
    val graySLevel4 =
        jsonModo.colors.grayScaleLevel4
    val graySLevel3 =
        jsonModo.colors.grayScaleLevel3
    val graySLevel2 =
        jsonModo.colors.grayScaleLevel2
    val graySLevel1 =
        jsonModo.colors.grayScaleLevel1

    // COLORES DE LA ESCALA BASE
    val baseScalePrimario =
        jsonModo.colors.baseScalePrimary
    val baseScaleSecondary =
        jsonModo.colors.baseScaleSecondary
    val baseScaleThird =
        jsonModo.colors.baseScaleThird
    val baseScaleFourth =
        jsonModo.colors.baseScaleFourth
    val baseScaleFifth =
        jsonModo.colors.baseScaleFifth
    val baseScaleContrast =
        jsonModo.colors.baseScaleContrast
    val baseScaleErrorPrimary =
        jsonModo.colors.baseScaleErrorPrimary

    //ESCALA DE BACKGROUNDS
    val backgroundPrimary =
        jsonModo.colors.backgroundPrimary
    val backgroundSecondary =
        jsonModo.colors.backgroundSecondary
    val backgroundHeader =
        jsonModo.colors.backgroundHeader

    // ESCALA PARA CHECK ICON
    val baseScaleCheckIcon =
        jsonModo.colors.baseScaleCheckIcon

    // ESCALA ALTERNATIVA
    val alternativeScalePrimario =
        jsonModo.colors.alternativeScalePrimary
    val alternativeScaleSecondary =
        jsonModo.colors.alternativeScaleSecondary
    val alternativeScaleThird =
        jsonModo.colors.alternativeScaleThird
    val alternativeScaleFourth =
        jsonModo.colors.alternativeScaleFourth
    val alternativeScaleFifth =
        jsonModo.colors.alternativeScaleFifth
    val alternativeScaleSixth =
        jsonModo.colors.alternativeScaleSixth
    val alternativeScaleSeventh =
        jsonModo.colors.alternativeScaleSeventh

    // ESTADO SUCCESS
    val iconSuccess = jsonModo.colors.iconSuccess
    val backgroundSuccess =
        jsonModo.colors.backgroundSuccess

    //ESTADO WARNING
    val iconWarning = jsonModo.colors.iconWarning
    val backgroundWarning =
        jsonModo.colors.backgroundWarning

    //ESTADO ERROR
    val iconError = jsonModo.colors.iconError
    val backgroundError =
        jsonModo.colors.backgroundError

    //FTU tooltip Background Color
    val ftuTooltipBackgroundColor =
        jsonModo.colors.ftuTooltipBackgroundColor

    //POSSIBLE PRIZES tooltip Background Color
    val possiblePrizesTooltipBackgroundColor =
        jsonModo.colors.possiblePrizesTooltipBackgroundColor

    //BOTTOM SHEET Background Color
    val bottomSheetBackgroundColor =
        jsonModo.colors.bottomSheetBackgroundColor

    //SCRATCH AND WIN Tag Text Color
    val scratchAndWinTagText =
        jsonModo.colors.scratchAndWinTagText

    // POSSIBLE PRIZE BACKGROUND
    val possiblePrizeBackgroundColor =
        jsonModo.colors.possiblePrizeBackgroundColor

    // WIN PRIZE BACKGROUND
    val winPrizeBackgroundColor =
        jsonModo.colors.winPrizeBackgroundColor

    // The map is rebuilt on every call and reads every configured color, although only one entry
    // is looked up.
    val colorMap = mapOf(
        "grayScaleLevel7" to graySLevel7,
        "grayScaleLevel6" to graySLevel6,
        "grayScaleLevel5" to graySLevel5,
        "grayScaleLevel4" to graySLevel4,
        "grayScaleLevel3" to graySLevel3,
        "grayScaleLevel2" to graySLevel2,
        "grayScaleLevel1" to graySLevel1,

        "baseScalePrimary" to baseScalePrimario,
        "baseScaleSecondary" to baseScaleSecondary,
        "baseScaleThird" to baseScaleThird,
        "baseScaleFourth" to baseScaleFourth,
        "baseScaleFifth" to baseScaleFifth,
        "baseScaleContrast" to baseScaleContrast,
        "baseScaleErrorPrimary" to baseScaleErrorPrimary,

        "backgroundPrimary" to backgroundPrimary,
        "backgroundSecondary" to backgroundSecondary,
        "backgroundHeader" to backgroundHeader,

        "baseScaleCheckIcon" to baseScaleCheckIcon,

        "alternativeScalePrimary" to alternativeScalePrimario,
        "alternativeScaleSecondary" to alternativeScaleSecondary,
        "alternativeScaleThird" to alternativeScaleThird,
        "alternativeScaleFourth" to alternativeScaleFourth,
        "alternativeScaleFifth" to alternativeScaleFifth,
        "alternativeScaleSixth" to alternativeScaleSixth,
        "alternativeScaleSeventh" to alternativeScaleSeventh,

        "iconSuccess" to iconSuccess,
        "backgroundSuccess" to backgroundSuccess,

        "iconWarning" to iconWarning,
        "backgroundWarning" to backgroundWarning,

        "iconError" to iconError,
        "backgroundError" to backgroundError,
        "ftuTooltipBackgroundColor" to ftuTooltipBackgroundColor,
        "bottomSheetBackgroundColor" to bottomSheetBackgroundColor,
        "possiblePrizesTooltipBackgroundColor" to possiblePrizesTooltipBackgroundColor,
        "scratchAndWinTagText" to scratchAndWinTagText,
        "possiblePrizeBackgroundColor" to possiblePrizeBackgroundColor,
        "winPrizeBackgroundColor" to winPrizeBackgroundColor
    )

    // Names that are not keys come back unchanged, so callers may pass a key or a literal color.
    // For example, "grayScaleLevel1" yields the configured value, while "#FF0000" is returned as
    // "#FF0000". Key matching is case-sensitive.
    return colorMap[color] ?: color
}

/**
 * Returns the font that is being retrieved from the JSON
 *
 * @param font name of the font as per the name in the JSON
 * @param jsonModo JSON config of the merchant
 */
fun getFontFromJSON(font: String, jsonModo: JSONModo): String {
    // Unknown names fall back to primary.regular. A ".ttf" suffix is added when missing, so
    // "Roboto-Bold" becomes "Roboto-Bold.ttf". The check uses contains, so a name with ".ttf"
    // anywhere in it is kept as is.
    return when (font) {
        "primary.semibold" ->
            if (jsonModo.fonts.primary.semibold.contains(".ttf"))
                jsonModo.fonts.primary.semibold
            else
                jsonModo.fonts.primary.semibold + ".ttf"

        "primary.medium" ->
            if (jsonModo.fonts.primary.medium.contains(".ttf"))
                jsonModo.fonts.primary.medium
            else
                jsonModo.fonts.primary.medium + ".ttf"

        "primary.light" ->
            if (jsonModo.fonts.primary.light.contains(".ttf"))
                jsonModo.fonts.primary.light
            else
                jsonModo.fonts.primary.light + ".ttf"

        "primary.bold" ->
            if (jsonModo.fonts.primary.bold.contains(".ttf"))
                jsonModo.fonts.primary.bold
            else
                jsonModo.fonts.primary.bold + ".ttf"

        "primary.regular" ->
            if (jsonModo.fonts.primary.regular.contains(".ttf"))
                jsonModo.fonts.primary.regular
            else
                jsonModo.fonts.primary.regular + ".ttf"

        else ->
            if (jsonModo.fonts.primary.regular.contains(".ttf"))
                jsonModo.fonts.primary.regular
            else
                jsonModo.fonts.primary.regular + ".ttf"
    }
}

/**
 * Hide keyboard.
 *
 */
internal fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hides the keyboard regardless of how it was opened.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Whether the screenReader is active or not.
 */
internal fun Context.isScreenReaderOn(): Boolean {
    var accessibilityEnabled = false
    val accessibilityManager = (this.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
    // Only services giving spoken feedback count. When accessibility is off, or only other kinds
    // of services are enabled, the result is false.
    if (accessibilityManager.isEnabled) {
        val serviceInfoList = accessibilityManager.getEnabledAccessibilityServiceList(
            AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        accessibilityEnabled = serviceInfoList.isNotEmpty()
    }
    return accessibilityEnabled
}

private fun parseColor(color: String): Int {
    return Color.parseColor(color)
}

/**
 * Replaces the color received by the corresponding color that is in the jsonModo
 *
 * @param color string that will search the key in jsonModo
 * @param jsonModo argument JSONModo in where will search the key
 * @return the color string presents in key search from jsonModo, in color hexadecimal
 */
@JvmName("parseStringColorFromJSON")
fun String.parseColorFromJSON(jsonModo: JSONModo): Int = parseColorFromJSON(this, jsonModo)

fun parseColorFromJSON(color: String, jsonModo: JSONModo): Int {
    // Throws IllegalArgumentException when the name is neither a key nor a color string
    // Color.parseColor accepts.
    return parseColor(getColorFromJSON(color, jsonModo))
}

/**
 * Tints the background of the view with the color.
 *
 * @param color string that will search the key in jsonModo
 * @param jsonModo argument JSONModo in where will search the key
 */
fun ConstraintLayout.setBackgroundColor(color: String, jsonModo: JSONModo) {
    // The layout must already have a background drawable. An unknown key that is not a color
    // either makes Color.parseColor throw IllegalArgumentException.
    background.setTint(Color.parseColor(getColorFromJSON(color, jsonModo)))
}

/**
 * Sets the BackgroundColor view with color.
 *
 * @param color White when empty or invalid.
 */
private fun ImageButton.setBackgroundColorProperty(
    color: String
) {
    // Empty is handled first because Color.parseColor throws on an empty string. Any other value
    // it rejects ends in the catch and also gives white.
    if (color.isEmpty()) {
        setBackgroundColor(Color.WHITE)
    } else {
        try {
            setBackgroundColor(parseColor(color))
        } catch (exception: Exception) {
            setBackgroundColor(Color.WHITE)
        }
    }
}

/**
 * Sets the textColor view with color.
 *
 * @param color Black when empty or invalid.
 */
private fun TextView.setColorProperty(
    color: String?
) {
    // Null or empty gives black without parsing. A value Color.parseColor rejects also ends as
    // black.
    if (color.isNullOrEmpty()) {
        setTextColor(Color.BLACK)
    } else {
        try {
            setTextColor(parseColor(color))
        } catch (exception: Exception) {
            setTextColor(Color.BLACK)
        }
    }
}

/**
 * Sets the font family of TextView with font.
 *
 * @param font default typeface when empty or not found
 */
private fun TextView.setFontProperty(font: String?) {
    if (font.isNullOrEmpty()) {
        typeface = Typeface.DEFAULT
    } else {
        try {
            // The file name is resolved inside the app's assets. A missing or unreadable font
            // throws and falls back to Typeface.DEFAULT.
            typeface = Typeface.createFromAsset(
                context.assets,
                font
            )
        } catch (exception: Exception) {
            typeface = Typeface.DEFAULT
        }
    }
}

/**
 * Sets the font style of TextView with font.
 *
 * @param font that will search the font in the jsonModo
 * @param jsonModo argument JSONModo in where will search the key
 */
fun TextView.setFontStyle(font: String, jsonModo: JSONModo) {
    // getFontFromJSON already ensures a ".ttf" suffix, so the extra call leaves the name
    // unchanged.
    this.setFontProperty(getFontFromJSON(font, jsonModo).addFontFileExtensionIfNecessary())
}

/**
 * Custom setter for hintTextColor property.
 *
 * @param hintColor key of the color in jsonModo, or a color value.
 * @return current textView object.
 */
fun TextView.setHintColor(hintColor: String, jsonModo: JSONModo): TextView {
    // Throws IllegalArgumentException on an unparseable value. Unlike the text setters, there is
    // no fallback color.
    setHintTextColor(parseColor(getColorFromJSON(hintColor, jsonModo)))
    return this
}

/**
 * Sets the colorBackground of the view.
 *
 * @param colorBackground key of the color in jsonModo, or a color value
 */
fun RelativeLayout.setProperties(
    colorBackground: String,
    jsonModo: JSONModo
) {
    val backgroundColor = getColorFromJSON(
        colorBackground, jsonModo
    )
    // The background drawable must exist. The resolved color must parse, or this throws
    // IllegalArgumentException.
    background.setTint(parseColor(backgroundColor))
}

/**
 * Show keyboard in a specific view.
 */
internal fun View.showKeyboard() {
    // Focus is requested before asking for the keyboard, so the input method attaches to this
    // view.
    this.requestFocus()
    val imm: InputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT marks the request as not made by the user, so the system may decline to show
    // the keyboard.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Sets the properties of ImageButton.
 *
 * @param colorBackground Custom Color for background color. Falls back to white.
 * @param iconTint Custom Color for image color.
 */
fun ImageButton.setProperties(
    colorBackground: String,
    iconTint: String,
    jsonModo: JSONModo
) {
    val tintColor = getColorFromJSON(
        iconTint, jsonModo
    )
    val backgroundColor = getColorFromJSON(
        colorBackground, jsonModo
    )
    // The background passes through the white fallback, but the icon tint below is parsed without
    // one and throws on an invalid value.
    setBackgroundColorProperty(backgroundColor)
    setColorFilter(parseColor(tintColor))
}

/**
 * Sets the text properties of TextView
 *
 * @param color key of the color in jsonModo, or a color value
 * @param font key of the font in jsonModo
 * @param textSize expressed in sp
 */
@JvmName("setTextViewProperties")
fun setProperties(textView: TextView, fontColor: String, fontStyle: String, textSize: Float, jsonModo: JSONModo) = textView.setProperties(fontColor, fontStyle, textSize, jsonModo)

@JvmName("setTextViewProperties")
fun setProperties(textView: TextView, fontColor: String, fontStyle: String, jsonModo: JSONModo) = textView.setProperties(fontColor, fontStyle, jsonModo)

@JvmName("setImageButtonProperties")
fun setProperties(button: ImageButton, colorBackground: String, iconTint: String, jsonModo: JSONModo) = button.setProperties(colorBackground, iconTint, jsonModo)

@JvmName("setTextViewFontStyle")
fun setFontStyle(textView: TextView, font: String, jsonModo: JSONModo) = textView.setFontStyle(font, jsonModo)

@JvmName("setLayoutBackgroundColor")
fun setBackgroundColor(layout: ConstraintLayout, color: String, jsonModo: JSONModo) = layout.setBackgroundColor(color, jsonModo)

fun TextView.setProperties(color: String, font: String, textSize: Float, jsonModo: JSONModo) {
    val colorValue = getColorFromJSON(
        color, jsonModo
    )
    val fontFamily = getFontFromJSON(
        font, jsonModo
    ).addFontFileExtensionIfNecessary()
    setColorProperty(colorValue)
    setFontProperty(fontFamily)
    // The size is in sp, so it scales with the user's font size setting.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
}

/**
 * Sets the text properties of TextView
 *
 * @param color key of the color in jsonModo, or a color value
 * @param font key of the font in jsonModo
 */
fun TextView.setProperties(color: String, font: String, jsonModo: JSONModo) {
    val colorValue = getColorFromJSON(
        color, jsonModo
    )
    val fontFamily = getFontFromJSON(
        font, jsonModo
    ).addFontFileExtensionIfNecessary()
    setColorProperty(colorValue)
    setFontProperty(fontFamily)
}

/**
 * Sets the text properties of [Button].
 *
 * @param textColor key of the text color in jsonModo, or a color value
 * @param font key of the font in jsonModo
 * @param textSize expressed in sp
 * @param backgroundColor key of the background color in jsonModo, or a color value
 * @param radius corner radius, multiplied by 3
 * @param allowCaps whether the text is shown in all caps
 */
fun Button.setProperties(
    textColor: String,
    font: String,
    textSize: Float,
    backgroundColor: String,
    radius: Float,
    allowCaps: Boolean,
    jsonModo: JSONModo
) {
    val colorValue = getColorFromJSON(
        textColor, jsonModo
    )
    val fontFamily = getFontFromJSON(
        font, jsonModo
    ).addFontFileExtensionIfNecessary()
    setColorProperty(colorValue)
    setFontProperty(fontFamily)

    // This local string shadows the view's background property, which is why the drawable is
    // assigned through this.background below.
    val background = getColorFromJSON(
        backgroundColor, jsonModo
    )
    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    val drawable = GradientDrawable().apply {
        // Throws IllegalArgumentException when the resolved background is not a string
        // Color.parseColor accepts. Only the text color falls back, to black.
        setColor(Color.parseColor(background))
        shape = GradientDrawable.RECTANGLE
        // cornerRadius is in pixels, so a radius of 4 gives 12 px whatever the screen density.
        cornerRadius = radius * 3
    }
    // Replaces any background the button already had, including one set in the layout.
    this.background = drawable
    isAllCaps = allowCaps
    // The button is left enabled after every call, even if it was disabled before.
    isEnabled = true
}

/** A page's secondary button: the text button's style beside a shown main button, the primary style when it is the only one. */
fun Button.setSecondaryProperties(mainShown: Boolean, jsonModo: JSONModo) {
    val components = jsonModo.components
    if (mainShown) {
        setProperties(
            components.textButton.fontColor,
            components.textButton.fontType,
            components.textButton.fontSize,
            jsonModo
        )
    } else {
        setProperties(
            components.primaryButton.fontColor,
            components.primaryButton.fontType,
            components.primaryButton.fontSize,
            components.primaryButton.backgroundColor,
            components.primaryButton.radius,
            components.primaryButton.allowCaps,
            jsonModo
        )
    }
}
