/*
 * Draws a red circle holding a notification count and lays it over the top right of this circular
 * image. It does this by moving the view into a FrameLayout in its own parent. A size change and
 * updateBadge both run drawBadge, which sets padding and the default text color and then calls
 * applyToTarget. applyToTarget removes the previous badge ImageView and, when the count is
 * positive and a size is known, adds a new one sized from the view's larger side. The wrapping
 * container is created on the first badge and reused while the view's parent is that container.
 * Each badge bitmap is drawn fresh on a Canvas: first the filled circle, then the count text
 * placed from the font metrics.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Circular image with a badge in its top right corner. The badge is rebuilt on each size change
 * and on each updateBadge call with a positive count, once the view has a size.
 */
public class BBBadgedCircleImageView
    extends BBCircleImageView
{
    private static final int DEFAULT_LR_PADDING_DIP = 5;
    private static final int MAX_CHARACTER_SIZE = 2;
    /**
     * Counts above this are drawn as " ... " instead of digits.
     */
    private static final int MAX_VISIBLE_VALUE = 99;
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    /**
     * Color.parseColor reads this as #AARRGGBB: alpha 0xCC (204 of 255) over full red, so the
     * circle is slightly see-through.
     */
    private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#CCFF0000");
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private Typeface mTypeface;
    /**
     * mText holds the badge count; zero or below means no badge is built.
     */
    private int mTextColor, mText;
    private static Animation mFadeIn;
    private static Animation mFadeOut;
    /**
     * The FrameLayout made around this view for the first badge; applyToTarget compares the parent
     * with it to reuse it rather than wrap again.
     */
    private FrameLayout mBadgeContainer;
    /**
     * Current badge inside the container, or null when none is shown; it is removed before each
     * rebuild.
     */
    private ImageView mBadgeView;

    public BBBadgedCircleImageView(Context context)
    {
        super(context);
    }

    public BBBadgedCircleImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BBBadgedCircleImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public BBBadgedCircleImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // A count set before the view had a size gets its badge here, once layout gives the view a
        // size.
        drawBadge();
    }

    /**
     * Stores the count and redraws at once; a count of zero or less removes the current badge and
     * adds none.
     */
    public void updateBadge(int notificationCount)
    {
        setText(notificationCount);
        drawBadge();
    }

    protected void drawBadge()
    {
        setTypeface(Typeface.DEFAULT_BOLD);
        int padding = dipToPixels(DEFAULT_LR_PADDING_DIP);
        // 5 dip left and right; on a screen with density 2.0 that is 10 px per side.
        setPadding(padding, 0, padding, 0);
        // 0 is treated as unset, so a fully transparent color never sticks; it becomes white on
        // the next draw.
        if (getTextColor() == 0)
            setTextColor(DEFAULT_TEXT_COLOR);

        mFadeIn = new AlphaAnimation(0, 1);
        mFadeIn.setInterpolator(new DecelerateInterpolator());
        mFadeIn.setDuration(200);

        mFadeOut = new AlphaAnimation(1, 0);
        mFadeOut.setInterpolator(new AccelerateInterpolator());
        mFadeOut.setDuration(200);

        applyToTarget();
    }

    protected void applyToTarget()
    {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup)parent;
            if (mBadgeView != null)
            {
                // After wrapping, the parent is mBadgeContainer, so this clears the old badge and
                // each redraw starts from none.
                group.removeView(mBadgeView);
                mBadgeView = null;
            }
            if (willBuildABadge())
            {
                // These params are given to the new container and also used to size the badge.
                ViewGroup.LayoutParams params = this.getLayoutParams();
                // After the first wrap this view's parent is the container itself, so later calls
                // add to it instead of nesting a second FrameLayout.
                FrameLayout container = group == mBadgeContainer ? mBadgeContainer : buildBadgedContainer(group, params);
                ImageView imageBadgeView = buildBadgeImageView(getLargestSize(params));
                container.addView(imageBadgeView);
                mBadgeView = imageBadgeView;
            }
            this.invalidate();
            group.invalidate();
        }
    }

    private boolean willBuildABadge()
    {
        // Before its first layout a view sized by MATCH_PARENT or WRAP_CONTENT has no size yet; its
        // badge is built when onSizeChanged gives it one.
        return getText() > 0 && getLargestSize(getLayoutParams()) > 0;
    }

    private int getLargestSize(ViewGroup.LayoutParams params)
    {
        // Example: width 48 and height MATCH_PARENT give max(48, -1) = 48. With both WRAP_CONTENT
        // (-2) the size falls back to the laid-out width or height.
        int size = params.height > params.width ? params.height : params.width;
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) on both sides hold no size: the laid-out one counts.
        return size > 0 ? size : Math.max(getWidth(), getHeight());
    }

    private FrameLayout buildBadgedContainer(ViewGroup group, ViewGroup.LayoutParams params)
    {
        // Only this view is removed from the parent. The container then takes its place using
        // this view's params.
        int index = group.indexOfChild(this);
        group.removeView(this);
        FrameLayout container = new FrameLayout(getContext());
        group.addView(container, index, params);
        container.addView(this);
        // Recorded so the next applyToTarget finds the parent equal to this container and reuses
        // it.
        mBadgeContainer = container;
        return container;
    }

    private ImageView buildBadgeImageView(int size)
    {
        // A third of the larger side, with integer division: a 120 px view gets a 40 px badge with
        // radius 20.
        int badgeSize = size / 3;

        ImageView imageView = new ImageView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(badgeSize, badgeSize);
        params.gravity = Gravity.END | Gravity.TOP;
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(buildBadge(badgeSize));
        return imageView;
    }

    private Bitmap buildBadge(int size)
    {
        Bitmap badgeBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(badgeBitmap);
        float topLength = buildBadgeCircle(size, canvas);
        buildBadgeText(canvas, topLength);
        return badgeBitmap;
    }

    private float buildBadgeCircle(int size, Canvas canvas)
    {
        Paint paint = new Paint();
        paint.setColor(DEFAULT_BADGE_COLOR);
        paint.setStyle(Style.FILL);
        paint.setAntiAlias(true);
        // Integer division: a 41 px bitmap gives radius 20, centred at (20, 20), so the circle
        // fits inside.
        float radius = size / 2;
        canvas.drawCircle(radius, radius, radius, paint);
        return radius;
    }

    private void buildBadgeText(Canvas canvas, float topLength)
    {
        String text = textToString();
        // Font size follows the radius: one digit gets 1.5 times (radius 20 gives 30 px), two
        // digits or the five-character " ... " get 1.25 times (25 px).
        topLength = topLength * (text.length() < 2 ? 1.5f : 1.25f);

        Paint paint = new Paint();
        paint.setColor(getTextColor());
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(2f);
        paint.setAntiAlias(true);
        paint.setTextSize(topLength);
        // The badge text uses this bundled font, not the mTypeface field.
        paint.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "roboto/Roboto-Regular.ttf"));

        canvas.drawText(text, calculateTextXStartPosition(canvas, paint), calculateTextYStartPosition(canvas, paint), paint);
    }

    private int calculateTextXStartPosition(Canvas canvas, Paint paint)
    {
        // Paint.ascent() is negative, so when the ascent outweighs the descent the sum moves the
        // start left of centre. The divisor is 2.8 for one character and 1.3 for two, so a
        // two-character text moves further left.
        return (int)(canvas.getWidth() / 2 + (paint.descent() + paint.ascent()) / (1.3 + (2 - textLength()) * 1.5));
    }

    private int calculateTextYStartPosition(Canvas canvas, Paint paint)
    {
        // Subtracting the negative metric sum moves the baseline below the centre, about where the
        // glyphs sit centred vertically.
        return (int)(canvas.getHeight() / 2 - (paint.descent() + paint.ascent()) / 1.8);
    }

    /** Representa o texto a ser apresentado no "badge".
     * Valor maiores que MAX_VISIBLE_VALUE serão apresentados como " ... "
     * 
     * @return um texto a ser apresentado, normalmente um número inteiro.
     */
    private String textToString()
    {
        return getText() > MAX_VISIBLE_VALUE ? " ... " : getText() + "";
    }

    /** Representa o tamanho do texto a ser apresentado no "badge".
     * Valores maiores que MAX_VISIBLE_VALUE são tratados como tendo MAX_CHARACTER_SIZE caracteres.
     * 
     * @return o número de caracteres do texto, normalmente 1 ou 2.
     */
    private int textLength()
    {
        // " ... " counts as 2 here, not its real 5, so its X divisor stays 1.3 like two digits.
        return getText() > MAX_VISIBLE_VALUE ? MAX_CHARACTER_SIZE : ("" + getText()).length();
    }

    private int dipToPixels(int dipValue)
    {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * Only stores the value; neither the image nor the badge text uses it.
     */
    public void setTypeface(Typeface mTypeface)
    {
        this.mTypeface = mTypeface;
    }

    public Typeface getTypeface()
    {
        return mTypeface;
    }

    public void setTextColor(int color)
    {
        this.mTextColor = color;
    }

    public int getTextColor()
    {
        return this.mTextColor;
    }

    /**
     * Only stores the count; the badge changes on the next drawBadge, which runs from updateBadge
     * or a size change.
     */
    public void setText(int value)
    {
        this.mText = value;
    }

    public int getText()
    {
        return mText;
    }
}
