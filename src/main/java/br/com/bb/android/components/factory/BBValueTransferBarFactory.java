/*
 * Builds a two-sided value bar: a row with a label and a masked value at each end, above a row
 * with a seek bar between a left and a right arrow icon. componentFactory calls newInstance, which
 * creates the bar and stores it in the shared field mBBValueTransferBar. handleValues then creates
 * and fills the four text views, and buildBar reads the values back from them to set the seek bar
 * range, so the text views must be filled before the bar section is configured. The finished view
 * is registered with the screen validator when the component has validations.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.bb.android.R;
import br.com.bb.android.components.BBImageView;
import br.com.bb.android.components.BBLinearLayout;
import br.com.bb.android.components.BBRelativeLayout;
import br.com.bb.android.components.BBSeekBar;
import br.com.bb.android.components.BBTextView;
import br.com.bb.android.components.BBValueTransferBar;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.RendererUtils;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Option;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.AndroidUtil;

import java.util.ArrayList;

/**
 * Factory para o valueTransferBar .
 */
public class BBValueTransferBarFactory extends AbstractComponentRendererFactory {

	public static final String TAG = BBValueTransferBarFactory.class.getSimpleName();

	/**
	 * The bar under construction. Every private helper reads and writes it, so it holds the view
	 * from the latest componentFactory call, and the helpers work only after newInstance assigns
	 * it.
	 */
	private BBValueTransferBar mBBValueTransferBar;

	@Override
	public BBViewComponent componentFactory(Context context, Component component, ScreenTree screenTree, UIStyle style) {
		if (component.getAction() == null) {
			
			// A null action is replaced by the literal "hasAction" before the bar receives the
			// component; an existing action is left unchanged.
			component.setAction("hasAction");
			
		}

		BBValueTransferBar bbValueTransferBar = newInstance(context, component);
		bbValueTransferBar.setComponent(component);
		// Registers the bar with the screen's form validator only when the component lists at
		// least one validation. A component that has only a required message is not registered
		// here.
		BBViewComponentFactoryUtil.handleValidation(component,
				screenTree.getScreenFormValidator(), bbValueTransferBar, context);
		return bbValueTransferBar;

	}

	/**
	 * Cria a nova instancia do value transfer bar com os valores e a barra.
	 * 
	 * @param context Contexto android.
	 * @param component O componente.
	 * @return Uma nova view LinearLayout.
	 * @see LinearLayout
	 */

	private BBValueTransferBar newInstance(Context context, Component component) {

		// A new bar replaces any earlier one in the field, so the helpers called below act on this
		// instance.
		mBBValueTransferBar = new BBValueTransferBar(context);

		LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mBBValueTransferBar.setLayoutParams(mainParams);
		mBBValueTransferBar.setOrientation(LinearLayout.VERTICAL);

		// Order matters: handleValues fills the value text views that buildBar, through
		// configureBarSection, parses to set the seek bar range.
		BBRelativeLayout bbRelativeLayoutValues = handleValues(context, component);
		BBLinearLayout bbLinearLayoutBar = buildBar(context, component);

		// Because of this order, the values row sits above the bar row in the vertical layout.
		mBBValueTransferBar.addView(bbRelativeLayoutValues);

		mBBValueTransferBar.addView(bbLinearLayoutBar);
		return mBBValueTransferBar;
	}

	/**
	 * Metodo que trata os valores do bb e anexa todos eles na mesma linha .
	 */

	private BBRelativeLayout handleValues(Context context, Component component) {

		// Creates the four text views first, because the groupings below fetch them through
		// getters and would otherwise add null or stale views.
		configureValuesFields(context);

		BBRelativeLayout bbRelativeMainLayout = new BBRelativeLayout(context);
		RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		bbRelativeMainLayout.setLayoutParams(mainParams);
		
		BBLinearLayout bbLinearLeft = new BBLinearLayout(context);			
		RelativeLayout.LayoutParams paramsLinearLeft = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The left group is pinned to the parent's left edge and the right group to its right
		// edge, so the two pairs sit at opposite ends of one row.
		paramsLinearLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		bbLinearLeft.setOrientation(LinearLayout.HORIZONTAL);
		bbLinearLeft.setLayoutParams(paramsLinearLeft);
		bbLinearLeft.addView(mBBValueTransferBar.getBBLeftTextViewLabel());
		bbLinearLeft.addView(mBBValueTransferBar.getBBLeftTextViewValue());
		
		BBLinearLayout bbLinearRight = new BBLinearLayout(context);
		RelativeLayout.LayoutParams paramsLinearRight = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsLinearRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		bbLinearRight.setLayoutParams(paramsLinearRight);
		bbLinearRight.addView(mBBValueTransferBar.getBBRightTextViewLabel());
		bbLinearRight.addView(mBBValueTransferBar.getBBRightTextViewValue());
		

		// The options must be an ArrayList with at least two entries, because the cast rejects
		// other List types and the loop reads indexes 0 and 1 unconditionally. Entries after the
		// second are ignored.
		ArrayList<Option> lstOption = (ArrayList<Option>) component.getOptions();

		// Index 0 fills the left side and index 1 the right side. Each side gets its value passed
		// through the component mask, its label text, its option name as the key, and a color that
		// defaults to "#f8f8f8" on the left and "#0277bd" on the right.
		for (int i = 0; i < 2; i++) {

			Option option = lstOption.get(i);

			try {
				if (i == 0) {
					SpannableStringBuilder builder = new SpannableStringBuilder(option.getValue());
					mBBValueTransferBar.getBBLeftTextViewValue().setText(RendererUtils.applySimpleMask(builder, component.getMask(), component));

					mBBValueTransferBar.setLeftColor(option.getColor() != null ? option.getColor() : "#f8f8f8");
					mBBValueTransferBar.getBBLeftTextViewLabel().setText(option.getText());
					mBBValueTransferBar.setLeftKey(option.getName());

				} else {
					SpannableStringBuilder builder = new SpannableStringBuilder(option.getValue());
					mBBValueTransferBar.getBBRightTextViewValue().setText(RendererUtils.applySimpleMask(builder, component.getMask(), component));

					mBBValueTransferBar.setRightColor(option.getColor() != null ? option.getColor() : "#0277bd");
					mBBValueTransferBar.getBBRightTextViewLabel().setText(option.getText());
					mBBValueTransferBar.setRightKey(option.getName());
				}
			} catch (NumberFormatException e) {

				// A NumberFormatException while filling one side is logged and skips the rest of
				// that side's settings; the other side is still processed.
				BBLog.e(TAG, "Cannot parse value");
			}

		}		

		bbRelativeMainLayout.addView(bbLinearLeft);
		bbRelativeMainLayout.addView(bbLinearRight);
		

		return bbRelativeMainLayout;
	}

	/**
	 * Metodo que constroi a barra de progresso e os seus botoes de incremento
	 * e decremento de valor .
	 */

	private BBLinearLayout buildBar(Context context, Component component) {

		// Creates the seek bar and both arrow containers before they are added below, so the
		// getters return the new views.
		configureBarSection(context, component);

		BBLinearLayout bbLinearMainLayoutBar = new BBLinearLayout(context);
		LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		bbLinearMainLayoutBar.setLayoutParams(mainParams);
		bbLinearMainLayoutBar.setOrientation(LinearLayout.HORIZONTAL);

		// Left arrow, seek bar and right arrow are added left to right, and their weights of 1.5,
		// 15 and 1.5 split the row width.
		bbLinearMainLayoutBar.addView(mBBValueTransferBar.getLeftArrowContainer());

		bbLinearMainLayoutBar.addView(mBBValueTransferBar.getBBSeekBar());

		bbLinearMainLayoutBar.addView(mBBValueTransferBar.getRightArrowContainer());

		return bbLinearMainLayoutBar;
	}

	/**
	 * Configuração dos Labels e valores do value transfer bar .
	 */

	private void configureValuesFields(Context context) {

		mBBValueTransferBar.setBBRightTextViewValue(new BBTextView(context));
		mBBValueTransferBar.setBBLeftTextViewValue(new BBTextView(context));
		mBBValueTransferBar.setBBRightTextViewLabel(new BBTextView(context));
		mBBValueTransferBar.setBBLeftTextViewLabel(new BBTextView(context));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// A right margin of 5dp, converted to pixels, separates each label from its value. The
		// four text views share this single params object.
		params.setMargins(0, 0, (int) AndroidUtil.convertDipToPixel(5,context), 0);
		
		// Campos Valor Esquerdo		
		mBBValueTransferBar.getBBLeftTextViewValue().setLayoutParams(params);		
		// All four text views use the same dark blue color and a text size of 14, which
		// setTextSize with a bare number treats as sp.
		mBBValueTransferBar.getBBLeftTextViewValue().setTextColor(context.getResources().getColor(R.color.bb_material_blue_900));		
		mBBValueTransferBar.getBBLeftTextViewValue().setTextSize(14);
		
		// Campos Valor Esquerdo		
		mBBValueTransferBar.getBBLeftTextViewValue().setLayoutParams(params);
		mBBValueTransferBar.getBBLeftTextViewValue().setTextColor(context.getResources().getColor(R.color.bb_material_blue_900));
		mBBValueTransferBar.getBBLeftTextViewValue().setTextSize(14);
		
		// Campos Label Esquerdo
		mBBValueTransferBar.getBBLeftTextViewLabel().setLayoutParams(params);
		mBBValueTransferBar.getBBLeftTextViewLabel().setTextColor(context.getResources().getColor(R.color.bb_material_blue_900));
		mBBValueTransferBar.getBBLeftTextViewLabel().setTextSize(14);
				
		//Campos Valor Direito
		mBBValueTransferBar.getBBRightTextViewValue().setLayoutParams(params);
		mBBValueTransferBar.getBBRightTextViewValue().setTextColor(context.getResources().getColor(R.color.bb_material_blue_900));
		mBBValueTransferBar.getBBRightTextViewValue().setTextSize(14);
				
		//Campos Label direito
		mBBValueTransferBar.getBBRightTextViewLabel().setLayoutParams(params);		
		mBBValueTransferBar.getBBRightTextViewLabel().setTextColor(context.getResources().getColor(R.color.bb_material_blue_900));
		mBBValueTransferBar.getBBRightTextViewLabel().setTextSize(14);
		
	}

	/**
	 * Configuração da barra de progresso e do seus botoes .
	 */

	private void configureBarSection(Context context, Component component) {

		
		mBBValueTransferBar.setComponent(component);
		// A new seek bar and new arrow containers are created on each call, so nothing carries
		// over from an earlier build.
		mBBValueTransferBar.setBbSeekBar(new BBSeekBar(context));

		mBBValueTransferBar.setLeftArrowContainer(new BBLinearLayout(context));
		mBBValueTransferBar.setRightArrowContainer(new BBLinearLayout(context));

		try {

			// Turns the displayed, masked value back into an integer by removing every "." and
			// ","; for example, "1.500,00" becomes 150000. The text view must already hold a value
			// from handleValues, or parsing fails.
			int valueOnLeft = Integer.parseInt(mBBValueTransferBar.getBBLeftTextViewValue().getText().toString()
					.replace(".", "").replace(",", ""));

			int valueOnRight = Integer.parseInt(mBBValueTransferBar.getBBRightTextViewValue().getText().toString()
					.replace(".", "").replace(",", ""));		

			// The scale must parse as an integer. It sets the step size of the bar after the
			// range is set.
			int scale = Integer.parseInt(component.getScale());

			// The bar spans the sum of both sides and its position is the right value: with left
			// 1000 and right 500, max is 1500 and progress is 500. If any of the three parses
			// fails, none of these setters runs and the seek bar keeps its defaults.
			mBBValueTransferBar.getBBSeekBar().setMax(valueOnLeft + valueOnRight);
			mBBValueTransferBar.getBBSeekBar().setProgress(valueOnRight);
			mBBValueTransferBar.getBBSeekBar().setKeyProgressIncrement(scale);

		} catch (NumberFormatException e) {
			BBLog.e(TAG, "Cannot parse value");

		}

		// Zero width with weight 15 gives the seek bar 15 of the row's 18 weight units, about 83%
		// of the width, because each arrow container has 1.5.
		LinearLayout.LayoutParams paramsSwipeBar = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsSwipeBar.weight = 15;

		mBBValueTransferBar.getBBSeekBar().setLayoutParams(paramsSwipeBar);
		configureLeftArrowContainer(context);
		configureRightContainer(context);

	}

	/**
	 * Configurando os itens do botao para esquerda.
	 */

	private void configureLeftArrowContainer(Context context) {

		// The arrow icon is a 15dp square converted to pixels and centred in its container.
		int sizeInPx = (int) AndroidUtil.convertDipToPixel(15, context);

		mBBValueTransferBar.setLeftArrow(new BBImageView(context));

		LinearLayout.LayoutParams paramsLeftArrow = new LinearLayout.LayoutParams(sizeInPx, sizeInPx);
		paramsLeftArrow.gravity = Gravity.CENTER;

		mBBValueTransferBar.getLeftArrow().setLayoutParams(paramsLeftArrow);
		mBBValueTransferBar.getLeftArrow().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_left));
		mBBValueTransferBar.getLeftArrow().setContentDescription(context.getString(R.string.left_arrow));

		LinearLayout.LayoutParams paramsSwipeArrowLeft = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Zero width with weight 1.5 gives the left container 1.5 of 18 weight units, about 8% of
		// the row, the same share as the right container.
		paramsSwipeArrowLeft.weight = 1.5f;
		paramsSwipeArrowLeft.gravity = Gravity.CENTER;

		mBBValueTransferBar.getLeftArrowContainer().setGravity(Gravity.CENTER);
		mBBValueTransferBar.getLeftArrowContainer().setLayoutParams(paramsSwipeArrowLeft);
		mBBValueTransferBar.getLeftArrowContainer().addView(mBBValueTransferBar.getLeftArrow());
		
	}

	/**
	 * Configurando os itens do botao para direita.
	 */

	private void configureRightContainer(Context context) {

		int sizeInPx = (int) AndroidUtil.convertDipToPixel(15,context);

		LinearLayout.LayoutParams paramsRightArrow = new LinearLayout.LayoutParams(sizeInPx,sizeInPx);
		paramsRightArrow.gravity = Gravity.CENTER;

		mBBValueTransferBar.setRightArrow(new BBImageView(context));

		mBBValueTransferBar.getRightArrow().setLayoutParams(paramsRightArrow);
		mBBValueTransferBar.getRightArrow().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow));
		mBBValueTransferBar.getRightArrow().setContentDescription(context.getString(R.string.right_arrow));

		LinearLayout.LayoutParams paramsSwipeArrowRight = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
		paramsSwipeArrowRight.gravity = Gravity.CENTER;
		
		mBBValueTransferBar.getRightArrowContainer().setGravity(Gravity.CENTER);
		// The weight is set before the params are applied on the next line, so it takes effect
		// even though it comes after the gravity call.
		paramsSwipeArrowRight.weight = 1.5f;

		mBBValueTransferBar.getRightArrowContainer().setLayoutParams(paramsSwipeArrowRight);
		mBBValueTransferBar.getRightArrowContainer().addView(mBBValueTransferBar.getRightArrow());

	}

}
