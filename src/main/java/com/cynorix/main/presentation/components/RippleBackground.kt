/*
 * Draws three filled circles that grow and fade in a staggered, endless loop behind the layout's
 * children. There is also a helper that recolors a flashlight icon. initWidget builds the ripple
 * views and one AnimatorSet holding scale X, scale Y and alpha animators for every ripple.
 * startRippleAnimation and stopRippleAnimation toggle that set, and isRippleAnimationRunning keeps
 * a running set from being started twice. flashLightButton finds an ImageView across the whole
 * window hierarchy. It swaps two theme colors between the icon tint and an oval background
 * depending on the checked state.
 */
package com.cynorix.main.presentation.components

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.cynorix.main.R
import com.cynorix.main.data.model.json.Components
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.presentation.base.getColorFromJSON

internal class RippleBackground : RelativeLayout {
    companion object {
        private const val DEFAULT_RIPPLE_COUNT = 3
        private const val DURATION_TIME = 3000
        private const val FINAL_XY_SCALE = 1.0f
        private const val INITIAL_XY_SCALE = 0.4f
        private const val FINAL_ALPHA_SCALE = 0.0f
        private const val INITIAL_ALPHA_SCALE = 1.0f
        /**
         * Multiplies the rippleRadius dimension to get each ripple view's width and height.
         */
        private const val RADIUS_SCALE = 2.5f
    }

    /**
     * While false, the start method runs the hidden pass and then starts the set. Stopping resets
     * it so a later start does both again.
     */
    private var isRippleAnimationRunning = false
    private var animatorSet: AnimatorSet = AnimatorSet()
    private val rippleViewList = ArrayList<RippleView>()

    constructor(context: Context) : super(context) {
        initWidget()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWidget()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initWidget()
    }

    // Runs the animator set once and ends it while keeping the ripples hidden.
    private fun fakeRippleAnimation() {
        if (!isRippleAnimationRunning) {
            animatorSet.start()
            for (rippleView in rippleViewList) {
                rippleView.visibility = INVISIBLE
            }
            animatorSet.end()
        }

    }

    /**
     * Paints with the rippelColor resource. The paint keeps its default color when the context is
     * null. Ripples start invisible, so nothing shows before startRippleAnimation.
     */
    private inner class RippleView(context: Context?) : View(context) {
        val paint = Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            if (context != null) {
                it.color = ContextCompat.getColor(context, R.color.rippelColor)
            }
        }

        init {
            visibility = INVISIBLE
        }

        override fun onDraw(canvas: Canvas) {
            // The circle sits in the view's top-left square. Example: a 200×150 view draws radius
            // 75 centred at (75,75). Ripples get square params, so they fill their bounds.
            val radius = Math.min(width, height) / 2.0f
            canvas.drawCircle(radius, radius, radius, paint)
        }
    }

    private fun initWidget() {
        // In the layout preview, no ripples or animators are built, so starting later only runs an
        // empty set.
        if (isInEditMode) {
            return
        }

        // Example: a rippleRadius of 40px gives 100px ripples. All ripples share these params and
        // are centred on top of one another.
        val rippleWidth = (resources.getDimension(R.dimen.rippleRadius) * RADIUS_SCALE).toInt()
        val layoutParams = LayoutParams(rippleWidth, rippleWidth)
        layoutParams.addRule(CENTER_IN_PARENT, TRUE)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()

        val animatorArrayList = ArrayList<Animator>()
        // Each ripple gets three animators, so there are nine in total in one playTogether set.
        // The staggering comes only from their start delays.
        for (i in 0 until DEFAULT_RIPPLE_COUNT) {
            val rippleView = RippleView(context)
            addView(rippleView, layoutParams)
            rippleViewList.add(rippleView)

            val scaleXAnimator =
                ObjectAnimator.ofFloat(rippleView, "ScaleX", INITIAL_XY_SCALE, FINAL_XY_SCALE)
            setupObjectAnimator(scaleXAnimator, i).also { animatorArrayList.add(it) }

            val scaleYAnimator =
                ObjectAnimator.ofFloat(rippleView, "ScaleY", INITIAL_XY_SCALE, FINAL_XY_SCALE)
            setupObjectAnimator(scaleYAnimator, i).also { animatorArrayList.add(it) }

            val alphaAnimator =
                ObjectAnimator.ofFloat(rippleView, "Alpha", INITIAL_ALPHA_SCALE, FINAL_ALPHA_SCALE)
            setupObjectAnimator(alphaAnimator, i).also { animatorArrayList.add(it) }
        }

        animatorSet.playTogether(animatorArrayList)
    }

    private fun setupObjectAnimator(
        objectAnimator: ObjectAnimator,
        position: Int
    ): ObjectAnimator {
        // Each ring loops from 0.4 scale and full opacity to 1.0 scale and transparent, until the
        // set is ended.
        objectAnimator.repeatCount = ObjectAnimator.INFINITE
        objectAnimator.repeatMode = ObjectAnimator.RESTART
        // Delay is position × (3000 / 3) = 1000 ms by integer division. Rings start at 0, 1000 and
        // 2000 ms, which spaces them evenly across one 3000 ms cycle.
        objectAnimator.startDelay = (position * (DURATION_TIME / DEFAULT_RIPPLE_COUNT)).toLong()
        objectAnimator.duration = DURATION_TIME.toLong()
        return objectAnimator
    }

    fun flashLightButton(
        lightButton: Components.LightButton,
        isChecked: Boolean,
        jsonModo: JSONModo
    ) {
        val flashLightImageView: ImageView =
            rootView.findViewById(R.id.flashlight_imageview)!!

        val background = GradientDrawable()
        // Color.parseColor throws IllegalArgumentException on any string it cannot parse.
        val colorEnabled = getColorFromJSON(lightButton.backgroundColor, jsonModo)
        val colorDisabled = getColorFromJSON(lightButton.activatedBackgroundColor, jsonModo)

        val iconTint: Int
        val backgroundTint: Int

        // When checked, the icon takes backgroundColor and the circle takes
        // activatedBackgroundColor. When unchecked, the two colors trade places.
        if (isChecked) {
            iconTint = Color.parseColor(colorEnabled)
            backgroundTint = Color.parseColor(colorDisabled)
        } else {
            iconTint = Color.parseColor(colorDisabled)
            backgroundTint = Color.parseColor(colorEnabled)
        }

        flashLightImageView.imageTintList =
            ColorStateList.valueOf(iconTint)
        background.setColor(backgroundTint)
        background.setStroke(backgroundTint, backgroundTint)
        background.shape = GradientDrawable.OVAL

        flashLightImageView.background = background
    }

    fun startRippleAnimation() {
        // The hidden pass runs first, while the flag is still false, and only then does the real
        // start make the ripples visible.
        fakeRippleAnimation()
        if (!isRippleAnimationRunning) {
            animatorSet.start()
            for (rippleView in rippleViewList) {
                rippleView.visibility = VISIBLE
            }
            isRippleAnimationRunning = true
        }
    }

    fun stopRippleAnimation() {
        if (isRippleAnimationRunning) {
            // Clearing the flag lets the next startRippleAnimation repeat the hidden pass and
            // restart the set.
            animatorSet.end()
            isRippleAnimationRunning = false
        }
    }
}
