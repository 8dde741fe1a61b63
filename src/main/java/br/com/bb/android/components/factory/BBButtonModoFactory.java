/*
 * Builds a BBButton, or a BBBadgedButton when the component has a nonzero counter, from a parsed
 * Component and the button part of its UIStyle. componentFactory first caches pixel dimensions
 * through initializeDimensionValues. It then sizes, pads and colors the button, and picks one of
 * two layered backgrounds and a one-sided margin by comparing the component text against
 * BOTON_MODO_TEXT. The text is cleared before any icon is added. configureIcon, getImageSpan and
 * getIconHeight turn the Base64 icon into an image span placed in the button text by icon
 * position, and the cached dimension fields are shared by every call on the same factory instance.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import br.com.bb.android.R;
import br.com.bb.android.components.BBBadgedButton;
import br.com.bb.android.components.BBButton;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.IconPosition;
import br.com.bb.android.parser.layout.Buttom;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.ui.swipe.CenteredImageSpan;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.android.utils.StringUtil;

/**
 * Fábrica de Botão, instancia um BBButton
 */
public class BBButtonModoFactory extends AbstractComponentRendererFactory {

    private static final String TAG = "BBButtonModoFactory";

    /**
     * Text that, when it equals the component text exactly, selects the left margin and the
     * button_background_modo_mas background; any other text gets the right margin and the
     * button_background_modo_qr background.
     */
    private static final String BOTON_MODO_TEXT = "modo_logo_nuevo";

    /**
     * Text size in scaled pixels applied to every button, whatever the style says.
     */
    protected static final float BUTTON_TEXT_SIZE_SP = 15f;

    /**
     * Pixel dimensions filled once by initializeDimensionValues and reused by later calls; they
     * stay zero until componentFactory has run at least once.
     */
    private int mIconHeightUpOrDown;
    private int mIconHeight;
    private int mPaddingHorizontal;
    protected int mButtonLeftRightMargin;
    protected int mMinWidthForTablet;

    /**
     * Minimum width in dp for non-smartphone devices, converted to pixels into mMinWidthForTablet.
     */
    private int MIN_WIDTH_TABLET = 380;

    /**
     * True until the first call to initializeDimensionValues; after that, dimensions read from the
     * first Context's resources are kept for the life of this factory.
     */
    private Boolean mDimensionValuesNotInitialized = true;

    @Override
    public BBViewComponent componentFactory(Context context, Component component, ScreenTree screenTree, UIStyle style) {

        // Must run before the cached dimension fields are read below, since they are zero until
        // then.
        initializeDimensionValues(context);

        Buttom buttomStyle = this.getButtom(style);

        BBButton btn;
        // A zero counter gives a plain button; any other value, including a negative one, gives a
        // badged button showing that count.
        if (component.getCounter() == 0) {
            btn = new BBButton(context);
        } else {
            btn = new BBBadgedButton(context);
            ((BBBadgedButton) btn).setCountText(component.getCounter());
        }

        btn.setClickable(true);
        btn.setComponent(component);

        // On tablets the style width is raised to at least the minimum; for example, a 300 px
        // style width on a 1.5 density tablet becomes max(300, 570) = 570 px.
        int width = getDpLayoutParam(context, buttomStyle.getWidth());
        if(!AndroidUtil.isSmartphone(context)){
            width = Math.max(width, mMinWidthForTablet);
        }
        // Height is fixed at 80 dp whatever the style height is; at density 2.0 that is 160 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
                context.getResources().getDisplayMetrics())) ;

        getDpLayoutParam(context, buttomStyle.getHeight());

        // Style padding is in dp and is converted to pixels here; configureIcon replaces it when
        // an icon is present.
        btn.setPadding((int) AndroidUtil.scaleDip(buttomStyle.getPaddingLeft(), context), (int) AndroidUtil.scaleDip(buttomStyle.getPaddingTop(), context),
                (int) AndroidUtil.scaleDip(buttomStyle.getPaddingRight(), context), (int) AndroidUtil.scaleDip(buttomStyle.getPaddingBottom(), context));

        String text = component.getText();
        // A null text leaves the button text empty, which never equals BOTON_MODO_TEXT, so such a
        // button takes the right margin and the alternate background.
        if (text != null) {
            btn.setText(text);
        }

        if (!StringUtil.isEmptyString(component.getmContentDescription())){
            btn.setContentDescription(component.getmContentDescription());
        }

        int buttonMargins = mButtonLeftRightMargin;
        int left = 0;
        int right = 0;

        // Only one side gets a margin: the matching button is spaced on its left and every other
        // button on its right, so no button here has margins on both sides.
        if(btn.getText().equals(BOTON_MODO_TEXT)) {
            left = buttonMargins;
            layoutParams.setMargins(left, 0, right, 0);
        }else{
            right = buttonMargins;
            layoutParams.setMargins(left, 0, right, 0);
        }

        btn.setLayoutParams(layoutParams);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, BUTTON_TEXT_SIZE_SP);

        // define textcolor do botão (default color se não recebido).
        if (component.getTextColor() != null && component.getTextColor().length() > 0) {
            btn.setTextColor(AndroidUtil.parseColor(component.getTextColor()));
        } else {
            btn.setTextColor(context.getResources().getColor(R.color.button_default_text_color));
        }

        // define o background do botão principal (drawable ou gradient) em função
        // do estado do botão (pressionado ou não).

        int backgroundPressedResID = R.drawable.button_background_pressed;

        // The gradient pressed drawable is kept only when a gradient is given; otherwise the flat
        // pressed drawable is used.
        if (component.getGradient() == null) {
            backgroundPressedResID = R.drawable.button_background_pressed_flat;
        }

        LayerDrawable btnBackground = null;

        if(btn.getText().equals(BOTON_MODO_TEXT)){
            // mutate() gives this button its own drawable state, so recoloring the layers below
            // does not change other views loaded from the same resource.
            btnBackground = (LayerDrawable) context.getResources().getDrawable(R.drawable.button_background_modo_mas, null).mutate();
        }else{
            btnBackground = (LayerDrawable) context.getResources().getDrawable(R.drawable.button_background_modo_qr, null).mutate();
        }

        LayerDrawable btnBackgroundPressed = (LayerDrawable) context.getResources().getDrawable(backgroundPressedResID, null);
        // The text is cleared only after it has chosen the margin and background; from here on the
        // button has no text, and configureIcon builds its spannable around an empty string.
        btn.setText("");

        try {

            if (component.getGradient() != null) {

                // Layer item2 takes the gradient, and item1 is set to gray, only when item2 is
                // found.
                GradientDrawable gradientDrawable = (GradientDrawable) btnBackground.findDrawableByLayerId(R.id.button_background_item2);

                if(gradientDrawable != null) {
                    gradientDrawable.setColors(new int[]{Color.parseColor(component.getGradient().getColorA()), Color.parseColor(component.getGradient().getColorB())});
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    // Alpha is a fraction scaled to 0..255 and truncated; 0.5 gives 127.
                    gradientDrawable.setAlpha((int) (component.getGradient().getAlpha() * 255));
                    GradientDrawable gradientDrawable2 = (GradientDrawable) btnBackground.findDrawableByLayerId(R.id.button_background_item1);
                    gradientDrawable2.setColor(Color.GRAY);
                }

            } else if (!AndroidUtil.stringIsNullOrEmpty(component.getColor())) {
                ((GradientDrawable) btnBackground.findDrawableByLayerId(R.id.button_background_item2))
                        .setColor(Color.parseColor(component.getColor()));
            }
        } catch (Exception e) {
            // A malformed color string or a layer that is not a GradientDrawable ends up here; the
            // error is logged, and the button keeps whatever colors were set before the failure.
            BBLog.e(TAG,"Error al parsear el gradiente o color de fondo del boton.", e);
        }

        // define a imagem de fundo e imagem de fundo quando
        // pressionado no botão.
        btn.setBackground(btnBackground);

        // Both drawables are handed to the button for its normal and pressed states.
        btn.setNormalBackground(btnBackground);
        btn.setPressedBackground(btnBackgroundPressed);

        // The form validator is attached only when the component asks for validation, while
        // handleValidation below runs for every button.
        if (component.isExecuteValidation()) {
            btn.setScreenFormValidator(screenTree.getScreenFormValidator());
        }

        // The icon is added only for a non-empty Base64 string.
        if (!StringUtil.isEmptyString(component.getIcon())) {
            this.configureIcon(context, btn, component);
        }

        // Any exception from setAllCaps is ignored so that the button is still returned.
        try {
            btn.setAllCaps(false);
        } catch (Exception e) {
            // nada fazer
        }
        btn.requestLayout();

        BBViewComponentFactoryUtil.handleValidation(component, screenTree.getScreenFormValidator(), btn, context);

        return btn;
    }

    /**
     * Replaces the button text with a spannable that holds the icon as an ImageSpan over one
     * placeholder character, placed by iconPosition. Side positions add three spaces: the icon
     * covers one and the other two remain as a gap. ACIMA and ABAIXO use a newline to stack the
     * icon and the text, CENTRO keeps only the icon, and any other position behaves like ESQUERDA.
     * Here the text is already empty, so ESQUERDA yields just "   " with the icon on index 0.
     */
    protected void configureIcon(Context context, BBButton btn, Component component) {

        IconPosition iconPosition = component.getIconPosition();
        ImageSpan imageSpan = getImageSpan(context, component);
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        // Define uma margem lateral
        btn.setPadding(mPaddingHorizontal, 0, mPaddingHorizontal, 0);

        // Clears any transformation method so the spannable is displayed as built, including its
        // icon span.
        btn.setTransformationMethod(null);

        // Centering keeps the icon and text aligned, and matters most for the stacked layouts,
        // where they sit on separate lines.
        btn.setGravity(Gravity.CENTER);
        switch (iconPosition) {
            case ESQUERDA:
                spannable.append("   ");
                spannable.append(btn.getText());
                spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case DIREITA:
                // The span covers only the last of the three trailing spaces.
                spannable.append(btn.getText()).append("   ");
                spannable
                        .setSpan(imageSpan, spannable.length() - 1, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case ACIMA:
                // The space before the newline carries the icon, putting it on a line above the
                // text.
                spannable.append(" \n");
                spannable.append(btn.getText());
                spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case ABAIXO:
                spannable.append(btn.getText()).append("\n ");
                spannable
                        .setSpan(imageSpan, spannable.length() - 1, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case CENTRO:
                // The button text is not appended, so only the icon is shown.
                spannable.append(" ");
                spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            default:
                spannable.append("   ");
                spannable.append(btn.getText());
                spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
        btn.setText(spannable);
    }

    /**
     * Decodes the Base64 icon to a bitmap at the height chosen by getIconHeight; left and right
     * icons get a CenteredImageSpan, and every other position gets a plain ImageSpan.
     */
    private ImageSpan getImageSpan(Context context, Component component) {

        Bitmap bitmap = GraphicsUtil.convertBase64ToBitmapSwipe(component.getIcon(),
                getIconHeight(context, component.getIconPosition()));

        ImageSpan imageSpan;
        if (component.getIconPosition().equals(IconPosition.ESQUERDA)
                || component.getIconPosition().equals(IconPosition.DIREITA)) {
            imageSpan = new CenteredImageSpan(context, bitmap);
        } else {
            imageSpan = new ImageSpan(context, bitmap);
        }
        return imageSpan;
    }

    /**
     * Resgata a altura correspondente a exibição do icone baseado na sua posicao.
     *
     * @param iconPosition
     * @return int - valor da altura
     */
    private int getIconHeight(Context context, IconPosition iconPosition) {

        // Stacked positions use the small icon height; all others use mIconHeight.
        if ((iconPosition.equals(IconPosition.ACIMA)) || (iconPosition.equals(IconPosition.ABAIXO))) {
            return mIconHeightUpOrDown;
        }

        return mIconHeight;
    }

    /**
     * Reads every cached dimension in one pass, guarded by the flag so that later calls skip the
     * resource lookups.
     */
    protected void initializeDimensionValues(Context context){
        if(mDimensionValuesNotInitialized) {
            mIconHeightUpOrDown = context.getResources().getDimensionPixelSize(R.dimen.botao_icone_altura_pequeno);
            // A fixed 280 px, not scaled by density, used as the bitmap height for left, right,
            // center and default icons.
            mIconHeight = 280;
            mButtonLeftRightMargin = context.getResources().getDimensionPixelSize(R.dimen.button_margin);
            mMinWidthForTablet = (int) AndroidUtil.convertDipToPixel(MIN_WIDTH_TABLET, context);
            // Doubled horizontal padding, applied on both sides when an icon is present.
            mPaddingHorizontal = (context.getResources().getDimensionPixelSize(R.dimen.botao_padding_horizontal)) * 2;
            mDimensionValuesNotInitialized = false;
        }
    }
}
