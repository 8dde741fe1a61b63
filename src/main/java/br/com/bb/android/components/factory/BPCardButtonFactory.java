/*
 * Builds a card-style button for a component, using the dimension and style helpers inherited from
 * BBButtonFactory. The component's counter picks a plain BBButton or a BBBadgedButton. Text,
 * colors, content description, the height from the style's Buttom entry and a two-state layered
 * background are then applied. The background resources depend on whether the component has a grid
 * coordinate and on its column, and one layer's fill is recolored with the component color. The
 * Location overload forwards to the four-argument version without reading the location.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.widget.LinearLayout;

import br.com.bb.android.R;
import br.com.bb.android.components.BBBadgedButton;
import br.com.bb.android.components.BBButton;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.Buttom;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

public class BPCardButtonFactory extends BBButtonFactory{

    private static final String TAG = BPCardButtonFactory.class.getSimpleName();

    public BBViewComponent componentFactory(Context applicationContext,
                                            Component component, ScreenTree screenTree, UIStyle uiStyle,
                                            Location location) {
        BBViewComponent bbButton;

        bbButton = componentFactory(applicationContext, component, screenTree, uiStyle);
        return bbButton;
    }

    @Override
    public BBViewComponent componentFactory(Context applicationContext, Component component, ScreenTree screenTree, UIStyle uiStyle) {
        BBButton bbButton;

        initializeDimensionValues(applicationContext);

        Buttom buttom = getButtom(uiStyle);

        // A counter of 0 means no badge; any other value, negative included, gets a badged button
        // showing that count.
        if(component.getCounter() == 0){
            bbButton = new BBButton(applicationContext);
        }else{
            BBBadgedButton button = new BBBadgedButton(applicationContext);
            bbButton = button;
            button.setCountText(component.getCounter());
        }

        bbButton.setClickable(true);

        bbButton.setComponent(component);

        int widthInPixel = getDpLayoutParam(applicationContext, buttom.getWidth());

        // On devices that are not smartphones the width is raised to at least mMinWidthForTablet;
        // for example, 120 px with a minimum of 200 becomes 200.
        if(!AndroidUtil.isSmartphone(applicationContext)){
            widthInPixel = Math.max(widthInPixel, mMinWidthForTablet);
        }

        // The width fills the parent; only the height comes from the style, converted from dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getDpLayoutParam(applicationContext, buttom.getHeight()));

        layoutParams.setMargins(0, 0, 0, 0);
        bbButton.setLayoutParams(layoutParams);

        if (component.getText() != null) {
           bbButton.setText(component.getText());
        }

        if (!StringUtil.isEmptyString(component.getmContentDescription()))
            bbButton.setContentDescription(component.getmContentDescription());

        // Text size is fixed at 15sp for every card button, whatever the style says.
        bbButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        // A non-empty text color from the component wins; null or empty falls back to the default
        // button text color resource.
        if (component.getTextColor() != null && component.getTextColor().length() > 0) {
            bbButton.setTextColor(AndroidUtil.parseColor(component.getTextColor()));
        } else {
            bbButton.setTextColor(applicationContext.getResources().getColor(R.color.button_default_text_color));
        }

        int resourceIds[] = retrieveBackgroundResources(component);

        // mutate() gives this drawable its own state, so recoloring a layer below does not change
        // other drawables loaded from the same resource.
        LayerDrawable buttonDrawable = (LayerDrawable) applicationContext.getResources().getDrawable(resourceIds[0], null).mutate();

        LayerDrawable buttonDrawablePressed = (LayerDrawable) applicationContext.getResources().getDrawable(resourceIds[1], null);

        // A missing color is defaulted and written back into the component itself, so later
        // readers of the component also see #f7f7f7.
        if(AndroidUtil.stringIsNullOrEmpty(component.getColor())) component.setColor("#f7f7f7");

        ((GradientDrawable)buttonDrawable.findDrawableByLayerId(R.id.button_background_item2))
                .setColor(Color.parseColor(component.getColor()));


        // The same recolored drawable is set as both the current and the normal background, and
        // the pressed drawable is kept for the pressed state.
        bbButton.setBackground(buttonDrawable);
        bbButton.setNormalBackground(buttonDrawable);
        bbButton.setPressedBackground(buttonDrawablePressed);

        // The screen's form validator is attached only when the component asks for validation.
        if (component.isExecuteValidation()) {
            bbButton.setScreenFormValidator(screenTree.getScreenFormValidator());
        }

        if (!StringUtil.isEmptyString(component.getIcon()))
            configureIcon(applicationContext, bbButton, component);

        bbButton.requestLayout();

        return bbButton;
    }

    /**
     * Returns the normal drawable id at index 0 and the pressed one at index 1. With a coordinate,
     * column 0 takes the right-variant drawables and any other column the left variant; without a
     * coordinate the plain card background pair is used.
     */
    private int[] retrieveBackgroundResources(Component component){
        int itemDrawableResId;
        int itemDrawablePressedResId;

        if( component.getCoordinate() != null ){
            // Define desenhos dos botões da esquerda e da direita
            if( component.getCoordinate().getColumnPosition() == 0 ){
                itemDrawableResId = R.drawable.card_button_background_right;
                itemDrawablePressedResId = R.drawable.card_button_background_right_pressed;
            }else{
                itemDrawableResId = R.drawable.card_button_background_left;
                itemDrawablePressedResId = R.drawable.card_button_background_left_pressed;
            }
        } else {
            itemDrawableResId = R.drawable.card_button_background;
            itemDrawablePressedResId = R.drawable.card_button_background_pressed;
        }

        return new int[]{itemDrawableResId, itemDrawablePressedResId};

    }


    /**
     * Accepted by the five-argument overload but not read by it.
     */
    public enum Location{
        LEFT, RIGTH, CENTER;
    }

}
