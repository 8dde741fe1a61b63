/*
 * Returns a new, empty BBTableLayout for a table component, with no configuration applied.
 */
package br.com.bb.android.components.factory;

import android.content.Context;

import br.com.bb.android.components.BBTableLayout;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.UIStyle;

public class BBTableLayoutFactory extends AbstractComponentRendererFactory {

    /**
     * The component, screen tree and style arguments are not read.
     */
    @Override
    public BBViewComponent componentFactory(Context context,
            Component component, ScreenTree screenTree, UIStyle uiStyle) {
        // Create the table
        return new BBTableLayout(context);
    }
}
