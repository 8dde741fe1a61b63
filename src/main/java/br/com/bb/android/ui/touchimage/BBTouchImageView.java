/*
 * Zooms the shown image with a pinch and pans it with one finger, by applying one shared Matrix to
 * the view in MATRIX scale mode. Every touch event goes first to the ScaleGestureDetector. Its
 * onScale multiplies the tracked zoom and scales the matrix around the fingers' focus point.
 * onTouchEvent then remembers the last finger position and turns single-finger moves into
 * translations, but only while the image is zoomed in.
 */
package br.com.bb.android.ui.touchimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that zooms with a pinch (1x to 4x) and pans with one finger while zoomed.
 */
public class BBTouchImageView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final PointF mLast = new PointF();
    /**
     * Running product of the applied factors. It starts at 1 and the clamp in onScale keeps it
     * between 1 and 4. The matrix itself is never read back.
     */
    private float mScale = 1f;

    public BBTouchImageView(Context context) {
        this(context, null);
    }

    public BBTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without MATRIX mode, setImageMatrix has no visible effect on the drawn image.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so the new zoom stays in range. For example, at mScale 3 a pinch
                // factor of 2 becomes 4/3, which gives exactly 4.
                float factor = Math.max(MIN_SCALE / mScale, Math.min(MAX_SCALE / mScale, detector.getScaleFactor()));
                mScale *= factor;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return mScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLast.set(event.getX(), event.getY());
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When one of two fingers lifts, panning resumes from the finger that stays down, so
            // the image doesn't jump. If the lifting pointer has index 0, the other finger is
            // index 1; otherwise it is index 0.
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            mLast.set(event.getX(remaining), event.getY(remaining));
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !mScaleDetector.isInProgress()
                && event.getPointerCount() == 1 && mScale > MIN_SCALE) {
            mMatrix.postTranslate(event.getX() - mLast.x, event.getY() - mLast.y);
            setImageMatrix(mMatrix);
            mLast.set(event.getX(), event.getY());
        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this view.
        return true;
    }
}
