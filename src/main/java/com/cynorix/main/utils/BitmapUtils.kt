/*
 * Makes rounded-corner copies of bitmaps.
 */
package com.cynorix.main.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

object BitmapUtils {
    /** A copy of [bitmap] with its corners rounded by [pixels]. */
    fun getRoundedCornerBitmap(bitmap: Bitmap, pixels: Int): Bitmap {
        // ARGB_8888 so the cut-off corners can be transparent.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint().apply { isAntiAlias = true }
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        // The rounded rectangle is drawn first as a mask. SRC_IN then keeps the bitmap's pixels
        // only where the mask is, which leaves the corners transparent.
        canvas.drawRoundRect(RectF(rect), pixels.toFloat(), pixels.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }
}
