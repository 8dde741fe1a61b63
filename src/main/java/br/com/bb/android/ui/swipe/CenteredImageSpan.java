package br.com.bb.android.ui.swipe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * ImageSpan that draws its drawable vertically centered on the text line.
 */
public class CenteredImageSpan extends ImageSpan {	
    /**
     * Weak reference to the drawable so it can be reclaimed when memory is needed.
     */
    private WeakReference<Drawable> mDrawableRef;

    /**
     * Default constructor.
     *
     * @param d Drawable to wrap.
     */
    public CenteredImageSpan(Drawable d)
    {
        // The alignment reaches the superclass only. draw computes its own vertical offset
        // regardless.
        this(d, ALIGN_BOTTOM);
    }

    /**
     * Default constructor.
     *
     * @param d     Drawable to wrap.
     * @param verticalAlignment Alignment mode.
     *             {@link #ALIGN_BOTTOM}, {@link #ALIGN_BASELINE}.
     */
    public CenteredImageSpan(Drawable d, int verticalAlignment)
    {
        super(d, verticalAlignment);
    }

    /**
     * Default constructor.
     * 
     * @param context Context used to create the drawable.
     * @param bitmap  Bitmap to display as text.
     */
    public CenteredImageSpan(Context context, Bitmap bitmap)
    {
    	super(context, bitmap, ALIGN_BOTTOM);
    }
    
    public Rect getBounds()
    {
    	return getDrawable().getBounds();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                             int start, int end,
                             Paint.FontMetricsInt fm)
    {
        // Width is bounds.right, so bounds must be set (left usually 0) before layout. Empty
        // bounds give the span no width.
        Rect rect = getCachedDrawable().getBounds();

        // Line metrics are copied from the text paint, so the image never makes the line taller. A
        // taller drawable overflows the line instead.
        if (fm != null)
        {
            Paint.FontMetricsInt fmParams = paint.getFontMetricsInt();
            fm.ascent = fmParams.ascent;
            fm.descent = fmParams.descent;
            fm.top = fmParams.top;
            fm.bottom = fmParams.bottom;
        }

        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end,
                     float x, 
                     int top, int y, int bottom, Paint paint)
    {
        Drawable drawable = getCachedDrawable();
        canvas.save();

        int drawableHeight = drawable.getIntrinsicHeight();

        int fontAscent = paint.getFontMetricsInt().ascent; 
        int fontDescent = paint.getFontMetricsInt().descent;

        // Puts the image bottom on the line bottom, then shifts by half of height minus font
        // height (descent - ascent). Example: bottom 50, bounds.bottom 40, height 40, ascent -28,
        // descent 7 gives 10 + 5/2 = 12. Assumes bounds height equals intrinsic height.
        int transY = bottom - drawable.getBounds().bottom +                              // align bottom to bottom
                        (drawableHeight - fontDescent + fontAscent) / 2;      // align center to center

        // save/restore keep this translation from affecting later drawing on the canvas.
        canvas.translate(x, transY);   //x을 변경해서 시작 위치를 변경
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Retrieve cached drawable instance.
     *
     * @return Drawable.
     */
    private Drawable getCachedDrawable()
    {
        // Read once into a local so the null check and the use see the same reference. After the
        // referent is collected, the drawable is fetched again from getDrawable.
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null)
        {
            d = getDrawable();
            mDrawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }
}
