/*
 * Owns one camera instance: openDriver opens it and binds the surface, startPreview and
 * stopPreview keep mPreviewing in step, and closeDriver releases it. Frame and focus requests are
 * one-shot and act only while previewing, and each one delivers a single message to the given
 * handler. buildLuminanceSource turns a delivered frame into a zxing source, scaling the screen
 * crop rectangle to frame coordinates.
 */
package br.com.bb.android.codereader.barcode.decodebyframe.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * Opens the device camera on a preview surface and hands single preview frames (NV21) to the
 * decoder, cropped to the area the screen marks (setCropRect, in screen pixels; null = whole frame).
 */
public final class FrameCameraManager {

	/**
	 * Delay before a finished auto-focus is reported, which spaces out repeated focus requests.
	 */
	private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

	private final Context mContext;
	private Camera mCamera;
	private Rect mCropRect;
	private boolean mPreviewing;

	public FrameCameraManager(Context context) {
		mContext = context;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		// A second call while the camera is open keeps the existing camera and surface.
		if (mCamera == null) {
			// Camera.open returns null when the device has no back-facing camera.
			mCamera = Camera.open();
			if (mCamera == null) {
				throw new IOException("No camera");
			}
			mCamera.setPreviewDisplay(holder);
		}
	}

	public void closeDriver() {
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
			// Reset so that startPreview works again after a reopen.
			mPreviewing = false;
		}
	}

	public Camera getCamera() {
		return mCamera;
	}

	public void setCropRect(Rect cropRect) {
		mCropRect = cropRect;
	}

	public void startPreview() {
		if (mCamera != null && !mPreviewing) {
			mCamera.startPreview();
			mPreviewing = true;
		}
	}

	public void stopPreview() {
		if (mCamera != null && mPreviewing) {
			// Cleared first, so no pending one-shot frame is delivered after the preview stops.
			mCamera.setOneShotPreviewCallback(null);
			mCamera.stopPreview();
			mPreviewing = false;
		}
	}

	/** The next preview frame goes to handler as message (arg1 width, arg2 height, obj the bytes). */
	public void requestPreviewFrame(final Handler handler, final int message) {
		if (mCamera != null && mPreviewing) {
			mCamera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera camera) {
					// Width and height are read at delivery time from the camera's current preview
					// size.
					Camera.Size size = camera.getParameters().getPreviewSize();
					handler.obtainMessage(message, size.width, size.height, data).sendToTarget();
				}
			});
		}
	}

	public void requestAutoFocus(final Handler handler, final int message) {
		if (mCamera != null && mPreviewing) {
			// When the camera refuses focus, no message is sent, so FrameActivityHandler's focus
			// repeat stops until restart_preview asks again.
			try {
				mCamera.autoFocus(new Camera.AutoFocusCallback() {
					@Override
					public void onAutoFocus(boolean success, Camera camera) {
						// The focus result goes into obj as a Boolean and is sent after
						// AUTO_FOCUS_INTERVAL_MS.
						handler.sendMessageDelayed(handler.obtainMessage(message, success), AUTO_FOCUS_INTERVAL_MS);
					}
				});
			} catch (RuntimeException e) {
				// the camera refuses focus while it is starting
			}
		}
	}

	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		// The luminance plane alone needs width*height bytes; a shorter or null buffer gives null,
		// which DecodeThread answers as a failed frame.
		if (data == null || data.length < width * height) {
			return null;
		}
		Rect frame = new Rect(0, 0, width, height);
		if (mCropRect != null) {
			DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
			// At least 1, so a zero metric cannot cause a division by zero.
			int screenWidth = Math.max(1, metrics.widthPixels);
			int screenHeight = Math.max(1, metrics.heightPixels);
			// Scales screen pixels to frame pixels on each axis. With a 1080x1920 screen, a
			// 640x480 frame and crop (270, 480, 810, 1440), the result is (160, 120, 480, 360), a
			// 320x240 region.
			Rect crop = new Rect(mCropRect.left * width / screenWidth, mCropRect.top * height / screenHeight,
					mCropRect.right * width / screenWidth, mCropRect.bottom * height / screenHeight);
			// intersect clips the crop to the frame; a crop that misses the frame or ends up empty
			// leaves the whole frame in use.
			if (crop.intersect(frame) && !crop.isEmpty()) {
				frame = crop;
			}
		}
		// The last argument, false, means the data is not mirrored horizontally.
		return new PlanarYUVLuminanceSource(data, width, height, frame.left, frame.top, frame.width(), frame.height(), false);
	}
}
