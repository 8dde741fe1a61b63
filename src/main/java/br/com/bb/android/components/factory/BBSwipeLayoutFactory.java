/*
 * Creates a BBSwipeLayout that starts with every drag direction switched off. It also builds
 * horizontal button rows, each tagged with the drag edge it belongs to, using BBButtonFactory to
 * create each button and BBButtonHandler to wire its behaviour.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.bb.android.components.BBButton;
import br.com.bb.android.components.BBLinearLayout;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.components.handler.BBButtonHandler;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.Body;
import br.com.bb.android.ui.swipe.BBSwipeLayout;

import java.util.List;

/**
 * Cria um swipe esquerda direita com os botões configurados
 */
public class BBSwipeLayoutFactory {

    /**
     * Pull-out mode with click-to-close, full width and wrap height. All four swipe directions are
     * disabled, so the layout does not swipe until an edge is enabled elsewhere.
     */
    public BBSwipeLayout componentFactory(Context context) {
        BBSwipeLayout swipeLayout = new BBSwipeLayout(context);
        swipeLayout.setShowMode(BBSwipeLayout.ShowMode.PullOut);
        swipeLayout.setClickToClose(true);
        swipeLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        swipeLayout.setLeftSwipeEnabled(false);
        swipeLayout.setRightSwipeEnabled(false);
        swipeLayout.setTopSwipeEnabled(false);
        swipeLayout.setBottomSwipeEnabled(false);
        return swipeLayout;
    }

    /**
     * The container is tagged with the given edge so it can be matched to a swipe side. It wraps
     * its width and matches the parent's height, and buttons are added in list order.
     */
    public LinearLayout createButtonsContainer(BBSwipeLayout.DragEdge edge,List<Component> buttonsData, ScreenTree screenTree, Body actualBody, BBLinearLayout bbParent, int index) {
        BBButtonFactory buttonFactory = new BBButtonFactory();
        BBButtonHandler bbButtonHandler = new BBButtonHandler();
        Context context = bbParent.getContext();
        LinearLayout container = new LinearLayout(context);
        //Os botões usam o padding do componente container do swipe
        container.setPadding(bbParent.getPaddingLeft(), bbParent.getPaddingTop(), bbParent.getPaddingRight(), bbParent.getPaddingBottom());
        container.setTag(edge);
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setOrientation(LinearLayout.HORIZONTAL);
        BBButton button ;
        for (Component component : buttonsData) {
            // Assumes the button factory returns a BBButton; each button matches the container's
            // height.
            button = (BBButton) buttonFactory.componentFactory(context, component, screenTree, actualBody);
            button.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Behaviour is wired before the button is added to the container.
            bbButtonHandler.handleBehavior(context, button, screenTree);
            container.addView(button);
        }
        return container;
    }
}
