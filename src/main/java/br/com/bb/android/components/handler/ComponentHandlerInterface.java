/*
 * Contract for attaching listeners and behavior to a rendered component, given its context and the
 * screen tree that supplies the form validator.
 */
package br.com.bb.android.components.handler;

import android.content.Context;

import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;

public interface ComponentHandlerInterface {

    void handleBehavior(Context context, BBViewComponent view, ScreenTree screenTree);

}
