/*
 * Wraps an inflated icon_button_view layout that holds an icon, a label and an inner
 * RelativeLayout. The view is styled first from XML attributes in init and can be restyled at
 * runtime by setProperties from JSONModo values. Colour and font names pass through
 * getColorFromJSON, getFontFromJSON and parseColorFromJSON, and the results are then parsed as
 * colour strings, opened as asset paths or used as int colours. init paints its rounded background
 * on this view itself, while setProperties paints on the inner RelativeLayout, so after both calls
 * the inner background draws over the outer one wherever it covers it.
 */
package com.cynorix.main.presentation.components.button

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.cynorix.main.R
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.presentation.base.getColorFromJSON
import com.cynorix.main.presentation.base.getFontFromJSON
import com.cynorix.main.presentation.base.parseColorFromJSON

class IconButtonView : ConstraintLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.init(attrs)
    }

    /**
     * rootView is the top of the hierarchy this view is attached to, and it is this view itself
     * only while the view is detached.
     */
    fun getIconButtonView(): View = rootView

    fun setProperties(
        @DrawableRes icon: Int,
        leftButtonColor: String,
        backgroundColor: String,
        fontSize: Float,
        fontFamily: String,
        fontColor: String,
        textIconButton: String,
        radius: Float,
        allowCaps: Boolean,
        jsonModo: JSONModo
    ) {
        val imageView = findViewById<ImageView>(R.id.image_view_icon_button)
        val textView = findViewById<TextView>(R.id.text_view_icon_button)
        val relativeLayout = findViewById<RelativeLayout>(R.id.icon_button_layout)

        val iconLeftButton = AppCompatResources.getDrawable(context, icon)
        val parsedFontColor = getColorFromJSON(fontColor, jsonModo)
        val parsedLeftButtonColor = getColorFromJSON(leftButtonColor, jsonModo)

        // A blank label keeps whatever text the view already had, such as the text from the
        // textIconButton attribute.
        if (textIconButton.isNotBlank()) {
            textView.text = textIconButton
        }
        // fontSize is read as scaled pixels, so the label follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. The steps
        // after this point, including the icon tint, the font and the background, are then not
        // applied.
        textView.setTextColor(Color.parseColor(parsedFontColor))

        textView.isAllCaps = allowCaps
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imageView.setImageDrawable(iconLeftButton)
        imageView.setColorFilter(Color.parseColor(parsedLeftButtonColor))

        // If the asset is missing or createFromAsset fails, the label falls back to
        // Typeface.DEFAULT instead of failing the whole call.
        val _fontFamily = getFontFromJSON(fontFamily, jsonModo)
        val assetFontFamily: Typeface =
            try {
                Typeface.createFromAsset(context.assets, _fontFamily)
            } catch (ex: Exception) {
                Typeface.DEFAULT
            }
        textView.typeface = assetFontFamily

        // The stroke width and stroke colour keep their secondaryButton values, because only the
        // fill colour and the radius are overwritten below.
        val buttonBackground = customBackground(jsonModo)
        buttonBackground.setColor(parseColorFromJSON(backgroundColor, jsonModo))
        // The configured radius is multiplied by 3 and used as pixels, so a radius of 4 gives
        // 12-pixel corners.
        buttonBackground.cornerRadius = radius * 3
        relativeLayout.background = buttonBackground
    }

    /**
     * Uses the secondaryButton settings, whichever button is being styled. setProperties then
     * replaces the colour and the radius with its own.
     */
    private fun customBackground(jsonModo: JSONModo): GradientDrawable {
        val border = jsonModo.components.secondaryButton.borderWidth
        val borderColor = parseColorFromJSON(jsonModo.components.secondaryButton.borderColor, jsonModo)
        val backgroundColor = parseColorFromJSON(jsonModo.components.secondaryButton.backgroundColor, jsonModo)

        val gD = GradientDrawable()
        gD.setColor(backgroundColor)
        gD.shape = GradientDrawable.RECTANGLE
        gD.cornerRadius = (jsonModo.components.secondaryButton.radius * 3).toFloat()
        gD.setStroke(border, borderColor)

        return gD
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.icon_button_view, this)

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.IconButtonView)
        try {
            // Absent attributes fall back to 0, which means a transparent tint, no icon and,
            // further down, square transparent corners.
            val color = styledAttributes.getColor(R.styleable.IconButtonView_colorIconButton, 0)
            val drawableRes =
                styledAttributes.getResourceId(R.styleable.IconButtonView_android_src, 0)
            val text = styledAttributes.getText(R.styleable.IconButtonView_textIconButton)
            val textSize =
                styledAttributes.getFloat(R.styleable.IconButtonView_fontSizeTextIconButton, 0f)

            val imageView = findViewById<ImageView>(R.id.image_view_icon_button)
            val textView = findViewById<TextView>(R.id.text_view_icon_button)
            // getText returns null when textIconButton is absent, which clears the label. When
            // fontSizeTextIconButton is absent, the next line sets the text size to 0.
            textView.text = text
            textView.textSize = textSize

            if (drawableRes != 0) {
                val icon = AppCompatResources.getDrawable(context, drawableRes)
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                imageView.setImageDrawable(icon)
                imageView.setColorFilter(color)
            }

            // This background goes on the IconButtonView itself and replaces any
            // android:background given in XML. Its radius is used as given, without the factor of
            // 3 that setProperties applies.
            val backgroundDrawable = GradientDrawable()
            backgroundDrawable.cornerRadius = styledAttributes.getFloat(
                R.styleable.IconButtonView_radiusIconButton,
                0f
            )
            backgroundDrawable.setColor(
                styledAttributes.getColor(R.styleable.IconButtonView_colorBackgroundIconButton, 0)
            )
            background = backgroundDrawable
        } finally {
            styledAttributes.recycle()
        }
    }
}
