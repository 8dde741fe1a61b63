/*
 * Draws a set of graphics over the camera preview and lets them scale preview coordinates to view
 * coordinates. setPreviewSize stores the preview dimensions, onDraw turns them into scale factors
 * from the canvas size, and graphics read those factors through scaleX and scaleY. One lock guards
 * the graphic set and preview fields, and changes are followed by postInvalidate so they can be
 * made from threads other than the UI thread.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class SelfieGraphicOverlay extends View {
    private final Object lock = new Object();
    private int previewWidth;
    private int previewHeight;
    private float widthScale = 1.0f;
    private float heightScale = 1.0f;
    private int cameraFacing = 0;
    private Set<OverlayGraphic> graphics = new HashSet<>();

    public SelfieGraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class OverlayGraphic {
        private SelfieGraphicOverlay overlay;

        public OverlayGraphic(SelfieGraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /**
         * Uses the factors from the most recent onDraw that had a known preview size; before that
         * they are 1.
         */
        public float scaleX(float horizontal) {
            return horizontal * overlay.widthScale;
        }

        public float scaleY(float vertical) {
            return vertical * overlay.heightScale;
        }

        /**
         * Mapping is scaling only, with no offset.
         */
        public float mapX(float horizontal) {
            return scaleX(horizontal);
        }

        public float mapY(float vertical) {
            return scaleY(vertical);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // With no preview size yet, the previous factors are kept, which also avoids dividing
            // by zero. Example: a 1080-wide canvas over a 480-wide preview gives widthScale 2.25.
            if (previewWidth != 0 && previewHeight != 0) {
                widthScale = (float) canvas.getWidth() / (float) previewWidth;
                heightScale = (float) canvas.getHeight() / (float) previewHeight;
            }

            for (OverlayGraphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void removeGraphic(OverlayGraphic graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    public void setPreviewSize(int previewWidth, int previewHeight, int cameraFacing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.cameraFacing = cameraFacing;
        }
        postInvalidate();
    }
}
