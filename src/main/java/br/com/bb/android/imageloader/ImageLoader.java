/*
 * Shared entry point that wraps each ImageLoadTask in an ImageDownload and queues it on one thread
 * pool sized from ImageLoaderPoolConfigurationEnum. The queue is an unbounded LinkedBlockingQueue,
 * with keep-alive given in milliseconds. The pool is created along with the singleton on first
 * request. cancelAll acts only on downloads still waiting in the queue, not on ones already taken
 * by a thread.
 */
package br.com.bb.android.imageloader;

import br.com.bb.android.imageloader.configuration.ImageLoaderPoolConfigurationEnum;
import br.com.bb.android.imageversionmanager.ImageVersionManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageLoader implements RejectedExecutionHandler {

	private static ImageLoader sInstance;
	private static ThreadPoolExecutor sTaskExecutor;

	private ImageLoader() {
		sTaskExecutor = new ThreadPoolExecutor(ImageLoaderPoolConfigurationEnum.CORE_POOL_SIZE.getPropertyValue().intValue(),
				ImageLoaderPoolConfigurationEnum.MAXIMUM_POOL_SIZE.getPropertyValue().intValue(),
				ImageLoaderPoolConfigurationEnum.KEEP_ALIVE_TIME.getPropertyValue().intValue(), TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>(), this);
	}

	public static ImageLoader getImageLoaderInstance() {
		if (sInstance == null) {
			sInstance = new ImageLoader();
		}
		return sInstance;
	}

	/**
	 * Rejected runnables are dropped without any action, so their callback never fires.
	 */
	@Override
	public void rejectedExecution(Runnable pRunnable, ThreadPoolExecutor pExecutor) {
	}

	public void load(ImageLoadTask pImageLoadTask) {
		sTaskExecutor.execute(ImageDownload.createAnAsynchronousTaskFrom(pImageLoadTask));
	}

	public void load(ImageLoadTask pImageLoadTask, ImageVersionManager pImageVersionService) {
		sTaskExecutor.execute(ImageDownload.createAnAsynchronousTaskFrom(pImageLoadTask, pImageVersionService));
	}

	public Boolean cancelAll() {
		BlockingQueue<Runnable> wWorkQueue = sTaskExecutor.getQueue();

		Boolean wSucess = true;

		// Every queued item is an ImageDownload, because both load methods are the only callers of
		// execute.
		ImageDownload[] wRunningTasks = wWorkQueue.toArray(new ImageDownload[0]);
		int wTasks = wRunningTasks.length;
		for (int i = 0; i < wTasks; i++) {
			ImageLoadTask wRunningLoadTask = wRunningTasks[i].getRunningLoadTask();
			wRunningLoadTask.cancel();
			// An empty queue returns true; false means at least one queued task did not end up
			// CANCELED after cancel.
			if (!wRunningLoadTask.getStatus().equals(ImageLoadTask.TaskStatusEnum.CANCELED)) {
				wSucess = false;
			}
		}
		return wSucess;
	}

	public Long getTastCount(){
		// ThreadPoolExecutor reports an approximate total of tasks ever scheduled, including
		// completed ones, not just pending ones.
		return sTaskExecutor.getTaskCount();
	}
}
