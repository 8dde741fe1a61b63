/*
 * Covers its children with a solid mask that has a circular hole. The mask is cached in a bitmap
 * that is rebuilt only after a layout pass. Its colour comes from the backgroundColor extra of the
 * hosting Activity's intent, and falls back to the white resource when that extra is absent or
 * empty.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class SelfieOverlayView extends LinearLayout {
    private Bitmap cachedBitmap;

    public SelfieOverlayView(Context context) {
        super(context);
    }

    public SelfieOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfieOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelfieOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void drawOverlay() {
        cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cacheCanvas = new Canvas(cachedBitmap);
        RectF rectangle = new RectF(0, 0, getWidth(), getHeight());

        // The view's context must be an Activity; otherwise the cast throws ClassCastException.
        Activity activity = (Activity) getContext();
        Intent intent = activity.getIntent();
        String colorString = intent.getStringExtra("backgroundColor");

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (colorString != null && !colorString.isEmpty()) {
            // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB, and throws
            // IllegalArgumentException for a string it cannot parse.
            paint.setColor(Color.parseColor(colorString));
        } else {
            paint.setColor(getResources().getColor(R.color.white));
        }
        cacheCanvas.drawRect(rectangle, paint);

        paint.setColor(Color.TRANSPARENT);
        // Over the opaque rectangle, SRC_OUT turns the circle into a transparent hole. The radius
        // is half the shorter side, so a 1080x1920 view gets a circle of radius 540 centred at
        // 540,960 that touches the left and right edges.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        cacheCanvas.drawCircle(getWidth() / 2, getHeight() / 2, Math.min(getWidth(), getHeight()) / 2, paint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Built on the first draw after construction or a layout pass, then reused on later draws.
        if (cachedBitmap == null) {
            drawOverlay();
        }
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
}
