/*
 * Holds a static handler entry point that receives an AsyncResult and a Context.
 */
package br.com.bb.android.renderer;

import android.content.Context;

import br.com.bb.android.AsyncResult;

public class RendererErrorHandler {
	
	public static void handles(AsyncResult result, Context context) {
	}

}
