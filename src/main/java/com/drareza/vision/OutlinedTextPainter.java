/*
 * Draws each string twice at the same point: first a black stroke, then white fill. Both paints
 * share text size and typeface.
 */
package com.drareza.vision;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/** Text in white with a black outline, readable over any camera image. */
public class OutlinedTextPainter {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OutlinedTextPainter(float textSize) {
        fill.setColor(Color.WHITE);
        fill.setTextSize(textSize);
        outline.setColor(Color.BLACK);
        outline.setTextSize(textSize);
        outline.setStyle(Paint.Style.STROKE);
        // The outline is an eighth of the text size: 48 px text gives a 6 px stroke.
        outline.setStrokeWidth(textSize / 8);
    }

    public void setTypeface(Typeface typeface) {
        fill.setTypeface(typeface);
        outline.setTypeface(typeface);
    }

    public void drawText(Canvas canvas, float x, float y, String text) {
        // Outline first, so the fill covers the stroke's inner half and only a black rim stays
        // outside.
        canvas.drawText(text, x, y, outline);
        canvas.drawText(text, x, y, fill);
    }
}
