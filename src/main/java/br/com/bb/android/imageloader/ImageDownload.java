/*
 * Runs one image load on a pool thread. If a version manager was supplied, it first looks for a
 * stored copy matching the task's URI and hash, and delivers that copy without downloading when it
 * needs no update. Otherwise it fetches the bytes, either from a plain network URL or through the
 * server connector. It then stores them as a new or refreshed version and posts the status and
 * bytes to the task's callback on the main thread. The task moves from PREPARED to RUNNING, and to
 * FINISHED once a fetch returns.
 */
package br.com.bb.android.imageloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.URLUtil;

import br.com.bb.android.R;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.imageversionmanager.ImageVersion;
import br.com.bb.android.imageversionmanager.ImageVersionManager;
import br.com.bb.android.imageversionmanager.ImageVersionManagerImpl;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.ui.touchimage.BBTouchImageUtil;

import java.io.IOException;
import java.net.URL;

public class ImageDownload implements Runnable {

	/**
	 * Load outcomes travel as integer codes in Message.what: ERROR is -1 and OK is 0.
	 */
	public enum ImageLoadStatusEnum {
		ERROR(-1), OK(0);

		private Integer mStatusCode;

		private ImageLoadStatusEnum(Integer pStatusCode) {
			mStatusCode = pStatusCode;
		}

		public Integer getStatusCode() {
			return mStatusCode;
		}

		/**
		 * Reverse lookup by code: for example, 0 gives OK, while 5 or null matches nothing and
		 * falls through to ERROR.
		 */
		public static ImageLoadStatusEnum retrieveImageLoadStatusEnum(Integer pStatusCode) {
			for (ImageLoadStatusEnum wImageLoadStatusEnum : ImageLoadStatusEnum.values()) {
				if (wImageLoadStatusEnum.getStatusCode().equals(pStatusCode)) {
					return wImageLoadStatusEnum;
				}
			}
			return ERROR;
		}
	}

	/**
	 * Bound to the main looper, so notify runs on the UI thread whichever pool thread sent the
	 * message.
	 */
	private static class MainThreadHandler extends Handler {

		private ImageLoaderCallback mCallbackOnMainThread;

		public MainThreadHandler(ImageLoaderCallback pCallbackOnMainThread) {
			super(Looper.getMainLooper());
			mCallbackOnMainThread = pCallbackOnMainThread;
		}

		@Override
		public void handleMessage(Message msg) {
			// A task built without a callback still runs, but its result is dropped here.
			if (mCallbackOnMainThread != null) {
				mCallbackOnMainThread.notify(ImageLoadStatusEnum.retrieveImageLoadStatusEnum(msg.what),
						(byte[]) msg.obj);
			}
		}
	}

	private ImageLoadTask mRunningLoadTask;
	/**
	 * This is null when the one-argument factory is used, which turns off both the cache lookup
	 * and saveVersioned.
	 */
	private ImageVersionManager mImageVersionService;

	private ImageDownload(ImageLoadTask pRunningLoadTask, ImageVersionManager pImageVersionService) {
		mRunningLoadTask = pRunningLoadTask;
		mImageVersionService = pImageVersionService;
	}

	private ImageDownload(ImageLoadTask pRunningLoadTask) {
		mRunningLoadTask = pRunningLoadTask;
	}

	public static ImageDownload createAnAsynchronousTaskFrom(ImageLoadTask pRunningImageLoadTask,
			ImageVersionManager pImageVersionService) {
		return new ImageDownload(pRunningImageLoadTask, pImageVersionService);
	}

	public static ImageDownload createAnAsynchronousTaskFrom(ImageLoadTask pRunningImageLoadTask) {
		return new ImageDownload(pRunningImageLoadTask);
	}

	@Override
	public void run() {

		// Only a PREPARED task runs; one already marked CANCELED returns here without notifying
		// its callback.
		if (mRunningLoadTask.getStatus().equals(ImageLoadTask.TaskStatusEnum.PREPARED)) {
			mRunningLoadTask.setStatus(ImageLoadTask.TaskStatusEnum.RUNNING);
			try {
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

				ImageVersion wImageVersion = null;
				// The lookup needs the service, the URI and the hash; if any is missing,
				// wImageVersion stays null and the image is always fetched.
				if ((mImageVersionService != null) && (mRunningLoadTask.getImageRequestedUri() != null)
						&& (mRunningLoadTask.getImageVersionHash() != null)) {
						ImageVersionManager.Transaction<ImageVersion> wImageLoadTransaction = new ImageVersionManagerImpl.FindImageVersionByTransaction(
								mRunningLoadTask
										.getImageRequestedUri(), mRunningLoadTask.getImageVersionHash(),
								mImageVersionService);
					mImageVersionService.doTransaction(wImageLoadTransaction, mRunningLoadTask.getContext());

					wImageVersion = wImageLoadTransaction.getResult();
				}

				// A stored version that needs no update and whose file was read is delivered at once
				// and the download below is skipped.
				if ((wImageVersion != null) && (!wImageVersion.isNeedUpdate()) && (wImageVersion.getImage() != null)) {
					mRunningLoadTask.setStatus(ImageLoadTask.TaskStatusEnum.FINISHED);
					createMainThreadHandler(ImageLoadStatusEnum.OK.getStatusCode(), wImageVersion.getImage());
					return;
				}

				// URLUtil.isNetworkUrl accepts http and https URLs, which are read directly; every
				// other URI goes through ServerConnector with the task's context.
				if (URLUtil.isNetworkUrl(mRunningLoadTask.getImageRequestedUri())) {
					byte[] wImageBytes = BBTouchImageUtil.downloadFile(new URL(mRunningLoadTask.getImageRequestedUri()));

					mRunningLoadTask.setStatus(ImageLoadTask.TaskStatusEnum.FINISHED);
					// An empty byte array counts as a failure, and that empty array is passed to
					// the callback with ERROR.
					if (wImageBytes.length != 0) {

						// Saving happens before the main-thread post, so the stored version is
						// updated before the callback sees the bytes.
						saveVersioned(wImageVersion, wImageBytes);

						createMainThreadHandler(ImageLoadStatusEnum.OK.getStatusCode(), wImageBytes);
					} else {
						createMainThreadHandler(ImageLoadStatusEnum.ERROR.getStatusCode(), wImageBytes);
					}
				} else {
					ServerRequest wServerRequest = ServerRequest.createAServerRequest()
							.requestingOn(mRunningLoadTask.getImageRequestedUri())
							.withinContext(mRunningLoadTask.getContext());

					// Records this pool thread so that ImageLoadTask.cancel can interrupt it while
					// the server request is in progress.
					mRunningLoadTask.setCurrentThreadFromTask(Thread.currentThread());

					byte[] wImageBytes = ServerConnector.getInstance().sendRequest(wServerRequest);

					mRunningLoadTask.setStatus(ImageLoadTask.TaskStatusEnum.FINISHED);
					// A null result from the connector means no image, so ERROR is posted with
					// null bytes.
					if (wImageBytes != null) {

						saveVersioned(wImageVersion, wImageBytes);
						createMainThreadHandler(ImageLoadStatusEnum.OK.getStatusCode(), wImageBytes);
					} else {
						createMainThreadHandler(ImageLoadStatusEnum.ERROR.getStatusCode(), null);
					}
				}
			} catch (NetworkOutOfRangeException | CouldNotCreateHttpConnectionToServerException e) {
				BBLog.d(this.getClass().getSimpleName(), "", e);

				ErrorLogController.saveError(mRunningLoadTask.getContext(),
						mRunningLoadTask.getContext().getString(R.string.api_component_name),
						mRunningLoadTask.getContext().getString(R.string.api_conection_problem));
				createMainThreadHandler(ImageLoadStatusEnum.ERROR.getStatusCode(), null);
			} catch (CouldNotDecompressResponseException | ResponseWithErrorException | InterruptedException
					| MessageErrorException | IOException e) {
				BBLog.d(this.getClass().getSimpleName(), "", e);
				createMainThreadHandler(ImageLoadStatusEnum.ERROR.getStatusCode(), null);
			}
		}
	}

	/**
	 * Does nothing without a version manager. A found entry is one that needed an update, so it
	 * gets the new hash and bytes in place; otherwise a new entry is created only when both URI
	 * and hash are known.
	 */
	private void saveVersioned(ImageVersion pImageVersion, byte[] pBitesImage) throws InterruptedException {

		if (mImageVersionService != null) {
			if (pImageVersion != null) {
				pImageVersion.setVersion(mRunningLoadTask.getImageVersionHash());
				pImageVersion.setImage(pBitesImage);
				pImageVersion.save(mRunningLoadTask.getContext());
			} else if ((mRunningLoadTask.getImageRequestedUri() != null)
					&& (mRunningLoadTask.getImageVersionHash() != null)) {
				new ImageVersion(mRunningLoadTask.getImageVersionHash(), mRunningLoadTask.getImageRequestedUri(),
						pBitesImage, mImageVersionService).save(mRunningLoadTask.getContext());
			}
		}
	}

	/**
	 * Package-private so that ImageLoader.cancelAll can reach the task behind a queued download.
	 */
	ImageLoadTask getRunningLoadTask() {
		return mRunningLoadTask;
	}

	/**
	 * Builds a fresh main-looper handler for each result; obtainMessage puts the status code in
	 * what and the bytes in obj, and sendToTarget queues the message for handleMessage.
	 */
	private void createMainThreadHandler(Integer pStatus, byte[] pResultado) {
		Handler mHandler = new MainThreadHandler(mRunningLoadTask.getImageLoaderCallback());
		mHandler.obtainMessage(pStatus, pResultado).sendToTarget();
	}
}
