/*
 * Creates BBTextView instances. The main componentFactory applies a Component's line spacing,
 * size, colour, truncation and alignment, then takes either a monospace path or a styled path, and
 * finally sets an accessibility description. Further builders make screen titles, HTML text views,
 * and information labels for edit texts and spinners. Most builders take typeface, colour, size
 * and padding from the matching style object.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import br.com.bb.android.components.BBBaseSpinner;
import br.com.bb.android.components.BBEditText;
import br.com.bb.android.components.BBTextFormat;
import br.com.bb.android.components.BBTextView;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.parser.Size;
import br.com.bb.android.parser.layout.InformationText;
import br.com.bb.android.parser.layout.Text;
import br.com.bb.android.parser.layout.Title;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.ComponentFactoryUtils;
import br.com.bb.android.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class BBTextViewFactory extends AbstractComponentRendererFactory{
    
    private static final String TAG = BBTextViewFactory.class.getSimpleName();
    /**
     * Maps the three alignment keywords the component may carry to Gravity constants for
     * setGravity.
     */
    private Map<String, Integer> mTextAlignment = new HashMap<String, Integer>();

    public BBTextViewFactory(){
        mTextAlignment.put("ESQUERDA", Gravity.LEFT);
        mTextAlignment.put("DIREITA", Gravity.RIGHT);
        mTextAlignment.put("CENTRO", Gravity.CENTER);
    }
    
    @Override
    public BBTextView componentFactory(Context context, Component component, ScreenTree screenTree, UIStyle style)
    {
        Text textStyle = getText(style);
        BBTextView textView = new BBTextView(context);
        textView.setComponent(component);

        // Line spacing changes only when interLineado is set to something other than NORMAL. The
        // multiplier comes from getLineSpacingValue, with a 0.01f extra.
        if (!StringUtil.isEmptyString(component.getInterLineado()) && !isNormalLineSpacing(component)) {
            textView.setLineSpacing(0.01f, getLineSpacingValue(component));
        }

        // An explicit size from BBTextViewSizeFactory takes precedence over the style; null means
        // the style's font size is used in SP.
        String size = BBTextViewSizeFactory.getSize(component, context);
        if (size == null) {
            textView.setTextSize(AndroidUtil.getSizeAsFloatSP(textStyle.getFontSize(), context));
        } else {
            textView.setTextSize(AndroidUtil.getSizeAsFloat(size));
        }

        textView.setStyle(component.getStyle());
        
        fillColor(component, textView);
        handleEllipsis(component, textView);
        
        String textAlign = component.getTextAlign();
        if (textAlign != null){
            textView.setGravity(mTextAlignment.get(textAlign));
        }
            
        // The monospace path overrides alignment with CENTER and sets a fixed background and
        // padding: 16dp left and top, 8dp right and bottom. It also uses a 9dip text size unless
        // an explicit size was found, and appends a dash line to the text.
        if (BBTextFormat.isMonospace(component.getFormat())) {
            textView.setTypeface(Typeface.MONOSPACE);
            textView.setBackgroundColor(Color.parseColor("#ffffb9"));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(((int) AndroidUtil.scaleDip(16, context)), ((int) AndroidUtil.scaleDip(16, context)),
                    (int) AndroidUtil.scaleDip(8, context), (int) AndroidUtil.scaleDip(8, context));
            textView.setSingleLine(false);
            if (size == null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            } else {
                textView.setTextSize(AndroidUtil.getSizeAsFloat(size));
            }

            // Appends one dash per character before the first newline. For example, "AB\nCD" has
            // its newline at index 2, giving "AB\nCD--". Text with no newline gives index -1 and
            // adds nothing.
            StringBuilder finalLine = buildFinalLine(component);
            textView.setBBText(component.getText() + finalLine.toString());
        } else {
            // The styled path takes typeface and padding from the style and uses weight 1 in a
            // LinearLayout, so the view shares leftover width.
            textView.setTypeface(getTypeface(context, textStyle.getFontType()), getStyle(textStyle.getFontStyle()));
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            textView.setPadding(
                    (int) AndroidUtil.scaleDip(textStyle.getPaddingLeft(), context),
                    (int) AndroidUtil.scaleDip(textStyle.getPaddingTop(), context),
                    (int) AndroidUtil.scaleDip(textStyle.getPaddingRight(), context),
                    (int) AndroidUtil.scaleDip(textStyle.getPaddingBottom(), context));
            // The text is set only when it is non-empty.
            if (!StringUtil.isEmptyString(component.getText())) {
                textView.setBBText(component.getText());
            }
        }
        
        // The description is derived from the text. Any failure is logged and ignored so the view
        // is still returned.
        try {
            textView.setContentDescription(ComponentFactoryUtils.getContenDescriptionByText(component.getText()));
        } catch (Exception e) {
            BBLog.w(TAG, "Error en setContentDescription: " + BBTextView.class);
        }
        
        // An explicit description replaces the derived one, after removing anything between < and
        // >. For example, "<b>Total</b>" becomes "Total".
        if( component.getmContentDescription()!= null){
            textView.setContentDescription(component.getmContentDescription().replaceAll("\\<[^>]*>", ""));
        }
        
        return textView;
    }
    
    /**
     * Maps interLineado to a line-spacing multiplier: large 1.4, small 0.8, very large 2, very
     * small 0.6. NORMAL or an unrecognised value gives 1.
     */
    private float getLineSpacingValue(Component component) {
        String interLine = component.getInterLineado();
        if ("NORMAL".equals(interLine)) {
            return 1;
        } else if (Size.isLarge(interLine)) {
            return 1.4f;
        } else if (Size.isSmall(interLine)) {
            return 0.8f;
        } else if (Size.isVeryLarge(interLine)) {
            return 2f;
        } else if (Size.isVerySmall(interLine)) {
            return 0.6f;
        } else {
            return 1;
        }
    }

    /**
     * Empty or NORMAL counts as normal spacing, which makes componentFactory leave spacing
     * untouched.
     */
    private boolean isNormalLineSpacing(Component component) {
        String interLine = component.getInterLineado();
        return StringUtil.isEmptyString(interLine) || "NORMAL".equals(interLine);
    }
    
    /**
     * A null truncateText counts as false. When it is true, the text is limited to one line with
     * an ellipsis at the end.
     */
    private void handleEllipsis(Component component, BBTextView textView) {
        if (component.getTruncateText() != null && component.getTruncateText()) {
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setSingleLine();
        }
    }
    
    private StringBuilder buildFinalLine( Component component) {
        int index = component.getText().indexOf("\n");
        StringBuilder finalLine = new StringBuilder();
        for (int i = 0; i < index; i++) {
            finalLine.append("-");
        }
        return finalLine;
    }
    
    /**
     * The title size is an integer in SP, and Color.parseColor throws on an unparseable colour
     * string. The title spans the FrameLayout's width and is aligned left and vertically centred.
     */
    public BBTextView componentScreenTitleFactory(Context context, Screen screen, Title title) {
        BBTextView textView = new BBTextView(context);
        textView.setTypeface(getTypeface(context, title.getFontType()), getStyle(title.getFontStyle()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AndroidUtil.getSizeAsInt(title.getFontSize()));
        textView.setTextColor(Color.parseColor(title.getFontColor()));
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setText(screen.getTitle());
        
        return textView;
    }
    
    /**
     * Uses Roboto Regular. A null text is logged and shown as an empty string; any other text is
     * rendered as HTML through Html.fromHtml.
     */
    public BBTextView componentFactory(Context context, String text)
    {
        BBTextView textView = new BBTextView(context);
        textView.setTypeface(getRobotoRegular(context));
        
        if(text == null){
            BBLog.w(TAG, "El centralizador envï¿½o un BBTextView con texto vacï¿½o (NULL).");
            textView.setText("");
        }else{
            textView.setText(Html.fromHtml(text));
        }
        
        return textView;
    }
    
    /**
     * Label for an edit text: the text is the edit text component's informationText, with font,
     * colour, size and padding taken from the InformationText style.
     */
    public BBTextView componentLabel(Context context, BBEditText view, InformationText informationText){
        BBTextView textView = new BBTextView(context);
        
        textView.setTextColor(Color.parseColor(informationText.getFontColor()));
        textView.setTypeface(getTypeface(context, informationText.getFontType()), getStyle(informationText.getFontStyle()));
        textView.setTextSize(AndroidUtil.getSizeAsFloatSP(informationText.getFontSize(), context));
        textView.setTypeface(getTypeface(context, informationText.getFontType()), getStyle(informationText.getFontStyle()));
        textView.setText(view.getComponent().getInformationText());
        textView.setPadding(
                (int) AndroidUtil.scaleDip(informationText.getPaddingLeft(), context)
                , (int) AndroidUtil.scaleDip(informationText.getPaddingTop(), context)
                , (int) AndroidUtil.scaleDip(informationText.getPaddingRight(), context)
                , (int) AndroidUtil.scaleDip(informationText.getPaddingBottom(), context));
        return textView;
    }
    
    /**
     * Label for a spinner: it is aligned right and vertically centred in a LinearLayout. Unlike
     * componentLabel, it sets no text size here.
     */
    public BBTextView componentSpinnerLabel(Context context, BBBaseSpinner view, InformationText infText) {
        BBTextView textView = new BBTextView(context);

        textView.setTypeface(getTypeface(context, infText.getFontType()), getStyle(infText.getFontStyle()));
        textView.setPadding(
                (int) AndroidUtil.scaleDip(infText.getPaddingLeft(), context)
                , (int) AndroidUtil.scaleDip(infText.getPaddingTop(), context)
                , (int) AndroidUtil.scaleDip(infText.getPaddingRight(), context)
                , (int) AndroidUtil.scaleDip(infText.getPaddingBottom(), context));
        textView.setText(view.getComponent().getInformationText());
        textView.setTextColor(Color.parseColor(infText.getFontColor()));

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(lParams);

        return textView;
    }
}
