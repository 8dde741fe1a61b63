/*
 * Draws a set of Graphic items over the camera preview and keeps the preview size and camera id
 * that CameraSourcePreviewHms passes in. A single lock guards that info and the graphic set, so
 * the setters can run off the UI thread. They use postInvalidate to ask for a redraw.
 */
package com.drareza.vuonboardingsdk.document.hms;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class GraphicOverlayHms<T> extends View {
    public abstract static class Graphic {
        public abstract void draw(Canvas canvas);
    }

    /**
     * Guards the preview size, the scale factors, the camera id and the graphic set, on both the
     * setter and the onDraw paths.
     */
    private final Object lock = new Object();
    private int previewWidth;
    private int previewHeight;
    private float widthScale = 1.0f;
    private float heightScale = 1.0f;
    /**
     * Receives the camera id that CameraSourcePreviewHms reads from its source.
     */
    private int facing = 0;
    private Set<Graphic> graphics = new HashSet<>();

    public GraphicOverlayHms(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // A zero size means setCameraInfo has not run yet, so the previous scales are kept and
            // a division by zero is avoided. Example: a 1080-wide canvas over a 540 preview width
            // gives widthScale 2.0.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                widthScale = canvas.getWidth() / (float) previewWidth;
                heightScale = canvas.getHeight() / (float) previewHeight;
            }

            // Items are drawn in HashSet iteration order, so their overlap order is not fixed.
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }

    /**
     * Returns the live set, not a copy; changes made through it do not take the lock.
     */
    public Set<Graphic> getmGraphics() {
        return graphics;
    }
}
