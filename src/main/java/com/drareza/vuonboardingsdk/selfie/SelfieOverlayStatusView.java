/*
 * Paints a full-view colour mask with a circular hole over its children, with colours that show
 * the test state. Each dispatchDraw rebuilds an offscreen bitmap. The background is white before
 * the test begins, the ok colour once a face is detected, and the plain overlay colour otherwise.
 * The circle is cut out with SRC_OUT once the test has begun. The setters only change flags, and
 * the new look appears at the next draw.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.drareza.vuonboardingsdk.R;

public class SelfieOverlayStatusView extends LinearLayout {
    private Bitmap cachedBitmap;
    /**
     * Starts true, so the test-state colours and the cut-out apply until setTestBegun(false) is
     * called.
     */
    private boolean testBegun = true;
    private boolean faceDetected;

    private boolean startupDarkEffect = false;

    public SelfieOverlayStatusView(Context context) {
        super(context);
    }

    public SelfieOverlayStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfieOverlayStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelfieOverlayStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void drawOverlay() {
        // A new bitmap the size of the view is made on every call; Bitmap.createBitmap needs a
        // positive width and height.
        cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cacheCanvas = new Canvas(cachedBitmap);
        RectF rectangle = new RectF(0, 0, getWidth(), getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Background
        if (!testBegun) {
            paint.setColor(getResources().getColor(R.color.white));
        } else if (faceDetected) {
            paint.setColor(getResources().getColor(R.color.overlay_ok));
        } else {
            paint.setColor(getResources().getColor(R.color.overlay));
        }
        cacheCanvas.drawRect(rectangle, paint);

        // Circle
        if (!faceDetected && startupDarkEffect) {
            paint.setColor(Color.BLACK);
        } else {
            paint.setColor(Color.TRANSPARENT);
        }

        // SRC_OUT outputs the source times one minus the destination alpha, so over an opaque
        // background the circle becomes a transparent hole whatever its paint colour. Without it,
        // a transparent circle draws nothing and a black one is painted black.
        if (testBegun) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }
        // The radius is half the shorter side minus 5% of that half; a 1080x1920 view gives 540 -
        // 27 = 513.
        float radius = (float) (Math.min(getWidth(), getHeight()) / 2 - Math.min(getWidth(), getHeight()) / 2 * 0.05);
        cacheCanvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The overlay is rebuilt on every pass and painted after the children, so it covers them.
        drawOverlay();
        canvas.drawBitmap(cachedBitmap, 0, 0, null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        cachedBitmap = null;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    public void setEnableStartupDarkEffect(boolean enable) {
        startupDarkEffect = enable;
    }

    public void setFaceDetected(boolean faceDetected) {
        this.faceDetected = faceDetected;
    }

    public void setTestBegun(boolean testBegun) {
        this.testBegun = testBegun;
    }
}
