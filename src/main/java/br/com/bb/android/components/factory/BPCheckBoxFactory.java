/*
 * Builds a BPCheckBox from a component. Padding comes from the style's Switch entry, scaled from
 * dip to pixels, and text and checked state come from the component. Validation is wired through
 * BBViewComponentFactoryUtil. The component's active flag decides both whether the box is enabled
 * and whether it gets the bp_checkbox button drawable.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.view.Gravity;

import br.com.bb.android.R;
import br.com.bb.android.components.BPCheckBox;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.Switch;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class BPCheckBoxFactory extends AbstractComponentRendererFactory {

	/**
	 * Shared by all instances; each constructor call puts the same three keys again, so repeated
	 * construction still leaves three entries.
	 */
	private static Map<String, Integer> mTextAlignment = new HashMap<String, Integer>();

	public BPCheckBoxFactory() {
		mTextAlignment.put("ESQUERDA", Gravity.START);
		mTextAlignment.put("DIREITA", Gravity.END);
		mTextAlignment.put("CENTRO", Gravity.CENTER);
	}

	@Override
	public BPCheckBox componentFactory(Context applicationContext, Component componente, ScreenTree screenTree, UIStyle uiStyle) {
        Switch chkBox = getSwitch(uiStyle);
        BPCheckBox checkBox = new BPCheckBox(applicationContext);

        // Each padding value is scaled by screen density and truncated by the int cast; for
        // example, 5 dip at scale 1.5 gives 7 px.
        checkBox.setPadding((int)AndroidUtil.scaleDip(chkBox.getPaddingLeft(), applicationContext),
                (int)AndroidUtil.scaleDip(chkBox.getPaddingTop(), applicationContext),
                (int)AndroidUtil.scaleDip(chkBox.getPaddingRight(), applicationContext),
                (int)AndroidUtil.scaleDip(chkBox.getPaddingBottom(), applicationContext));

        BBViewComponentFactoryUtil.handleValidation(componente, screenTree.getScreenFormValidator(), checkBox, applicationContext);
		checkBox.setComponent(componente);
		checkBox.setText(componente.getText());
		checkBox.setChecked(componente.isSelected());
		checkBox.setTag(checkBox.getName());
		boolean componentActive = componente.isActive();
		checkBox.setEnabled(componentActive);

		// Inactive boxes are disabled and keep the default button drawable.
		if (componentActive) {
            checkBox.setButtonDrawable(R.drawable.bp_checkbox);
		}
		
        if ( ! StringUtil.isEmptyString(componente.getmContentDescription())) 
            checkBox.setContentDescription(componente.getmContentDescription());
		
		return checkBox;
	}

}
