/*
 * updateFace stores the latest face, adds this graphic to the overlay's graphics and asks for a
 * redraw via postInvalidate, which works from any thread. draw strokes a 4 px white rectangle from
 * the face's position, sized by its width and height.
 */
package com.drareza.vuonboardingsdk.document.face;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.drareza.vuonboardingsdk.document.hms.GraphicOverlayHms;
import com.drareza.vision.FaceData;

/** Outlines one tracked face on its overlay. */
public class FaceGraphic extends GraphicOverlayHms.Graphic {
    private final GraphicOverlayHms<?> overlay;
    private final Paint paint = new Paint();
    private int id;
    /**
     * Volatile, so a face written by the detector thread is seen by the drawing thread.
     */
    private volatile FaceData face;

    public FaceGraphic(GraphicOverlayHms<?> overlay) {
        this.overlay = overlay;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void updateFace(FaceData face) {
        this.face = face;
        overlay.getmGraphics().add(this);
        overlay.postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Read once into a local, so the null check and the drawing use the same face.
        FaceData current = face;
        if (current == null) return;
        float x = current.getPosition().x, y = current.getPosition().y;
        canvas.drawRect(x, y, x + current.getWidth(), y + current.getHeight(), paint);
    }
}
