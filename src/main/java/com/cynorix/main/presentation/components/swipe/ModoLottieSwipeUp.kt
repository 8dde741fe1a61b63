/*
 * Implements a vertical swipe-to-confirm control built from two Lottie animations: a looping start
 * button near the bottom, and a swipe animation whose progress follows the finger as it drags
 * upward. onTouchEvent turns each touch y position into a progress value. Past a threshold, the
 * control locks itself through isSuccess, a coroutine plays the rest of the animation, and the
 * listener is called. An earlier release starts a rewind coroutine kept in rewindJob, which any
 * new drag cancels. setUp re-arms the control after a success, and the color setters wait until
 * each composition has loaded.
 */
package com.cynorix.main.presentation.components.swipe

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.model.KeyPath
import com.cynorix.main.R
import com.cynorix.main.presentation.base.UICaseConfig
import com.cynorix.main.presentation.base.addValueCallBackColor
import com.cynorix.main.presentation.base.addValueCallBackColorFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * These layer and content names are reused by several KeyPath entries below, and each must match
 * the name inside the animation file exactly.
 */
private const val relleno1 = "Relleno 1"

private const val elipse340 = "Elipse 340"

private const val elipse298 = "Elipse 298 Fill"

private const val elipse341 = "Elipse 341"

class ModoLottieSwipeUp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val animationButtonStart: LottieAnimationView
    private val animationSwipeUp: LottieAnimationView
    private val constraintLayout: ConstraintLayout

    private var onSwipedListener: OnSwipedListener? = null
    private var widthSwipe: Int = 0
    private var heightSwipe: Int = 0
    /**
     * Becomes true when a drag passes the threshold and stays true until setUp runs; while it is
     * true, every touch is refused.
     */
    private var isSuccess: Boolean = false
    /**
     * Holds the running rewind so a new drag can cancel it; a cancelled rewind skips its reset
     * step.
     */
    private var rewindJob: Job? = null

    companion object {
        /**
         * Milliseconds per one-percent step, so rewinding from 57% takes about 0.57 s while
         * finishing takes about 2 ms per step.
         */
        private const val DELAY_SWIPE_DOWN = 10L
        private const val DELAY_SWIPE_ENDING = 2L
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_modo_lottie_swipeup, this, true)

        animationButtonStart = view.findViewById(R.id.lottie_animation_button_start)
        animationSwipeUp = view.findViewById(R.id.lottie_animation_swipe_up)
        constraintLayout = view.findViewById(R.id.layout_view_lottie_swipe)

        setUp()
    }

    /**
     * Counts down by one percent per step. The last step can go below zero (28.57 ends at -0.43),
     * so the completion handler in onTouchEvent sets progress to exactly 0; a start value at or
     * below 0 runs no steps.
     */
    private fun startRepeatingJobDown(percentageOfCompletation: Double): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            var percentage = percentageOfCompletation
            while (percentage > 0) {
                percentage--
                val progress: Double = percentage / 100
                animationSwipeUp.progress = progress.toFloat()
                delay(DELAY_SWIPE_DOWN)
            }
        }
    }

    /**
     * Counts up by one percent per step until the value reaches 100 or more, so a start of 52.3
     * runs 48 steps and the last sets 100.3 / 100.
     */
    private fun startRepeatingJobUp(percentageOfCompletation: Double): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            var percentage = percentageOfCompletation
            while (percentage < 100) {
                percentage++
                val progress: Double = percentage / 100
                animationSwipeUp.progress = progress.toFloat()
                delay(DELAY_SWIPE_ENDING)
            }
        }
    }

    /**
     * The incoming width is ignored and forced to 35% of the height, so a height of 1000 px gives
     * a width of 350 px, and both specs are passed on as EXACTLY.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxHeight = MeasureSpec.getSize(heightMeasureSpec)
        val finalWidth = maxHeight * 0.35

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(finalWidth.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        widthSwipe = w
        heightSwipe = h
        // For w 350 and h 1000: x is 41.65, y is 1000 - 311.5 = 688.5, and the square button is
        // 280 px, which puts it near the bottom edge.
        animationButtonStart.x = (widthSwipe * 0.119).toFloat()
        animationButtonStart.y = (heightSwipe - (widthSwipe * 0.89)).toFloat()
        animationButtonStart.layoutParams =
            LayoutParams((widthSwipe * 0.8).toInt(), (widthSwipe * 0.8).toInt())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false

        // Returning false refuses the gesture, so after a success no touches are consumed until
        // setUp resets isSuccess.
        if (animationSwipeUp.isAnimating || isSuccess) return false

        val maxProgressMotion = 100
        val maxProgressAnimation = 1.75

        val inverseScale = -1
        // With height 1000, innerHeight is 920. A touch at y 920 gives 0, at y 460 gives
        // motionDownProgress 28.57 and auxProgress 0.2857, and at y 0 gives 57.14 and 0.571;
        // touches in the bottom 8% come out negative.
        val innerHeight = height * 0.92
        val progressAmount = (event.y * maxProgressMotion / innerHeight - maxProgressMotion)
        val motionDownProgress = progressAmount * inverseScale / maxProgressAnimation
        val auxProgress = motionDownProgress / maxProgressMotion

        // ACTION_DOWN falls to the else branch and returns true, and claiming the down event is
        // what lets the later MOVE and UP events reach this method.
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                rewindJob?.cancel()
                animationButtonStart.visibility = View.INVISIBLE
                // A negative value means the finger is below innerHeight, so progress is held at 0
                // and the start button is shown again.
                if (auxProgress > 0) {
                    animationSwipeUp.progress = auxProgress.toFloat()
                } else {
                    animationSwipeUp.progress = 0f
                    animationButtonStart.visibility = View.VISIBLE
                }

                // Values above 50 need the finger in the top 12.5% of innerHeight (y < 115 when
                // innerHeight is 920). isSuccess is set before the job starts, so later events
                // stop at the guard above.
                if (motionDownProgress > 50 && isSuccess.not()) {
                    isSuccess = true
                    val job = startRepeatingJobUp(motionDownProgress)
                    // The listener is read when the job completes, so one set while the animation
                    // finishes is the one called.
                    job.invokeOnCompletion {
                        onSwipedListener?.onSwipeUp()
                    }
                }
                return true
            }

            // Only a release before success gets here, because the guard at the top returns early
            // once isSuccess is true.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (motionDownProgress < 100) {
                    rewindJob?.cancel()
                    val job = startRepeatingJobDown(motionDownProgress)
                    rewindJob = job
                    // A non-null cause means a new drag cancelled the rewind and now drives the
                    // progress, so the reset is skipped.
                    job.invokeOnCompletion { cause ->
                        if (cause != null) return@invokeOnCompletion
                        animationSwipeUp.progress = 0f
                        animationButtonStart.visibility = View.VISIBLE
                    }
                }
            }

            else -> return true
        }
        return false
    }


    /**
     * The colors are applied inside the composition-loaded callback so the key paths can resolve
     * against the loaded layers.
     */
    fun setColorAnimationStart(colorSwipeUp: Int) {
        animationButtonStart.addLottieOnCompositionLoadedListener {
            val currentList =
                listOf(LottieKeyPaths.BOTTOM_SHADOW, LottieKeyPaths.BOTTOM)
            animationButtonStart.addValueCallBackColor(currentList, colorSwipeUp)
        }
    }

    /**
     * colorSwipeUp colors the track and end dots through value callbacks, and the background and
     * moving button through SRC_ATOP filters, which keep each layer's shape; colorProgress tints
     * the lighter stroke.
     */
    fun setColorAnimationSwipe(
        colorSwipeUp: Int,
        colorProgress: Int,
        colorBackGround: Int,
        tintBackground: Boolean
    ) {
        animationSwipeUp.addLottieOnCompositionLoadedListener {
            val currentList = listOf(
                LottieKeyPaths.SWIPE_BOTTOM1,
                LottieKeyPaths.SWIPE_BOTTOM2,
                LottieKeyPaths.SWIPE_END_BOTTOM
            )
            animationSwipeUp.addValueCallBackColor(currentList, colorSwipeUp)

            animationSwipeUp.addValueCallBackColorFilter(
                listOf(LottieKeyPaths.SWIPE_BACKGROUND_LIGHT),
                PorterDuffColorFilter(colorProgress, PorterDuff.Mode.SRC_ATOP)
            )
            animationSwipeUp.addValueCallBackColorFilter(
                listOf(
                    LottieKeyPaths.SWIPE_BACKGROUND,
                    LottieKeyPaths.SWIPE_BUTTON_MOVING
                ),
                PorterDuffColorFilter(colorSwipeUp, PorterDuff.Mode.SRC_ATOP)
            )
            // Only when requested is the overlay layer given colorBackGround, drawn with SRC_OVER
            // on top of its own pixels.
            if (tintBackground) {
                animationSwipeUp.addValueCallBackColorFilter(
                    listOf(LottieKeyPaths.BACKGROUND_START),
                    PorterDuffColorFilter(colorBackGround, PorterDuff.Mode.SRC_OVER)
                )
            }
        }
    }

    fun setOnSwipeListener(eventListener: OnSwipedListener) {
        onSwipedListener = eventListener
    }

    /**
     * Runs from init after the child views are found, and again from callers to re-arm the control
     * after a success; it reloads both animations from UICaseConfig and sets the swipe progress
     * back to 0.
     */
    fun setUp() {
        isSuccess = false
        animationButtonStart.visibility = View.VISIBLE
        animationButtonStart.setAnimation(UICaseConfig.loopedLottie)
        animationButtonStart.repeatCount = LottieDrawable.INFINITE
        animationButtonStart.playAnimation()

        animationSwipeUp.progress = 0f
        animationSwipeUp.visibility = View.VISIBLE
        animationSwipeUp.setAnimation(UICaseConfig.swipeLottie)
    }

    /**
     * Called after the finishing animation job of a successful swipe completes.
     */
    interface OnSwipedListener {
        fun onSwipeUp()
    }


    /**
     * Each path names a layer, then a group, then content inside the Lottie files; Lottie matches
     * each segment by name, so a path whose names don't match gets no color.
     */
    object LottieKeyPaths {
        val BOTTOM_SHADOW: KeyPath =
            KeyPath("Elipse 298", elipse298, relleno1)
        val BOTTOM: KeyPath = KeyPath("Elipse 339", elipse298, relleno1)
        val BACKGROUND_START: KeyPath = KeyPath("Overlay", "Overlay", relleno1)
        val SWIPE_BOTTOM1: KeyPath =
            KeyPath(elipse341, "Elipse 298 Stroke", "Trazado elíptico 1")
        val SWIPE_BOTTOM2: KeyPath = KeyPath(elipse341, elipse298, relleno1)
        val SWIPE_END_BOTTOM: KeyPath = KeyPath(elipse340, elipse298, relleno1)
        val SWIPE_BACKGROUND_LIGHT: KeyPath =
            KeyPath("más suave", "Forma 1", "Trazo 1")
        val SWIPE_BACKGROUND: KeyPath =
            KeyPath("Capa de formas 1", "Forma 1", "Trazo 1")
        val SWIPE_BUTTON_MOVING: KeyPath =
            KeyPath(elipse340, "Elipse 298 Stroke", "Trazado elíptico 1")
    }
}
