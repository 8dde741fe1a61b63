/*
 * Builds a BBButton (or a BBBadgedButton when the component carries a counter) from a parsed
 * Component and the global button style. componentFactory first caches pixel dimensions from
 * resources, then sets size, margins, padding, text, colours and backgrounds, wires the form
 * validator, and finally lets configureIcon replace the text with a span that places a base64 icon
 * around it. The icon helpers depend on the cached heights and padding, so
 * initializeDimensionValues must have run before them; componentFactory guarantees this by calling
 * it first.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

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

public class BBButtonFactory extends AbstractComponentRendererFactory{

	private static final String TAG = "BBButtonFactory";

	protected static final float BUTTON_TEXT_SIZE_SP = 15;
	/**
	 * Minimum button width on non-smartphone devices in pixels, derived from MIN_WIDTH_TABLET in
	 * initializeDimensionValues.
	 */
	protected int mMinWidthForTablet;	
	private int MIN_WIDTH_TABLET = 380;	
	private int mPaddingHorizontal;
	private int mIconHeightUpOrDown;
	private int mIconHeight;
	protected int mButtonLeftRightMargin;
	
	/**
	 * Guards initializeDimensionValues so resource dimensions are read only once per factory
	 * instance.
	 */
	private Boolean mDimensionValuesNotInitialized = true;
	
	@Override
	public BBViewComponent componentFactory(Context context, Component component, ScreenTree screenTree, UIStyle globalStyle) {
		// Must run first: the width, margins and icon sizes below read the cached fields.
		initializeDimensionValues(context);
		// buttonStyle is dereferenced without a null check below, so globalStyle must resolve to a
		// Buttom.
		Buttom buttonStyle = getButtom(globalStyle);
		BBButton button = null;
		// A counter of zero gives a plain button; any other value gives a badged button showing
		// that count.
		if(component.getCounter() == 0){
			button = new BBButton(context);
		} else {
			button = new BBBadgedButton(context);
			((BBBadgedButton)button).setCountText(component.getCounter());
		}
		
		button.setClickable(true);
		button.setComponent(component);

		int width = getDpLayoutParam(context, buttonStyle.getWidth());
		
		// MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so on tablets Math.max replaces
		// them with the minimum width; for example WRAP_CONTENT becomes 380 dp in pixels.
		if (!AndroidUtil.isSmartphone(context) ) {
			width = Math.max(width, mMinWidthForTablet);
		}
		// Height is fixed at 47 dp converted to pixels, regardless of the style.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47, context.getResources().getDisplayMetrics()));
		param.setMargins(mButtonLeftRightMargin, 0, mButtonLeftRightMargin, 0);
		
		button.setLayoutParams(param);

		button.setPadding((int)AndroidUtil.scaleDip(buttonStyle.getPaddingLeft(), context),
				(int)AndroidUtil.scaleDip(buttonStyle.getPaddingTop(), context), 
				(int)AndroidUtil.scaleDip(buttonStyle.getPaddingRight(), context), 
				(int)AndroidUtil.scaleDip(buttonStyle.getPaddingBottom(), context));
				
		String text = component.getText();
		if (text != null) {
			button.setText(text);
		}
		
		if(!StringUtil.isEmptyString(component.getmContentDescription())){
			button.setContentDescription(component.getmContentDescription());
		}
		
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, BUTTON_TEXT_SIZE_SP);

		if(!StringUtil.isEmptyString(component.getTextColor())) {
			button.setTextColor(AndroidUtil.parseColor(component.getTextColor()));
		} else {
			button.setTextColor(context.getResources().getColor(R.color.button_default_text_color));
		}
		
		// Pressed state uses the gradient artwork when a gradient is present and the flat one
		// otherwise.
		int nButtonColorFile = R.drawable.button_background_pressed;
		if(component.getGradient() == null)
			nButtonColorFile = R.drawable.button_background_pressed_flat;
		
		// mutate() gives these drawables their own state, so recolouring layers below does not
		// alter other buttons inflated from the same resources.
		LayerDrawable ldWhite = (LayerDrawable) 
				ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_background_white, null).mutate();
		LayerDrawable ldNormal = (LayerDrawable) 
				ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_background, null).mutate();
		LayerDrawable ldPressed = (LayerDrawable) 
				ResourcesCompat.getDrawable(context.getResources(),nButtonColorFile, null);
        
		try 
        {
	        // Background choice: a gradient wins, else a solid colour, else the unmodified white
	        // background.
	        if(component.getGradient() != null )
	        {
	        	GradientDrawable gradientDrawable = (GradientDrawable)ldNormal.findDrawableByLayerId(R.id.button_background_item2);
	        	gradientDrawable.setColors(new int[]{Color.parseColor(component.getGradient().getColorA()), 
	        										Color.parseColor(component.getGradient().getColorB())});
	        	gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
	        	// Alpha is a fraction, so 0.5 becomes (int) 127.5 = 127.
	        	gradientDrawable.setAlpha((int)(255 * component.getGradient().getAlpha()));
	        	
	        	//Find a shape drawable of item1 and set the transparent colour
	           	((GradientDrawable)ldNormal.findDrawableByLayerId(R.id.button_background_item1)).setColor(Color.TRANSPARENT);
	            		           	
				button.setBackground(ldNormal);
				button.setNormalBackground(ldNormal);
	        }
	        else if(!AndroidUtil.stringIsNullOrEmpty(component.getColor()))
	        {
	        	//Find a shape of item2 and set the color received		        
		        ((GradientDrawable)ldWhite.findDrawableByLayerId(R.id.button_background_item2)).setColor(Color.parseColor(component.getColor()));

				button.setBackground(ldWhite);
				button.setNormalBackground(ldWhite);
	        }
	        else if(AndroidUtil.stringIsNullOrEmpty(component.getColor()))
	        {
	        	// Reloaded without mutate because no layer is recoloured in this branch.
	        	ldWhite = (LayerDrawable) ResourcesCompat.getDrawable(context.getResources(),R.drawable.button_background_white, null);
				button.setBackground(ldWhite);
				button.setNormalBackground(ldWhite);
	        }
        }
        catch (Exception e)
        {
        	// A colour string that Color.parseColor rejects ends up here; the background stays as
        	// set before and the pressed state is still applied below.
        	BBLog.e(TAG, "Error al parsear el gradiente o color de fondo del boton.", e);
        }
		
		// The pressed drawable is set whatever happened in the background selection above.
		button.setPressedBackground(ldPressed);
		if(component.isExecuteValidation()) {
			button.setScreenFormValidator(screenTree.getScreenFormValidator());
		}

		// Runs after setText so configureIcon can wrap the text already on the button.
		if(!StringUtil.isEmptyString(component.getIcon())) {
			// Altera a configuracao do botao existente para ter um icone.
			configureIcon(context, button, component);
		}
		
		try {
			button.setAllCaps(false);
		} catch(Exception e) {}
		button.requestLayout();

		BBViewComponentFactoryUtil.handleValidation(component, screenTree.getScreenFormValidator(), button, context);
		
		return button;
	}
	
	/**
	 * Rebuilds the button text as a span with the icon as its own character, positioned by the
	 * component's IconPosition; horizontal padding is reset to the cached value and the
	 * transformation method cleared so the spanned text is shown as built.
	 */
	protected void configureIcon(Context context, BBButton button, Component component) {
		IconPosition iconPosition = component.getIconPosition();
		ImageSpan span = getImageSpan(context, component);
		int start = 0;
		int end = 1;
		SpannableStringBuilder builder = new SpannableStringBuilder();
		
		button.setPadding(mPaddingHorizontal, 0, mPaddingHorizontal, 0);
		button.setTransformationMethod(null);
		button.setGravity(Gravity.CENTER);
		
		switch (iconPosition) {
		// Three spaces then the text; the icon replaces the first space, leaving two as a gap.
		case ESQUERDA:
			builder.append("   ").append(button.getText())
				.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case DIREITA:
			// The icon replaces the last of the three trailing spaces.
			builder.append(button.getText()).append("   ")
				.setSpan(span, builder.length()-1, builder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
			break;
		case ACIMA:
			// The icon takes the first line's single space, and the text moves to the next line.
			builder.append(" \n").append(button.getText())
				.setSpan(span, start, end, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
			break;
		case ABAIXO:
			// The newline pushes the icon to its own line below the text.
			builder.append(button.getText()).append("\n ")
				.setSpan(span, builder.length()-1, builder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
			break;
		case CENTRO:
			// Only the icon is shown; the button text is dropped.
			builder.append(" ")
				.setSpan(span, start, end, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
			break;
		// Any other position is laid out like ESQUERDA.
		default:
			builder.append("   ").append(button.getText())
				.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		}
				
		button.setText(builder);
	}
	

	/**
	 * Decodes the base64 icon scaled to the height chosen by position; left and right icons use
	 * CenteredImageSpan so they sit level with a single text line, while above, below and centre
	 * use a plain ImageSpan.
	 */
	private ImageSpan getImageSpan(Context context, Component component) {
		int height = getIconHeight(context, component.getIconPosition());
		
		Bitmap bitmap = GraphicsUtil.convertBase64ToBitmapSwipe(component.getIcon(),height);
		ImageSpan span;
		if(component.getIconPosition().equals(IconPosition.ESQUERDA) 
			|| component.getIconPosition().equals(IconPosition.DIREITA)) {
			span = new CenteredImageSpan(context, bitmap);
		} else {
			span = new ImageSpan(context, bitmap);
		}
		
		
		return span;
	}
	
	/**
	 * Above or below icons use the smaller cached height; every other position uses the default
	 * height.
	 */
	private int getIconHeight(Context context, IconPosition iconPosition) {
		if(iconPosition.equals(IconPosition.ACIMA) || iconPosition.equals(IconPosition.ABAIXO)) {
			return mIconHeightUpOrDown;
		} 
		
		return mIconHeight;
	}
	
	protected void initializeDimensionValues(Context context) {
		if(mDimensionValuesNotInitialized) {
			mIconHeightUpOrDown = context.getResources().getDimensionPixelSize(R.dimen.botao_icone_altura_pequeno);
			mIconHeight = context.getResources().getDimensionPixelSize(R.dimen.botao_icone_altura_padrao);
			mButtonLeftRightMargin =  context.getResources().getDimensionPixelSize(R.dimen.button_margin);
			mMinWidthForTablet  = (int) AndroidUtil.convertDipToPixel(MIN_WIDTH_TABLET, context);
			// The padding resource is doubled before being cached.
			mPaddingHorizontal = context.getResources().getDimensionPixelSize(R.dimen.botao_padding_horizontal)*2;
			
			mDimensionValuesNotInitialized = false;
		}
	}
}
