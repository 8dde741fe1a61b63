/*
 * A scratch card view: configure styles the prize result underneath as a win amount or lose
 * wording, then loads the cover image off the main thread with Glide. When the bitmap arrives,
 * handleBitmap wraps it in a Canvas, records its pixel area and gives the path manager the
 * bitmap-to-view scale. Each touch adds points to the path manager, adds their scratched area to a
 * running total and erases those strokes from the bitmap with a CLEAR paint. At 40% scraped the
 * cover is hidden, a shine animation plays and the listener learns the outcome once, since it is
 * then dropped.
 */
package com.cynorix.main.presentation.components.scratch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinRewardStatusResponse
import com.cynorix.main.data.provider.DefaultDispatcherProvider
import com.cynorix.main.databinding.ScratchCardViewBinding
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.components.scratch.tools.ScratchPathManager
import com.cynorix.main.presentation.components.scratch.tools.ScratchPathPoint
import com.cynorix.main.utils.FormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScratchCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only one of the two methods is called per reveal, chosen by isResultWin, which
     * checkRewardAmount sets during configure.
     */
    interface PrizeScratchStatusListener {
        fun winPrizeResultView()
        fun losePrizeResultView()
    }

    private lateinit var binding: ScratchCardViewBinding
    private val pathManager: ScratchPathManager = ScratchPathManager()

    companion object {
        const val PRIMARY_MEDIUM = "primary.medium"
    }

    private lateinit var clearPaint: Paint
    private lateinit var jsonModo: JSONModo
    private var isResultWin: Boolean = false
    private var listener: PrizeScratchStatusListener? = null
    private var pathStrippedCanvas: Canvas? = null
    private var pathStrippedImage: Bitmap? = null
    private var percentScraped: Float = 0f
    /**
     * Stays zero until handleBitmap runs, so onTouchEvent ignores touches and never divides by
     * zero while the cover is loading.
     */
    private var totalImageArea: Float = 0f
    private var totalScrapedArea: Float = 0f
    /**
     * Used both as the erase stroke width and as the width passed to getScratchedArea, so the
     * counted area matches what is erased.
     */
    private var lineWidth: Float = 140f
    /**
     * width and height are still zero at construction, so both frames start empty until
     * handleBitmap replaces them.
     */
    private var srcFrame = Rect(0, 0, width, height)
    private var dstFrame = RectF(0f, 0f, width.toFloat(), height.toFloat())
    /**
     * Makes the scratch analytics event fire only on the first touch after the cover has loaded.
     */
    private var isFirstScratch: Boolean = true

    init {
        init()
    }

    internal fun configure(jsonModo: JSONModo, data: ScratchAndWinRewardStatusResponse) {
        setupComponent(jsonModo, data)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Nothing can be scratched until the cover bitmap has loaded.
        if (totalImageArea == 0f) return true
        val touchPoints = ScratchPathPoint.fromMotionEvent(event)
        pathManager.addScratchPathPoints(touchPoints)

        if (isFirstScratch) {
            isFirstScratch = false
            AmplitudeManager.logScratchEventByName("Modo Play SDK Card Scratch")
        }

        // Example: a 1000x500 bitmap gives totalImageArea 500000, so once 200000 scratched units
        // have been added percentScraped reaches 40 and the prize is revealed.
        totalScrapedArea += pathManager.getScratchedArea(lineWidth)
        percentScraped = (totalScrapedArea / totalImageArea) * 100

        // Draws the pending strokes onto the cover bitmap with clearPaint, which makes those
        // pixels transparent.
        pathStrippedCanvas?.let { pathManager.drawAndReset(it, clearPaint) }

        pathStrippedImage?.prepareToDraw()

        postInvalidate()

        // Reveal the prize once 40% of the cover has been scratched off
        if (percentScraped >= 40) {
            binding.scratchOverview.visibility = View.GONE

            binding.scratchShining.visibility = View.VISIBLE
            binding.scratchShining.setAnimation(R.raw.raspa_gana_brillo)
            binding.scratchShining.playAnimation()
            binding.scratchShining.repeatCount = 1

            // Setting listener to null afterwards means later touches past the threshold do not
            // report the result again.
            listener?.let {
                if (isResultWin) {
                    AmplitudeManager.logScratchEventByName("Modo Play SDK Card Discovered")
                    it.winPrizeResultView()
                } else {
                    AmplitudeManager.logScratchEventByName("Modo Play SDK Card Discovered")
                    it.losePrizeResultView()
                }
                listener = null
            }
            // Returning false tells the framework this view does not consume the event once the
            // reveal threshold is met.
            return false
        }
        return true
    }

    fun setListener(listener: PrizeScratchStatusListener) {
        this.listener = listener
    }

    private fun checkRewardAmount(amount: Double) {
        // Any nonzero amount is treated as a win, so only exactly 0.0 shows the lose wording.
        if (amount != 0.0) {
            binding.prizeResultLoseWording.visibility = View.GONE

            binding.prizeSimbol.setProperties(
                jsonModo.colors.grayScaleLevel1, "primary.bold", jsonModo
            )

            binding.prizeResultAmount.setText(
                FormatUtils.formatMoneyNotDecimalSeperator(amount)
            )
            binding.prizeResultWinTitle.setProperties(
                jsonModo.colors.grayScaleLevel1, PRIMARY_MEDIUM, jsonModo
            )
            binding.prizeResultAmount.setProperties(
                jsonModo.colors.grayScaleLevel1, PRIMARY_MEDIUM, jsonModo
            )
            isResultWin = true
        } else {
            binding.prizeResultLoseWording.visibility = View.VISIBLE
            binding.prizeResultWinTitle.visibility = View.GONE
            binding.prizeResultAmount.visibility = View.GONE
            binding.prizeSimbol.visibility = View.GONE
            binding.prizeResultLoseWording.setProperties(
                jsonModo.colors.grayScaleLevel1, PRIMARY_MEDIUM, jsonModo
            )
            isResultWin = false
        }
    }

    private fun convertImageToBitmap(
        imageUrl: String,
        dispatcherProvider: DefaultDispatcherProvider = DefaultDispatcherProvider()
    ) {
        // Glide's submit().get() blocks until the image is ready, so it runs on the IO dispatcher;
        // on any failure the coroutine just returns, leaving totalImageArea at zero and the card
        // unscratchable.
        CoroutineScope(dispatcherProvider.IO()).launch {
            val bitmapImg: Bitmap = try {
                withContext(dispatcherProvider.IO()) {
                    Glide.with(context).asBitmap().load(imageUrl).submit().get()
                }
            } catch (e: Exception) {
                return@launch
            }

            // handleBitmap changes views, so it is switched back to the main dispatcher.
            withContext(dispatcherProvider.Main()) {
                handleBitmap(bitmapImg)
            }
        }
    }

    private fun createBaseScratchPaint(): Paint {
        return Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeWidth = lineWidth
            alpha = 255
            isAntiAlias = true
            // Strokes erase the cover image instead of painting on it
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    private fun handleBitmap(bitmapImg: Bitmap) {
        clearPaint = createBaseScratchPaint()
        pathStrippedImage = bitmapImg
        pathStrippedCanvas = pathStrippedImage?.let { Canvas(it) }
        // Area is in bitmap pixels, not view pixels, matching the scaled coordinates the path
        // manager works in.
        totalImageArea = (bitmapImg.height * bitmapImg.width).toFloat()

        pathStrippedImage?.let {
            srcFrame = Rect(0, 0, it.width, it.height)
            dstFrame = RectF(0f, 0f, width.toFloat(), height.toFloat())
        }

        // The ratios map view touch coordinates to bitmap coordinates; a 1000px-wide bitmap shown
        // in a 500px-wide view gives an x scale of 2.0.
        pathManager.setScale(
            srcFrame.width().toFloat() / dstFrame.width(),
            srcFrame.height().toFloat() / dstFrame.height()
        )

        binding.scratchOverview.setImageBitmap(bitmapImg)
        // The result container becomes visible only after the cover bitmap has been set on top of
        // it.
        binding.scratchComponentPrizeResultContainer.visibility = View.VISIBLE
    }

    private fun init() {
        binding =
            ScratchCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * jsonModo must be stored first because checkRewardAmount reads its colors.
     */
    private fun setupComponent(jsonModo: JSONModo, data: ScratchAndWinRewardStatusResponse) {
        this.jsonModo = jsonModo

        // Records the prize amount in the analytics helper before any scratch events are logged.
        AmplitudeManager.dataHelper.prize = data.amount

        val bgShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 60f
            setColor(parseColorFromJSON(jsonModo.colors.baseScalePrimary, jsonModo))
        }

        convertImageToBitmap(data.scratch.image)
        checkRewardAmount(data.amount)

        Glide.with(context).load(data.prize.image).into(binding.prizeResultImg)

        binding.scratchComponentPrizeResultContainer.background = bgShape
    }
}
