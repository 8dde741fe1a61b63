/*
 * Implements the component handler contract for the Google Pay button with an empty
 * handleBehavior, so this handler adds no click, touch or other listener to the button.
 */
package br.com.bb.android.components.handler;

import android.content.Context;

import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;

public class BBButtonGooglePayHandler implements ComponentHandlerInterface {

    @Override
    public void handleBehavior(Context context, final BBViewComponent bbViewComponent, final ScreenTree tree) {
        // No behavior is attached to this button
    }
}
