/*
 * Creates a BPImageCarrusel, assigns the component, which also starts its auto-scroll, and gives
 * it a faint translucent black background.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.UIStyle;

public class BPImageCarruselFactory extends AbstractComponentRendererFactory {
    @Override
    public BBViewComponent componentFactory(Context applicationContext, Component component, ScreenTree screenTree, UIStyle uiStyle) {
        BPImageCarrusel bpImageCarrusel = new BPImageCarrusel(applicationContext);
        bpImageCarrusel.setComponent(component);
        // ARGB 0x0f000000 is black with alpha 15 of 255, about 6% opacity.
        bpImageCarrusel.setBackground(new ColorDrawable(0x0f000000));

        return bpImageCarrusel;
    }
}
