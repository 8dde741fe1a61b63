/*
 * An ImageButton that paints its own filled circle with a drop shadow and a centred bitmap,
 * ignoring the normal button background. Colour, shadow and icon come from styled attributes or
 * the setters; touches darken the colour until release or cancel. hide animates the y position
 * between the value recorded at first layout and the display height, and listenTo lets a
 * BBDirectionScrollListener drive that from list scrolling.
 */
package br.com.bb.android.components;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageButton;

import br.com.bb.android.R;

public class BBFloatingActionButton extends ImageButton {

    private int mColor;
    private Bitmap mBitmap;
    private final TimeInterpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private final Paint mButtonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDrawablePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mHidden = false;
    /**
     * -1 marks the on-screen y as not yet recorded; onLayout fills it in once.
     */
    private float mYDisplayed = -1;
    private float mYHidden = -1;

    public BBFloatingActionButton(Context context) {
        this(context, null);
    }

    public BBFloatingActionButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BBFloatingActionButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        bindStyledAttributes(attributeSet);
        setWillNotDraw(false);
        // The shadow set on mButtonPaint is drawn reliably only with software rendering, so this
        // view's layer is forced to software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        WindowManager  wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point windowDimens = new Point();
        display.getSize(windowDimens);
        // The hidden target is a y value equal to the display height in pixels, moving the button
        // down to the screen's bottom edge.
        mYHidden = windowDimens.y;
    }

    private void bindStyledAttributes(AttributeSet attributeSet) {
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.BBFloatingActionButton);
        // Colour defaults to opaque white when the attribute is absent.
        mColor = a.getColor(R.styleable.BBFloatingActionButton_fabColor, 0xFFFFFFFF);

        mButtonPaint.setStyle(Paint.Style.FILL);
        mButtonPaint.setColor(mColor);

        // Shadow defaults: radius 10, no horizontal offset, 3.5 down, black at alpha 100.
        float shadowRadius = a.getFloat(R.styleable.BBFloatingActionButton_fabShadowRadius, 10.0f);
        float dx = a.getFloat(R.styleable.BBFloatingActionButton_fabShadowDx, 0.0f);
        float dy = a.getFloat(R.styleable.BBFloatingActionButton_fabShadowDy, 3.5f);
        int shadowColor = a.getInteger(R.styleable.BBFloatingActionButton_fabShadowColor, Color.argb(100, 0, 0, 0));

        mButtonPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);

        Drawable d = a.getDrawable(R.styleable.BBFloatingActionButton_fabDrawable);
        if (d != null) {
            // The drawable must be a BitmapDrawable; any other kind fails on this cast.
            mBitmap = ((BitmapDrawable) d).getBitmap();
        }
        // The TypedArray is recycled only after every attribute, including the drawable, has been
        // read.
        a.recycle();
    }

    public int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales brightness by 0.8, e.g. white with value 1.0 becomes a grey at 0.8, keeping hue
        // and saturation.
        hsv[2] *= 0.8f;
        color = Color.HSVToColor(hsv);
        return color;
    }

    public void setColor(int color) {
        mColor = color;
        mButtonPaint.setColor(color);
        invalidate();
    }

    public void setDrawable(Drawable d) {
        mBitmap = ((BitmapDrawable) d).getBitmap();
        invalidate();
    }

    public void setDrawableWithColor(Drawable drawable, int strokeColor) {
        mBitmap = ((BitmapDrawable) drawable).getBitmap();

        Bitmap original = mBitmap;
        // A mutable ARGB_8888 copy is needed because a Canvas can only draw into a mutable bitmap.
        Bitmap mutable = original.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(mutable);
        // The top-left pixel is taken as the multiply colour for the filter.
        int backgroundColor = mutable.getPixel(0, 0);

        // LightingColorFilter multiplies each channel by the first colour and adds the second, so
        // each pixel is tinted by the corner colour and shifted towards strokeColor.
        ColorFilter filter = new LightingColorFilter(backgroundColor, strokeColor);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        // The copy is drawn over itself through the filter, replacing its pixels in place.
        canvas.drawBitmap(mutable, 0, 0, paint);

        mBitmap = mutable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        // Dividing the width by 2.6 rather than 2 leaves room for the shadow: a 104-pixel-wide
        // button gets a 40-pixel radius.
        float radius = (float) (getWidth() / 2.6);
        canvas.drawCircle(cx, cy, radius, mButtonPaint);

        if (mBitmap != null) {
            // Integer division centres the bitmap; one wider than the view gets a negative offset
            // and is clipped.
            canvas.drawBitmap(
                mBitmap, (getWidth() - mBitmap.getWidth()) / 2,
                (getHeight() - mBitmap.getHeight()) / 2,
                mDrawablePaint
            );
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The sentinel makes this the first layout's y only; later layouts that move the button do
        // not update the displayed position.
        if (mYDisplayed == -1) {
            mYDisplayed = super.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action except ACTION_UP and ACTION_CANCEL paints the darker shade.
        int action = event.getAction();
        int color = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
            ? mColor : darkenColor(mColor);
        mButtonPaint.setColor(color);
        super.invalidate();

        // The base class still handles the event, so clicks and focus work as for any ImageButton.
        return super.onTouchEvent(event);
    }

    public void hide(boolean hide) {
        // Repeated calls with the same state start no animation.
        if (mHidden != hide) {
            mHidden = hide;

            float y = hide ? mYHidden : mYDisplayed;
            // Animates the view's y property to the chosen target over 500 ms, easing in and out.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "y", y).setDuration(500);
            animator.setInterpolator(mInterpolator);
            animator.start();
        }
    }

    public void listenTo(AbsListView listView) {
        if (listView != null) {
            // setOnScrollListener replaces any scroll listener the list already had.
            listView.setOnScrollListener(new BBDirectionScrollListener(this));
        }
    }
}
