/*
 * Wraps an inflated back_button_view layout whose image view shows a back icon. The icon and its
 * tint can come from XML attributes at construction, and callers can replace either one later.
 * Every setter looks the image view up by id on each call, so the inflate in init must run first,
 * which the constructor ensures.
 */
package com.cynorix.main.presentation.components.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.cynorix.main.R

class BackButtonView: ConstraintLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.back_button_view, this)

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BackButtonView)
        try {
            // The default 0 is fully transparent. ImageView applies the tint with SRC_ATOP, so a
            // zero colour leaves the icon's own colours unchanged.
            val color = styledAttributes.getColor(R.styleable.BackButtonView_colorBackButton, 0)
            val drawableRes =
                styledAttributes.getResourceId(R.styleable.BackButtonView_android_src, 0)
            val imageView = findViewById<ImageView>(R.id.back_button_image_view)

            // Without android:src, neither an icon nor a tint is applied, even when
            // colorBackButton is set.
            if (drawableRes != 0) {
                val icon = AppCompatResources.getDrawable(context, drawableRes)
                imageView.setImageDrawable(icon)
                imageView.setColorFilter(color)
            }
        } finally {
            // Recycling in finally returns the TypedArray even when a lookup throws.
            styledAttributes.recycle()
        }
    }

    fun setColorFilter(colorFilter: String) {
        val imageView = findViewById<ImageView>(R.id.back_button_image_view)
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse.
        imageView.setColorFilter(Color.parseColor(colorFilter))
    }

    fun setIcon(icon: Int) {
        val imageView = findViewById<ImageView>(R.id.back_button_image_view)
        imageView.setImageDrawable(AppCompatResources.getDrawable(context, icon))
    }

    fun setColorFilter(context: Context, url: String, colorFilter: String) {
        val imageView = findViewById<ImageView>(R.id.back_button_image_view)
        val imageLoader = Coil.imageLoader(imageView.context)
        val builder =
            ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
        // enqueue returns at once and the image arrives later. The filter set on the next line is
        // kept by the ImageView, so it also tints the drawable that loads later.
        imageLoader.enqueue(builder.build())
        imageView.setColorFilter(Color.parseColor(colorFilter))
    }

}
