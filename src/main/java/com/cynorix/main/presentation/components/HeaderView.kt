/*
 * A header bar inflated from its binding. setHeaderProperties styles it from design JSON values:
 * colours are parsed through the JSON, and the back arrow and the title share the title colour.
 * The title font is loaded from the app's assets by the font name the JSON gives.
 */
package com.cynorix.main.presentation.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.databinding.HeaderViewBinding
import com.cynorix.main.presentation.base.addFontFileExtensionIfNecessary
import com.cynorix.main.presentation.base.getFontFromJSON
import com.cynorix.main.presentation.base.parseColorFromJSON

/**
 * The screens' top bar: a back button, the bank's branding and a title, styled from the design JSON.
 */
class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = HeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    val backButton: ImageView? get() = binding.backButtonImageView

    val title get() = binding.textViewTitleHeader

    /**
     * Gives Java callers a getter named backButtonOrNull, because the JVM name getBackButton is
     * already taken by the backButton property's getter.
     */
    @JvmName("backButtonOrNull")
    fun getBackButton(): ImageView? = backButton

    fun setTitle(text: String) {
        binding.textViewTitleHeader.text = text
    }

    fun setHeaderProperties(
        image: Int,
        titleColor: String,
        backgroundColor: String,
        fontTypeId: String,
        fontSize: Float,
        title: String,
        jsonModo: JSONModo
    ) {
        // 0 means no drawable, as SearchAsset.getImage returns for an unknown name; the layout's
        // own image is then kept.
        if (image != 0) binding.backButtonImageView.setImageResource(image)
        val itemsColor = parseColorFromJSON(titleColor, jsonModo)
        // The back arrow takes the title colour.
        binding.backButtonImageView.setColorFilter(itemsColor)
        setBackgroundColor(parseColorFromJSON(backgroundColor, jsonModo))
        binding.textViewTitleHeader.apply {
            text = title
            setTextColor(itemsColor)
            // textSize takes scaled pixels (sp).
            textSize = fontSize
            // A missing or unreadable font file falls back to the default typeface instead of
            // throwing.
            typeface = runCatching {
                Typeface.createFromAsset(context.assets, getFontFromJSON(fontTypeId, jsonModo).addFontFileExtensionIfNecessary())
            }.getOrDefault(Typeface.DEFAULT)
        }
    }
}
