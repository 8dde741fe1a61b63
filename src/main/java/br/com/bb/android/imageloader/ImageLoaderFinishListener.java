/*
 * Final builder step: attaching the callback returns the complete ImageLoadTask.
 */
package br.com.bb.android.imageloader;

public interface ImageLoaderFinishListener {

	public ImageLoadTask notifyingOnFinish(ImageLoaderCallback pImageLoaderCallback);

}
