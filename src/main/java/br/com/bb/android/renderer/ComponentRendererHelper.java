/*
 * Places a rendered component into its row layout during screen rendering.
 * configNewComponentInstance picks the placement: debit or credit text goes through
 * configureIndicator, other text gets its own wrapper row, image icons with caption text go
 * through configureIconContainer, and anything not yet placed is added directly. After placing it,
 * the method sets gravity and layout params for buttons and monospace text. The other static
 * helpers build separator lines, right-align a line whose second child is a switch, and test
 * whether a cell's first component is a division or a card.
 */
package br.com.bb.android.renderer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import br.com.bb.android.R;
import br.com.bb.android.components.BBImageView;
import br.com.bb.android.components.BBLinearLayout;
import br.com.bb.android.components.BBSwitch;
import br.com.bb.android.components.BBTextFormat;
import br.com.bb.android.components.BBTextView;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ComponentType;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.components.factory.BBImageViewFactory;
import br.com.bb.android.components.factory.BBLinearLayoutFactory;
import br.com.bb.android.components.factory.BBTextViewFactory;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Cell;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Session;
import br.com.bb.android.parser.layout.Form;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

final class ComponentRendererHelper {

	/**
	 * Log tag used by adaptLayoutByChildType.
	 */
	private static final String TAG = ComponentRendererHelper.class.getName();
	
	private ComponentRendererHelper() {

	}

	/**
	 * Does nothing for a null instance. componentIncluded records whether a branch already
	 * attached the view, so the fallback below adds it only once. viewForModify receives the view,
	 * and line is the enclosing row that monospace text stretches and centers.
	 */
	public static void configNewComponentInstance(Context context, ScreenTree screenTree, Form form, BBLinearLayout viewForModify, BBLinearLayout line, BBViewComponent componentInstance, Session session) {		
		if (componentInstance != null) {
			// An instance with no parsed component is treated as not a button.
			boolean isButton = componentInstance.getComponent() != null ? ComponentType.isButton(componentInstance.getComponent().getType()) : false;
			boolean componentIncluded = false;
			
			if (componentInstance instanceof BBTextView) {
				BBTextView text = (BBTextView) componentInstance;
				// In a segmented session the text takes the font color set on the form's session,
				// parsed as an Android color string.
				if (session.isSegmented()) {
					text.setTextColor(Color.parseColor(form.getSession().getFontColor()));
				}
				componentIncluded = configureIndicator(context, screenTree, form, viewForModify, text);
				
				if (!componentIncluded) {
					// Leaves 3dp on the right, the same spacing configureIndicator gives indicator
					// text.
					text.setPadding(0, 0, (int) AndroidUtil.scaleDip(3, context), 0);
										
					/* Esse LinearLayout Extra parece redundante, mas eh
					 * necessario na hora em que o layout muda para WRAP_CONTENT
					 * a gravity deve ser no LinearLayout extra
					 */ 
					BBLinearLayout auxLine = new BBLinearLayout(context);
					auxLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					// The wrapper copies the text's own horizontal gravity, so its alignment holds
					// when the text shrinks to its content width.
					auxLine.setGravity(Gravity.CENTER_VERTICAL | text.getGravity());					
					auxLine.setOrientation(LinearLayout.HORIZONTAL);					
					auxLine.addView(text);					
					viewForModify.addView(auxLine);
					componentIncluded = true;
				}
				
			} else if (componentInstance instanceof BBSwitch && ((BBSwitch) componentInstance).hasInformationText()) {
				// A switch with information text skips the special wrappers and is added directly
				// by the fallback below.
				componentIncluded = false;
			} else if (componentInstance.getComponent() != null && ComponentType.isImageIcon(componentInstance.getComponent().getType()) && 
						!StringUtil.isEmptyString(componentInstance.getComponent().getText())) {
						// Only image icons that carry caption text get the framed container; other
						// images fall through to the direct add.
						componentIncluded = configureIconContainer(context, (BBImageView)componentInstance, viewForModify);				
			}
			
			if (!componentIncluded) {
				View component = (View) componentInstance;

				// Android throws IllegalStateException when a view that already has a parent is
				// added again, so a view attached elsewhere is left where it is.
				if (component.getParent() == null) {
					viewForModify.addView(component);
				}
			}
			
			// Buttons center within the row. Monospace text instead stretches both the row and its
			// parent line to fill the space and centers the line.
			if (isButton) {
				viewForModify.setGravity(Gravity.CENTER);
			} else if (componentInstance.getComponent() != null  && BBTextFormat.isMonospace(componentInstance.getComponent().getFormat())) {
				viewForModify.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				line.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				line.setGravity(Gravity.CENTER);
			}
		}
	}
	
	/**
	 * Returns true only for debit or credit indicator text. It wraps the text and a placeholder
	 * image in a right-aligned, vertically centered row and appends that row to viewForModify. For
	 * any other text nothing is added and false is returned.
	 */
	public static boolean configureIndicator(Context context, ScreenTree screenTree, Form form, BBLinearLayout viewForModify, BBTextView text) {
		boolean componentIncluded = false;
		if (text.isDebitIndicator() || text.isCreditIndicator() ) {
			
			text.setPadding(0, 0, (int) AndroidUtil.scaleDip(3, context), 0);
			
			BBImageView imageIndicatorView = buildImageViewIndicator(context, screenTree, form, text);
			
			// Esse LinearLayout Extra parece redundante, mas eh
			// necessario na hora em que o layout muda para WRAP_CONTENT
			// a gravity deve ser no LinearLayout extra
			 
			BBLinearLayout auxLine = new BBLinearLayout(context);
			
			auxLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			auxLine.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			auxLine.setOrientation(LinearLayout.HORIZONTAL);
			
			auxLine.addView(text);
			auxLine.addView(imageIndicatorView);
				
			viewForModify.addView(auxLine);
			componentIncluded = true;
		}
		
		return componentIncluded;
	}
	
	/**
	 * Builds the image from an empty Component via the image factory and hides it with INVISIBLE,
	 * which still reserves its layout space beside the indicator text.
	 */
	public static BBImageView buildImageViewIndicator(Context context, ScreenTree screenTree, Form form, BBTextView text) {
		Component component = new Component();
		BBImageView imageView = (BBImageView) new BBImageViewFactory().componentFactory(context, component, screenTree, form);
		imageView.setVisibility(View.INVISIBLE);
		return imageView; 
	}
	
	/**
	 * Builds a framed block for an icon with a caption. An outer vertical container with 8dp
	 * margins and a translucent gray background holds the image in a full-width row. Below it sits
	 * the caption, bottom-centered with 8dp bottom padding. The caption comes from the image's
	 * component text, so getComponent must be non-null. The method always returns true.
	 */
	public static boolean configureIconContainer(Context context, BBImageView text, BBLinearLayout viewForModify) {
		boolean componentIncluded;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParams.setMargins((int) AndroidUtil.scaleDip(8, context),(int) AndroidUtil.scaleDip(8, context), (int) AndroidUtil.scaleDip(8, context), (int) AndroidUtil.scaleDip(8, context) );
		
		BBLinearLayout containner = new BBLinearLayoutFactory().componentFactoryVerticalContainer(context, layoutParams);
		// In Color.parseColor's #AARRGGBB form the leading 80 is the alpha, so the gray is about
		// half transparent.
		containner.setBackgroundColor(Color.parseColor("#80eeeeee"));
				
		BBLinearLayout auxLine = new BBLinearLayoutFactory().componentFactoryVerticalContainer(context, 
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		auxLine.addView(text);
		
		BBLinearLayout auxLine2 = new BBLinearLayoutFactory().componentFactoryVerticalContainer(context, 
				new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		
		auxLine2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		auxLine2.setPadding(0, 0, 0, (int) AndroidUtil.scaleDip(8, context));

		BBTextView textView = new BBTextViewFactory().componentFactory(context, text.getComponent().getText());
		auxLine2.addView(textView);
		
		containner.addView(auxLine);					
		containner.addView(auxLine2);
		
		viewForModify.addView(containner);
		componentIncluded = true;
		return componentIncluded;
	}
	
	/**
	 * When the line's second child is a switch, widens the line to its parent, keeps its current
	 * height and pushes content right. A line with no layout params makes lp.height throw. That
	 * exception is caught and logged, and the line is left unchanged.
	 */
	public static void adaptLayoutByChildType(BBLinearLayout line) {
		if (line.getChildCount() > 1 && line.getChildAt(1) instanceof BBSwitch) {
			try {
				LayoutParams lp = line.getLayoutParams();
				line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, lp.height));
				line.setGravity(Gravity.RIGHT);
			} catch (Exception e) {
				BBLog.e(TAG, "adaptLayoutByChildType(BBLinearLayout)", e);
			}
		}
	}

	/**
	 * Gives the line a bottom margin of three times the separator dimension; the cast truncates
	 * before multiplying, so 2.5px yields 6. Only cells that ask for a drawn line get the padding
	 * and background color.
	 */
	public static BBLinearLayout createSeparator(Context context, Form form, Cell cell) {
		BBLinearLayout line = new BBLinearLayout(context);
		LinearLayout.LayoutParams linestyle = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		linestyle.setMargins(0, 0, 0, (int) context.getResources().getDimension(R.dimen.padding_line_separator)*3);
		line.setLayoutParams(linestyle);
		
		if (cell.isDrawLine()) {
			int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_line_separator);
			line.setPadding(padding, padding, padding, padding);
			line.setBackgroundColor(context.getResources().getColor(R.color.cell_line_separator_bg));
		}
		
		return line;
	}
	
	/**
	 * Looks only at the first component: true when it is a division, false for a null cell or one
	 * with no components. containCards applies the same rule to cards.
	 */
	public static boolean containDivisions(Cell cell) {
		return cell != null && !cell.getComponents().isEmpty() && ComponentType.isDivision( cell.getComponents().get(0).getType());
	}
	
	public static boolean containCards(Cell cell) {
		return cell != null && !cell.getComponents().isEmpty() && ComponentType.isCard(cell.getComponents().get(0).getType());
	}

}
