/*
 * Third builder step: it supplies the Android context and leads to the callback step.
 */
package br.com.bb.android.imageloader;

import android.content.Context;

public interface ImageLoaderContext {

	public ImageLoaderFinishListener withinContext(Context pContext);

}
