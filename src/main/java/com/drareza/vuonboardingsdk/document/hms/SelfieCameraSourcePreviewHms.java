/*
 * Hosts a SurfaceView for a selfie preview and lays it out to fill this view at a fixed 4:3 camera
 * aspect, centered and cropped. Surface callbacks track whether the surface is ready. Surface
 * creation and each layout pass call startIfReady, which does nothing unless a start is pending,
 * the surface is ready and camera permission is granted. The orientation always comes from the
 * current resource configuration.
 */
package com.drareza.vuonboardingsdk.document.hms;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.io.IOException;

public class SelfieCameraSourcePreviewHms extends ViewGroup {
    private final Context context;
    private final SurfaceView surfaceView;
    /**
     * Nothing in this class sets this flag to true.
     */
    private boolean startRequested;
    private boolean surfaceReady;

    public SelfieCameraSourcePreviewHms(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        startRequested = false;
        surfaceReady = false;

        surfaceView = new SurfaceView(context);
        // The callback keeps surfaceReady in step with the surface lifecycle.
        surfaceView.getHolder().addCallback(new SelfieCameraSourcePreviewCallback());
        addView(surfaceView);
    }

    private class SelfieCameraSourcePreviewCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceReady = true;

            try {
                startIfReady();
            } catch (IOException e) {
                Log.e("SelfieCameraPreviewHms", "Could not start camera source.", e);
            }
        }

        @Override public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {}
        @Override public void surfaceDestroyed(SurfaceHolder surface) {
            // Only clears the flag; no other teardown happens here.
            surfaceReady = false;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceReady) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // No camera source is attached to this preview, so starting fails
            surfaceView.getHolder();
            throw new NullPointerException();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The layout always uses this fixed 4:3 size, because this view has no camera source to
        // report a real one.
        int cameraWidth = 320;
        int cameraHeight = 240;

        if (isPortraitMode()) {
            int tmp = cameraWidth;
            cameraWidth = cameraHeight;
            cameraHeight = tmp;
        }
        int nChildWidth = right - left;
        int nChildHeight = bottom - top;
        // Example: in portrait the size becomes 240x320; a 1080x2000 view gives scales 4.5 and
        // 6.25, so the else branch widens the child to 1500 with an x offset of 210.
        float scaleWidth = (float) nChildWidth / cameraWidth;
        float scaleHeight = (float) nChildHeight / cameraHeight;

        int childXOffset = 0;
        int childYOffset = 0;

        // Scale the child to fill the view and center it, cropping the overflow
        if (scaleWidth > scaleHeight) {
            // The larger scale wins, so the child covers the whole view and one dimension spills
            // past it.
            int scaledHeight = (int) (cameraHeight * scaleWidth);
            childYOffset = (scaledHeight - nChildHeight) / 2;
            nChildHeight = scaledHeight;
        } else {
            int scaledWidth = (int) (cameraWidth * scaleHeight);
            childXOffset = (scaledWidth - nChildWidth) / 2;
            nChildWidth = scaledWidth;
        }

        // Negative offsets center the oversized child, so the crop is split evenly on both sides.
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(
                    -childXOffset, -childYOffset,
                    nChildWidth - childXOffset, nChildHeight - childYOffset);
        }

        try {
            startIfReady();
        } catch (IOException e) {
            Log.e("SelfieCameraPreviewHms", "Could not start camera source.", e);
        }
    }

    private boolean isPortraitMode() {
        // Unlike CameraSourcePreviewHms, this class has no override, so only the configuration
        // decides.
        int orientation = context.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }

        // ORIENTATION_UNDEFINED or any other value is treated as landscape.
        Log.d("SelfieCameraPreviewHms", "isPortraitMode returning false by default");
        return false;
    }
}
