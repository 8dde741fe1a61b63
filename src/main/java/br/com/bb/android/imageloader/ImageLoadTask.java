/*
 * Holds one image request: URI, version hash, context, callback, status and the thread serving it.
 * It is built through a chain of narrowing interfaces, so the steps run in order:
 * requestingImageOn, withVersionHash, withinContext, then notifyingOnFinish yields the finished
 * task. Status and current thread are volatile because a pool thread writes them while cancel may
 * read them from another thread.
 */
package br.com.bb.android.imageloader;

import android.content.Context;

public class ImageLoadTask implements ImageUri, VersionHash, ImageLoaderFinishListener, ImageLoaderContext {

	public enum TaskStatusEnum {
		CANCELED, RUNNING, PREPARED, FINISHED
	}

	private String mImageRequestedUri;
	private ImageLoaderCallback mImageLoaderCallback;
	/**
	 * New tasks start PREPARED, the only status ImageDownload.run will execute.
	 */
	private volatile TaskStatusEnum mStatus = TaskStatusEnum.PREPARED;
	private String mImageVersionHash;
	private Context mContext;
	private volatile Thread mCurrentThread;

	private ImageLoadTask() {
	}

	public static ImageUri creatAnAsynchronousImageLoadTask() {
		return new ImageLoadTask();
	}

	@Override
	public ImageLoadTask notifyingOnFinish(ImageLoaderCallback pImageLoaderCallback) {
		mImageLoaderCallback = pImageLoaderCallback;
		return this;
	}

	@Override
	public ImageLoaderContext withVersionHash(String pImageVersionHash) {
		mImageVersionHash = pImageVersionHash;
		return this;
	}

	@Override
	public VersionHash requestingImageOn(String pImageUri) {
		mImageRequestedUri = pImageUri;
		return this;
	}

	@Override
	public ImageLoaderFinishListener withinContext(Context pContext) {
		mContext = pContext;
		return this;
	}

	/**
	 * While a thread is running the server request, cancel interrupts it and leaves the status
	 * unchanged; otherwise it marks the task CANCELED so run skips it.
	 */
	public void cancel() {
		if ((mCurrentThread != null) && (!mCurrentThread.isInterrupted())) {
			mCurrentThread.interrupt();
		} else {
			mStatus = TaskStatusEnum.CANCELED;
		}
	}

	public String getImageRequestedUri() {
		return mImageRequestedUri;
	}

	public String getImageVersionHash() {
		return mImageVersionHash;
	}

	public ImageLoaderCallback getImageLoaderCallback() {
		return mImageLoaderCallback;
	}

	public TaskStatusEnum getStatus() {
		return mStatus;
	}

	void setStatus(TaskStatusEnum pStatus) {
		mStatus = pStatus;
	}

	void setCurrentThreadFromTask(Thread pCurrentThread) {
		mCurrentThread = pCurrentThread;
	}

	Context getContext() {
		return mContext;
	}
}
