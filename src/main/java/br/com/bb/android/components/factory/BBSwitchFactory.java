/*
 * Creates a BBSwitch from a Component and the switch style taken from UIStyle. Padding comes from
 * the style in dp and is converted with AndroidUtil.scaleDip. The on and off labels come from the
 * style, and the checked state comes from the component.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.view.Gravity;

import br.com.bb.android.components.BBSwitch;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.Switch;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.AndroidUtil;

import java.util.HashMap;
import java.util.Map;

public class BBSwitchFactory extends AbstractComponentRendererFactory{

    private Map<String, Integer> mTextAlignment = new HashMap<String, Integer>();
    
    public BBSwitchFactory(){
        mTextAlignment.put("ESQUERDA", Gravity.LEFT);
        mTextAlignment.put("DIREITA", Gravity.RIGHT);
        mTextAlignment.put("CENTRO", Gravity.CENTER);
    }
    
    @Override
    public BBSwitch componentFactory(Context context, Component component,
            ScreenTree screenTree, UIStyle style) {
        
        // Each dp padding value is converted through AndroidUtil.scaleDip and truncated to int by
        // the cast.
        Switch switchStyle = getSwitch(style);
        BBSwitch switchView = new BBSwitch(context);
        switchView.setPadding(
                (int) AndroidUtil.scaleDip(switchStyle.getPaddingLeft(), context), 
                (int) AndroidUtil.scaleDip(switchStyle.getPaddingTop(), context), 
                (int) AndroidUtil.scaleDip(switchStyle.getPaddingRight(), context), 
                (int) AndroidUtil.scaleDip(switchStyle.getPaddingBottom(), context));
        
        // Validation is registered before the component is attached, and the text labels and
        // checked state are applied afterwards.
        BBViewComponentFactoryUtil.handleValidation(component, screenTree.getScreenFormValidator(), switchView, context);
        switchView.setComponent(component);
        switchView.setTextOff(switchStyle.getTextOff());
        switchView.setTextOn(switchStyle.getTextOn());
        // The initial checked state mirrors component.isSelected().
        switchView.setChecked(component.isSelected());
        // The name is used as the tag so the switch can be looked up by name.
        switchView.setTag(switchView.getName());
        
        return switchView;
    }

}
