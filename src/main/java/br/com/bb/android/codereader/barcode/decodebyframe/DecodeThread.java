/*
 * A thread with its own looper receives preview frames as decode messages and runs each one
 * through a zxing reader limited to the requested formats. It posts exactly one answer per frame
 * to the result handler: decode_succeeded with the Result, or decode_failed. The handler is
 * created inside run, so callers must start the thread before calling getHandler, which blocks
 * until that handler exists. A quit message ends the looper and the thread.
 */
package br.com.bb.android.codereader.barcode.decodebyframe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import br.com.bb.android.codereader.R;
import br.com.bb.android.codereader.barcode.decodebyframe.camera.FrameCameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * Decodes preview frames with zxing off the UI thread and answers FrameActivityHandler.
 */
final class DecodeThread extends Thread {

	private final Handler mResultHandler;
	private final FrameCameraManager mCameraManager;
	private final MultiFormatReader mReader = new MultiFormatReader();
	/**
	 * Counted down in run once mHandler is set, which releases any thread waiting in getHandler.
	 */
	private final CountDownLatch mReady = new CountDownLatch(1);
	private Handler mHandler;

	DecodeThread(Handler resultHandler, FrameCameraManager cameraManager, Vector<BarcodeFormat> formats) {
		mResultHandler = resultHandler;
		mCameraManager = cameraManager;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
		// Set once, and decodeWithState reuses these hints on every frame.
		mReader.setHints(hints);
	}

	/**
	 * Blocks until run has built the handler. If the waiting thread is interrupted, it keeps the
	 * interrupt flag and may get null.
	 */
	Handler getHandler() {
		try {
			mReady.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return mHandler;
	}

	@Override
	public void run() {
		// The looper is prepared on this thread, so the handler below, and every decode with it,
		// runs here and not on the UI thread.
		Looper.prepare();
		mHandler = new Handler(Looper.myLooper()) {
			@Override
			public void handleMessage(Message message) {
				if (message.what == R.id.decode) {
					decode((byte[]) message.obj, message.arg1, message.arg2);
				} else if (message.what == R.id.quit) {
					// Ends loop, so run returns and the thread finishes; FrameActivityHandler
					// joins the thread after sending this message.
					Looper.myLooper().quit();
				}
			}
		};
		mReady.countDown();
		Looper.loop();
	}

	/**
	 * data holds the frame bytes and width and height its preview size, as FrameCameraManager puts
	 * them into the message.
	 */
	private void decode(byte[] data, int width, int height) {
		Result result = null;
		LuminanceSource source = mCameraManager.buildLuminanceSource(data, width, height);
		if (source != null) {
			try {
				result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			} catch (ReaderException e) {
				// no code in this frame
			} finally {
				// Clears the reader's state after every attempt, successful or not, before the
				// next frame arrives.
				mReader.reset();
			}
		}
		// A frame too short to build a source also answers decode_failed, so the read loop keeps
		// asking for frames.
		if (result != null) {
			Message.obtain(mResultHandler, R.id.decode_succeeded, result).sendToTarget();
		} else {
			Message.obtain(mResultHandler, R.id.decode_failed).sendToTarget();
		}
	}
}
