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
import android.widget.LinearLayout;

import br.com.bb.android.utils.AndroidUtil;

/**
 * Button that wraps itself with a red circular badge showing getCountText(). The badge is added
 * only while the count is positive and the view has a ViewGroup parent.
 */
public class BBBadgedButton
    extends BBButton
{
    private static final int DEFAULT_LR_PADDING_DIP = 5;
    private static final int MAX_CHARACTER_SIZE = 2;
    private static final int MAX_VISIBLE_VALUE = 99;
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#CCFF0000");
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private Typeface mTypeface;
    private int mTextColor, mWith, mHeight, mCountText;
    private static Animation mFadeIn;
    private static Animation mFadeOut;
    private ImageView mBadgeView;

    public BBBadgedButton(Context context)
    {
        super(context);
    }

    public BBBadgedButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BBBadgedButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored so applyToTarget can size the wrapper containers and the badge from the last
        // measured size, not from layout params.
        mWith = w;
        mHeight = h;
        drawBadge();
    }

    protected void drawBadge()
    {
        setTypeface(Typeface.DEFAULT_BOLD);
        int padding = dipToPixels(DEFAULT_LR_PADDING_DIP);
        setPadding(padding, 0, padding, 0);
        // Zero is treated as unset, so fully transparent black can never be chosen as the text
        // color.
        if (getCountTextColor() == 0)
            setCountTextColor(DEFAULT_TEXT_COLOR);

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
                // Already wrapped: only the existing badge is refreshed or hidden.
                mBadgeView.setVisibility(willBuildABadge() ? VISIBLE : GONE);
                if (willBuildABadge())
                    mBadgeView.setImageBitmap(buildBadge(mBadgeView.getLayoutParams().width));
            }
            else if (willBuildABadge())
            {
                // The same params object goes to both the FrameLayout and the inner LinearLayout,
                // so both take this button's exact measured size.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(mWith, mHeight);
                ImageView imageBadgeView = buildBadgeImageView(params.height);
                FrameLayout container = buildBadgedContainer(group, params);
                container.addView(imageBadgeView);
                mBadgeView = imageBadgeView;
            }

            this.invalidate();
            group.invalidate();
        }
    }

    private boolean willBuildABadge()
    {
        return getCountText() > 0;
    }

    private FrameLayout buildBadgedContainer(ViewGroup group, ViewGroup.LayoutParams params)
    {
        // The index is read before removal so the wrapper takes the button's old slot and sibling
        // order is kept.
        int index = group.indexOfChild(this);
        group.removeView(this);
        FrameLayout frameContainer = new FrameLayout(getContext());
        LinearLayout linearContainer = new LinearLayout(getContext());
        group.addView(frameContainer, index, params);
        frameContainer.addView(linearContainer, 0, params);
        linearContainer.addView(this);
        return frameContainer;
    }

    private ImageView buildBadgeImageView(int size)
    {
        // The badge view is about 42% of the button height, e.g. a height of 120 gives round(50.0)
        // = 50 pixels.
        int badgeSize = Math.round(size / 2.4f);
        ImageView imageView = new ImageView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(badgeSize, badgeSize);
        params.gravity = Gravity.END | Gravity.TOP;
        imageView.setLayoutParams(params);

        // Two dip of top and right margin keep the badge off the container's top right corner.
        int margin = (int)AndroidUtil.convertDipToPixel(2, getContext());
        int margin2 = (int)AndroidUtil.convertDipToPixel(2, getContext());

        params.setMargins(0, margin, margin2, 0);

        imageView.setImageBitmap(buildBadge(badgeSize));
        return imageView;
    }

    /** Método construtor do badge.
     * Cria um canvas com o bitmap onde serão gerados o "insito" (ícone circular) 
     * e o texto a ser apresentado (opcional).
     * 
     * @param size não utilizado; o bitmap do badge tem tamanho fixo
     * @return badge finalizado
     */
    private Bitmap buildBadge(int size)
    {
        int badgeSize = 80;
        Bitmap badgeBitmap = Bitmap.createBitmap(badgeSize, badgeSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(badgeBitmap);
        float topLength = buildBadgeCircle(badgeSize, canvas);
        buildBadgeText(canvas, topLength);
        return badgeBitmap;
    }

    /** Método responsável pela criação do "insito" (ícone a ser apresentado).
     * Nesse caso, será um circulo com algum texto.
     * 
     * 
     * @param size o tamanho final do ícone.
     * @param canvas o canvas que será utilizado para renderizar o ícone.
     * @return o raio do círculo desenhado.
     */
    private float buildBadgeCircle(int size, Canvas canvas)
    {
        Paint paint = new Paint();
        paint.setColor(DEFAULT_BADGE_COLOR);
        paint.setStyle(Style.FILL);
        paint.setAntiAlias(true);
        // Integer division happens before the subtraction: 80 / 2 - 2 = 38. The circle spans 0 to
        // 76, leaving 4 pixels clear on the right and bottom.
        float radius = size / 2 - 2;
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
        Paint paint = new Paint();
        paint.setColor(getCountTextColor());
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(2f);
        paint.setAntiAlias(true);
        // The font size equals the circle radius, which is 38 pixels on the fixed 80 pixel bitmap.
        paint.setTextSize(topLength);
        paint.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "roboto/Roboto-Regular.ttf"));

        canvas.drawText(textToString(), calculateTextXStartPosition(canvas, paint), calculateTextYStartPosition(canvas, paint), paint);
    }

    private int calculateTextXStartPosition(Canvas canvas, Paint paint)
    {
        // ascent is negative, so the sum is usually negative and moves the start left. The divisor
        // is 1 for two characters and 2.5 for one, so two digits shift further left.
        return (int)(canvas.getWidth() / 2 + (paint.descent() + paint.ascent()) / (1 + (2 - textLength()) * 1.5));
    }

    private int calculateTextYStartPosition(Canvas canvas, Paint paint)
    {
        // Subtracting the negative ascent plus descent moves the baseline down, so the glyphs sit
        // around the vertical middle.
        return (int)(canvas.getHeight() / 2 - (paint.descent() + paint.ascent()) / 1.8);
    }

    /** Representa o texto a ser apresentado no "badge".
     * Valor maiores que MAX_VISIBLE_VALUE serão apresentados como MAX_VISIBLE_VALUE+
     * 
     * @return um texto a ser apresentado, normalmente um número inteiro.
     */
    private String textToString()
    {
        // Counts above 99 show "99+". Zero and negative counts never reach here, because
        // willBuildABadge() is false for them.
        return getCountText() > MAX_VISIBLE_VALUE ? (MAX_VISIBLE_VALUE + "+") : "" + getCountText();
    }

    /** Representa o tamanho do texto a ser apresentado no "badge".
     * Valores maiores que MAX_VISIBLE_VALUE são tratados como tendo MAX_CHARACTER_SIZE caracteres.
     * 
     * @return o número de caracteres do texto, normalmente 1 ou 2.
     */
    private int textLength()
    {
        // "99+" counts as 2 here, so its X offset matches a two digit count. A negative count such
        // as -5 gives 2.
        return getCountText() > MAX_VISIBLE_VALUE ? MAX_CHARACTER_SIZE : ("" + getCountText()).length();
    }

    private int dipToPixels(int dipValue)
    {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    @Override
    public void setTypeface(Typeface mTypeface)
    {
        // The value is stored and applied to the button text. The badge text is drawn with the
        // Roboto asset typeface, not this one.
        super.setTypeface(mTypeface);
        this.mTypeface = mTypeface;
    }

    @Override
    public Typeface getTypeface()
    {
        return mTypeface;
    }

    public void setCountTextColor(int color)
    {
        this.mTextColor = color;
    }

    public int getCountTextColor()
    {
        return this.mTextColor;
    }

    public void setCountText(int value)
    {
        this.mCountText = value;
        if (mWith > 0 && mHeight > 0)
            applyToTarget();
    }

    public int getCountText()
    {
        return mCountText;
    }

}
