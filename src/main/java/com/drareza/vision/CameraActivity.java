package com.drareza.vision;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.drareza.vuonboardingsdk.R;

/**
 * Stand-in for the capture SDK's camera base screen: the device camera is not rebuilt here. It
 * gives a capture screen what it calls on its base (the preview size fields, the frame pixels, a
 * background thread, the screen's rotation) and opens no camera: setFragment lays the camera
 * layout (getLayoutId) into the screen's "container", and no preview size is chosen and no frame
 * reaches processImage, so the screen runs on its own texts, buttons and timers.
 */
public abstract class CameraActivity extends AppCompatActivity {
    protected int previewWidth = 0;
    protected int previewHeight = 0;
    /** Set by the subclass when it has asked to end; the next frame finishes the screen. */
    protected boolean finishRequested = false;

    private HandlerThread handlerThread;
    private Handler handler;

    protected abstract int getLayoutId();

    protected abstract Size getDesiredPreviewFrameSize();

    protected abstract void onPreviewSizeChosen(Size size, int rotation);

    protected abstract void processImage();

    /** Lays the camera layout into the screen once; a camera would start its preview here. */
    protected void setFragment() {
        ViewGroup container = findViewById(R.id.container);
        if (container != null && container.getChildCount() == 0) {
            getLayoutInflater().inflate(getLayoutId(), container, true);
        }
    }

    /** The latest frame as ARGB pixels: no camera, no frame. */
    protected int[] getRgbBytes() {
        return null;
    }

    /** Hands the frame back to the camera once the subclass is done with it: no camera, nothing to hand back. */
    protected void runPostInferenceCallback() {
    }

    /** True once a preview size has been chosen. */
    protected boolean isInitialized() {
        return previewWidth > 0 && previewHeight > 0;
    }

    /** The screen's rotation in degrees. */
    protected int getScreenRotation() {
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    protected synchronized void runInBackground(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        }
    }

    @Override
    protected synchronized void onResume() {
        super.onResume();
        handlerThread = new HandlerThread("inference");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    protected synchronized void onPause() {
        handlerThread.quitSafely();
        handlerThread = null;
        handler = null;
        super.onPause();
    }
}
