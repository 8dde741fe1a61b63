package br.com.bb.android.codereader.barcode.decodebyframe;

import android.os.Handler;

import br.com.bb.android.codereader.barcode.decodebyframe.camera.FrameCameraManager;

import com.google.zxing.Result;

/**
 * The screen that shows the camera (FrameActivity or CameraFragment), as FrameActivityHandler sees it.
 */
public interface FrameDecodeHost {

	FrameCameraManager getCameraManager();

	Handler getHandler();

	void handleDecode(Result rawResult);
}
