/*
 * Draws a rounded button background from one GradientDrawable and recolors it for the pressed,
 * normal and disabled states. Colors are kept as strings and parsed with Color.parseColor when
 * applied. They come first from XML attributes in init, and optionally later from a JSONModo
 * through setProperties. Touches swap the pressed and normal backgrounds, and setEnabled swaps
 * text and background colors together.
 */
package com.cynorix.main.presentation.components.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import com.cynorix.main.R
import com.cynorix.main.data.model.json.Components
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.presentation.base.addFontFileExtensionIfNecessary
import com.cynorix.main.presentation.base.getColorFromJSON
import com.cynorix.main.presentation.base.getFontFromJSON
import com.cynorix.text.LogUtil
import com.cynorix.text.StringBuilders

class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Color strings for the three background states; a null value means the matching state change
     * leaves the background as it is.
     */
    var pressedColor: String? = null
    var normalColor: String? = null
    var disabledColor: String? = null
    /**
     * Every color and radius change mutates this single instance; it stays null only if init
     * throws before initBackgroundDrawable creates it.
     */
    private var drawable: GradientDrawable? = null
    var fontNormalColor: String? = null
    var fontDisabledColor: String? = null

    /**
     * Background colors are read before the drawable is built because initBackgroundDrawable fills
     * it with normalColor. A malformed color string throws from parseColor before the drawable is
     * assigned, so the theme background remains; the error is logged and recycle still runs.
     */
    init {
        val typed = context.obtainStyledAttributes(
            attrs,
            R.styleable.PrimaryButton
        )
        try {
            initBackgroundColor(typed)
            initFontColors(typed)
            initBackgroundDrawable(typed)
        } catch (e: Exception) {
            Log.e(
                PrimaryButton::class.java.simpleName,
                "An error init PrimaryButton " + e.message,
                e
            )
        } finally {
            typed.recycle()
        }
    }

    private fun initBackgroundColor(typed: TypedArray) {
        pressedColor = typed.getString(R.styleable.PrimaryButton_pressedColor)
        normalColor = typed.getString(R.styleable.PrimaryButton_normalColor)
        disabledColor = typed.getString(R.styleable.PrimaryButton_disabledColor)
    }

    private fun initBackgroundDrawable(typed: TypedArray) {
        // The attribute is a unitless factor tripled into pixels, so the default 1 gives a 3px
        // corner and 4 gives 12px; setRadius scales JSON radii the same way.
        val primaryButtonRadius = typed.getFloat(R.styleable.PrimaryButton_primaryButtonRadius, 1F)

        drawable = GradientDrawable()
        normalColor?.let { drawable?.setColor(Color.parseColor(it)) }
        drawable?.shape = GradientDrawable.RECTANGLE
        drawable?.cornerRadius = primaryButtonRadius * 3
        background = drawable

        invalidate()
    }

    private fun initFontColors(typed: TypedArray) {
        fontNormalColor = typed.getString(R.styleable.PrimaryButton_fontNormalColor)
        fontDisabledColor = typed.getString(R.styleable.PrimaryButton_fontDisabledColor)
    }

    /**
     * The name is an asset path; an empty or missing name, or an asset that cannot be loaded,
     * falls back to Typeface.DEFAULT instead of failing.
     */
    private fun setFontProperty(font: String?) {
        if (font.isNullOrEmpty()) {
            typeface = Typeface.DEFAULT
        } else {
            try {
                val myFont = Typeface.createFromAsset(context.assets, font)
                typeface = myFont
            } catch (e: Exception) {
                typeface = Typeface.DEFAULT
            }
        }
    }

    private fun setRadius(radius: Float) {
        drawable?.cornerRadius = radius * 3
        background = drawable

        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
    }

    /**
     * Only enabled buttons recolor: ACTION_DOWN applies pressedColor, ACTION_UP or ACTION_CANCEL
     * restores normalColor, and other actions keep the current fill. Every event is still passed
     * to the superclass, which handles clicks.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressedColor?.let { setColor(it) }
                    val outRect = Rect(
                        left,
                        top,
                        right,
                        bottom
                    )
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> normalColor?.let { setColor(it) }

            }
        }

        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse; after the
     * shared drawable is mutated, reassigning it and invalidating redraw the view with the new
     * fill.
     */
    fun setColor(color: String) {
        drawable?.setColor(Color.parseColor(color))
        background = drawable

        invalidate()
    }

    /**
     * Text and background colors for the target state are applied before the flag changes; a null
     * string for either leaves that color as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            fontNormalColor?.let { setTextColor(Color.parseColor(it)) }
            normalColor?.let { setColor(it) }
        } else {
            fontDisabledColor?.let { setTextColor(Color.parseColor(it)) }
            disabledColor?.let { setColor(it) }
        }

        super.setEnabled(enabled)
    }

    /**
     * Resolves colors and font through the JSONModo, applies them, and stores them in the state
     * fields, so later touches and setEnabled calls use the JSON values instead of the XML ones.
     * Setting isEnabled last reapplies the normal text and background colors through the override.
     * Any exception is logged and skips the remaining steps, but earlier steps stay applied.
     */
    fun setProperties(primaryButton: Components.PrimaryButton, jsonModo: JSONModo) {
        try {
            val fontColor = getColorFromJSON(primaryButton.fontColor, jsonModo)
            val disabledFontColor = getColorFromJSON(primaryButton.textColorDisabled, jsonModo)
            val fontType = getFontFromJSON(primaryButton.fontType, jsonModo).addFontFileExtensionIfNecessary()

            setTextColor(Color.parseColor(fontColor))
            setFontProperty(fontType)
            setColor(getColorFromJSON(primaryButton.backgroundColor, jsonModo))
            normalColor = getColorFromJSON(primaryButton.backgroundColor, jsonModo)
            pressedColor = getColorFromJSON(primaryButton.backgroundColorPressed, jsonModo)
            disabledColor = getColorFromJSON(primaryButton.backgroundColorDisabled, jsonModo)
            fontNormalColor = fontColor
            fontDisabledColor = disabledFontColor

            setRadius(primaryButton.radius)

            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                primaryButton.fontSize
            )
            gravity = Gravity.CENTER
            isAllCaps = primaryButton.allowCaps

            isEnabled = true
        } catch (e: Exception) {
            LogUtil.logError(e, StringBuilders.startBuilder("An error occurred setting properties: "), "PrimaryButton", e)
        }
    }
}
