/*
 * Receives the load status and image bytes on the main thread; bytes may be null on error.
 */
package br.com.bb.android.imageloader;

public interface ImageLoaderCallback {

	public void notify(ImageDownload.ImageLoadStatusEnum pStatus, byte[] pImageBytes);

}
