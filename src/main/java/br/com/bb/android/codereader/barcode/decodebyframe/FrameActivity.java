/*
 * Drives the reader's lifecycle. onResume creates the camera manager and opens the camera as soon
 * as the preview surface exists, either at once or from surfaceCreated, and then starts
 * FrameActivityHandler, which owns the read loop. onPause stops that handler before releasing the
 * camera, and mHasSurface tracks the surface between these callbacks. A camera that cannot be
 * opened is reported to CodeReader.sCallBack, and the screen closes.
 */
package br.com.bb.android.codereader.barcode.decodebyframe;

import android.app.Activity;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import br.com.bb.android.AsyncError;
import br.com.bb.android.codereader.AsyncResultImpl;
import br.com.bb.android.codereader.CodeReader;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.codereader.barcode.decodebyframe.camera.FrameCameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

/**
 * Full-screen reader: the subclass builds its views (with the preview SurfaceView) and says which
 * formats to read; this class opens the camera when the surface exists and runs the read loop until
 * handleDecode.
 */
public abstract class FrameActivity extends Activity implements SurfaceHolder.Callback, FrameDecodeHost {

	private FrameCameraManager mCameraManager;
	private FrameActivityHandler mHandler;
	/**
	 * True between surfaceCreated and surfaceDestroyed; it decides whether onResume can open the
	 * camera now or must wait for the callback.
	 */
	private boolean mHasSurface;

	public abstract void handleDecode(Result rawResult);

	public abstract Vector<BarcodeFormat> createDecodeFormats();

	public abstract FrameCameraManager createFrameCameraManager();

	public abstract SurfaceView getSurfaceView();

	@Override
	public FrameCameraManager getCameraManager() {
		return mCameraManager;
	}

	@Override
	public Handler getHandler() {
		return mHandler;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Created once and kept across pauses; only the camera inside it is closed and reopened.
		if (mCameraManager == null) {
			mCameraManager = createFrameCameraManager();
		}
		SurfaceHolder holder = getSurfaceView().getHolder();
		if (mHasSurface) {
			initCamera(holder);
		} else {
			holder.addCallback(this);
		}
	}

	@Override
	protected void onPause() {
		if (mHandler != null) {
			// Stops the preview and the decode thread before the camera is released below. Nulling
			// the handler makes the next initCamera build a new one with a new decode thread.
			mHandler.quitSynchronously();
			mHandler = null;
		}
		if (mCameraManager != null) {
			mCameraManager.closeDriver();
		}
		super.onPause();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guard so that a repeated callback does not open the camera twice.
		if (!mHasSurface) {
			mHasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mHasSurface = false;
	}

	private void initCamera(SurfaceHolder holder) {
		try {
			// Also reached when the camera is already open, since openDriver then does nothing.
			mCameraManager.openDriver(holder);
		} catch (Exception e) {
			BBLog.e("FrameActivity", "", e);
			if (CodeReader.sCallBack != null) {
				CodeReader.sCallBack.actionDone(new AsyncResultImpl(null, AsyncError.COULD_NOT_INITIATE_CAMERA));
			}
			// After a failure the screen ends here and no handler is created.
			finish();
			return;
		}
		// The handler starts the preview and the first decode in its constructor, so it is built
		// only once the camera is open.
		if (mHandler == null) {
			mHandler = new FrameActivityHandler(this, createDecodeFormats());
		}
	}
}
