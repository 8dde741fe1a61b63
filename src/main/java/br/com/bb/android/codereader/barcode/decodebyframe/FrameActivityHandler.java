/*
 * mState gates every step of the loop: PREVIEW while frames are being read, SUCCESS after a result
 * until a restart_preview message arrives, and DONE after quitSynchronously. Auto-focus and
 * failed-decode messages continue the loop only in PREVIEW. Messages arrive on the main looper, so
 * every state change happens on the UI thread.
 */
package br.com.bb.android.codereader.barcode.decodebyframe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import br.com.bb.android.codereader.R;
import br.com.bb.android.codereader.barcode.decodebyframe.camera.FrameCameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

/**
 * Runs the read loop on the UI thread: asks the camera for one preview frame, hands it to the decode
 * thread, and either asks for the next frame (decode_failed) or gives the result to the host
 * (decode_succeeded).
 */
public final class FrameActivityHandler extends Handler {

	private enum State { PREVIEW, SUCCESS, DONE }

	private final FrameDecodeHost mHost;
	private final DecodeThread mDecodeThread;
	private State mState;

	public FrameActivityHandler(FrameDecodeHost host, Vector<BarcodeFormat> decodeFormats) {
		// Bound to the main looper, so decode answers and focus callbacks are handled on the UI
		// thread whatever thread sends them.
		super(Looper.getMainLooper());
		mHost = host;
		mDecodeThread = new DecodeThread(this, host.getCameraManager(), decodeFormats);
		mDecodeThread.start();
		// Starts in SUCCESS because restartPreviewAndDecode acts only from SUCCESS; this is what
		// lets the first frame be requested.
		mState = State.SUCCESS;
		host.getCameraManager().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		FrameCameraManager cameraManager = mHost.getCameraManager();
		if (message.what == R.id.auto_focus) {
			if (mState == State.PREVIEW && cameraManager != null) {
				// Each finished focus posts auto_focus again after the camera manager's delay, so
				// focusing repeats while the state is PREVIEW.
				cameraManager.requestAutoFocus(this, R.id.auto_focus);
			}
		} else if (message.what == R.id.restart_preview) {
			restartPreviewAndDecode();
		} else if (message.what == R.id.decode_succeeded) {
			// Leaving PREVIEW stops the loop: the next decode_failed or auto_focus is ignored
			// until restart_preview arrives.
			mState = State.SUCCESS;
			mHost.handleDecode((Result) message.obj);
		} else if (message.what == R.id.decode_failed) {
			if (mState == State.PREVIEW && cameraManager != null) {
				// Asks for one more frame, and the decode thread answers it with another
				// decode_succeeded or decode_failed.
				cameraManager.requestPreviewFrame(mDecodeThread.getHandler(), R.id.decode);
			}
		}
	}

	public void quitSynchronously() {
		// DONE is set first, so any message already queued does nothing.
		mState = State.DONE;
		FrameCameraManager cameraManager = mHost.getCameraManager();
		if (cameraManager != null) {
			cameraManager.stopPreview();
		}
		Message.obtain(mDecodeThread.getHandler(), R.id.quit).sendToTarget();
		try {
			// Waits at most 500 ms for the decode thread to end.
			mDecodeThread.join(500L);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		// Drops answers still in the queue, so the host gets no result after it has paused.
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}

	private void restartPreviewAndDecode() {
		FrameCameraManager cameraManager = mHost.getCameraManager();
		if (mState == State.SUCCESS && cameraManager != null) {
			mState = State.PREVIEW;
			cameraManager.requestPreviewFrame(mDecodeThread.getHandler(), R.id.decode);
			cameraManager.requestAutoFocus(this, R.id.auto_focus);
		}
	}
}
