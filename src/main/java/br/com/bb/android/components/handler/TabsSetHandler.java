/*
 * Component handler for a tab set; handleBehavior attaches no listener to the view and leaves the
 * screen tree unchanged.
 */
package br.com.bb.android.components.handler;

import android.content.Context;

import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;

public class TabsSetHandler implements ComponentHandlerInterface{

    @Override
    public void handleBehavior(Context context, BBViewComponent view, ScreenTree screenTree) {

        System.out.println("asd");

    }
}
