/*
 * updateItem stores the latest barcode, adds this graphic to the overlay's graphics and asks for a
 * redraw via postInvalidate, which works from any thread. draw strokes that barcode's bounding box
 * in 4 px green, in the coordinates the barcode gives.
 */
package com.drareza.vuonboardingsdk.document.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.drareza.vuonboardingsdk.document.hms.GraphicOverlayHms;
import com.google.android.gms.vision.barcode.Barcode;

/** Outlines one tracked barcode on its overlay. */
public class BarcodeGraphic extends GraphicOverlayHms.Graphic {
    private final GraphicOverlayHms<?> overlay;
    private final Paint paint = new Paint();
    private int id;
    /**
     * Volatile, so a barcode written by the detector thread is seen by the drawing thread.
     */
    private volatile Barcode barcode;

    public BarcodeGraphic(GraphicOverlayHms<?> overlay) {
        this.overlay = overlay;
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void updateItem(Barcode barcode) {
        this.barcode = barcode;
        overlay.getmGraphics().add(this);
        overlay.postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Read once into a local, so the null check and the drawing use the same barcode.
        Barcode current = barcode;
        if (current == null) return;
        Rect box = current.getBoundingBox();
        canvas.drawRect(box, paint);
    }
}
