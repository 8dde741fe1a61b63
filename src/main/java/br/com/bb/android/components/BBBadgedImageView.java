/*
 * Draws a red count badge and lays it over the top right of this image. It does this by moving the
 * view into a FrameLayout in its parent, where the view is child 0 and the badge child 1.
 * updateBadge stores a count and runs drawBadge(true). A size change runs drawBadge(false), which
 * can add or replace a badge but never remove one. applyToTarget uses mNoBadge to know whether
 * child 1 exists before removing it. It then builds the container on the first badge or reuses
 * mContainer, and adds a bitmap half the view's larger side, drawn as a filled circle with centred
 * text.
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

public class BBBadgedImageView
    extends BBImageView
{
    private static final int DEFAULT_LR_PADDING_DIP = 5;
    private static final int MAX_CHARACTER_SIZE = 2;
    private static final int MAX_VISIBLE_VALUE = 99;
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    /**
     * Color.parseColor reads this as #AARRGGBB: alpha 0xCC (204 of 255) over full red.
     */
    private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#CCFF0000");
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private Typeface mTypeface;
    /**
     * mText is the badge count; zero or below shows no badge.
     */
    private int mTextColor, mText;
    /**
     * Starts true and turns false once a badge is added. This keeps removeViewAt from running
     * before any badge exists.
     */
    private boolean mNoBadge = true;
    /**
     * FrameLayout made around this view for the first badge; comparing the parent with it tells
     * whether to reuse it or wrap again.
     */
    private FrameLayout mContainer;
    private static Animation mFadeIn;
    private static Animation mFadeOut;

    public BBBadgedImageView(Context context)
    {
        super(context);
    }

    public BBBadgedImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BBBadgedImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // false: a size change with a count of zero leaves any existing badge on screen.
        drawBadge(false);
    }

    public void updateBadge(int notificationCount)
    {
        setText(notificationCount);
        // true: a zero or negative count here removes a badge that is shown.
        drawBadge(true);
    }

    protected void drawBadge(boolean removeWhenEmpty)
    {
        setTypeface(Typeface.DEFAULT_BOLD);
        int padding = dipToPixels(DEFAULT_LR_PADDING_DIP);
        setPadding(padding, 0, padding, 0);
        // 0 is treated as unset and becomes white, so a fully transparent color never sticks.
        if (getTextColor() == 0)
            setTextColor(DEFAULT_TEXT_COLOR);

        mFadeIn = new AlphaAnimation(0, 1);
        mFadeIn.setInterpolator(new DecelerateInterpolator());
        mFadeIn.setDuration(200);

        mFadeOut = new AlphaAnimation(1, 0);
        mFadeOut.setInterpolator(new AccelerateInterpolator());
        mFadeOut.setDuration(200);

        applyToTarget(removeWhenEmpty);
    }

    protected void applyToTarget(boolean removeWhenEmpty)
    {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup)parent;
            // Removal needs all three: it came from updateBadge, the count is not positive, and a
            // badge exists.
            if (removeWhenEmpty && !willBuildABadge() && !mNoBadge)
            {
                mNoBadge = true;
                // Index 1 is the badge, since the container holds this view first and the badge
                // second.
                group.removeViewAt(1);
            }
            else
                if (willBuildABadge())
                {
                    // These params size the container. For the badge, MATCH_PARENT (-1) or
                    // WRAP_CONTENT (-2) fall back to the laid out size, and no badge is built
                    // until that size is known.
                    ViewGroup.LayoutParams params = this.getLayoutParams();
                    // Requires a larger side of at least 2 px, so the half-size badge below is at
                    // least 1 px; a 1 px side gives 1 / 2 = 0 and builds nothing.
                    if (getLargestSize(params) / 2 > 0)
                    {
                        FrameLayout container;
                        if (group == mContainer)
                        {
                            container = mContainer;
                            // Drops the previous badge so the new one becomes child 1 again rather
                            // than stacking a third child.
                            if (!mNoBadge)
                                container.removeViewAt(1);
                            // In the container with no badge yet, this records the one about to be
                            // added.
                            mNoBadge = false;
                        }
                        else
                            container = buildBadgedContainer(group, params);
                        ImageView imageBadgeView = buildBadgeImageView(getLargestSize(params));
                        container.addView(imageBadgeView);
                    }
                }
            this.invalidate();
            group.invalidate();
        }
    }

    private boolean willBuildABadge()
    {
        return getText() > 0;
    }

    private int getLargestSize(ViewGroup.LayoutParams params)
    {
        // Each side falls back on its own: width MATCH_PARENT (-1) laid out at 300 px and height
        // 80 give 300.
        int width = params.width > 0 ? params.width : getWidth();
        int height = params.height > 0 ? params.height : getHeight();
        return height > width ? height : width;
    }

    private FrameLayout buildBadgedContainer(ViewGroup group, ViewGroup.LayoutParams params)
    {
        // Only this view is removed from the parent, and the container takes its place.
        int index = group.indexOfChild(this);
        group.removeView(this);
        FrameLayout container = new FrameLayout(getContext());
        group.addView(container, index, params);
        mContainer = container;
        // Set before the badge is added, so a later updateBadge with a count of zero knows child 1
        // exists.
        mNoBadge = false;
        container.addView(this);
        return container;
    }

    private ImageView buildBadgeImageView(int size)
    {
        // Half the larger side: a 96 × 64 px view gets a 48 px badge with radius 24.
        int badgeSize = size / 2;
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
        // Integer division: a 49 px bitmap gives radius 24, centred at (24, 24).
        float radius = size / 2;
        canvas.drawCircle(radius, radius, radius, paint);
        return radius;
    }

    /** Constrói o texto a ser apresentado no ícone sinalizador do "badge".
     * 
     * @param canvas objeto base de renderização.
     * @param topLength tamanho da base, utilizado como parâmetro para geração do tamanho da fonte.
     */
    private void buildBadgeText(Canvas canvas, float topLength)
    {
        String text = textToString();
        // One digit gets 1.5 times the radius (24 gives 36 px); two digits or the five-character "
        // ... " get 1.25 times (30 px).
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
        // Paint.ascent() is negative, so when it outweighs the descent the sum moves the start
        // left. The divisor is 2.8 for one character and 1.3 for two, so wider text moves further
        // left.
        return (int)(canvas.getWidth() / 2 + (paint.descent() + paint.ascent()) / (1.3 + (2 - textLength()) * 1.5));
    }

    private int calculateTextYStartPosition(Canvas canvas, Paint paint)
    {
        // Subtracting the negative metric sum pushes the baseline below the centre so the glyphs
        // sit about centred vertically.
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
        // " ... " counts as 2 here, not its real 5, so it is placed like two digits.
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
     * Only stores the count; the badge changes on the next drawBadge, from updateBadge or a size
     * change.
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
