/*
 * Hosts a SurfaceView for a CameraSource and starts the camera only when a source has been
 * supplied and the surface exists. setCameraSource and startWithOverlay set startPending, while
 * the surface callback sets surfaceAvailable. startIfReady is called from both of these paths and
 * from onLayout, so whichever comes last triggers the start. After starting, it gives the overlay
 * the preview size turned to the screen orientation, and onLayout scales the surface to fill the
 * view, centred and cropped.
 */
package com.drareza.vuonboardingsdk.selfie;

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

import android.util.Size;
import com.drareza.vision.CameraSource;

import java.io.IOException;

public class SelfieCameraSourcePreview extends ViewGroup {
    private Context context;
    private SurfaceView surfaceView;
    private boolean startPending;
    /**
     * Set true by surfaceCreated and false by surfaceDestroyed.
     */
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private SelfieGraphicOverlay overlay;

    public SelfieCameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        startPending = false;
        surfaceAvailable = false;

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new PreviewSurfaceCallback());
        addView(surfaceView);
    }

    /**
     * Without the camera permission it returns with startPending still true, so the next layout
     * pass or surface creation tries again.
     */
    private void startIfReady() throws IOException {
        if (startPending && surfaceAvailable) {
            int rc = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

            if (rc != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                Size size = cameraSource.getPreviewSize();
                // In portrait the overlay gets the shorter side as its width, and in landscape the
                // longer side; a 640x480 preview becomes 480x640 in portrait. clear then empties
                // any earlier graphics.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                if (isPortraitMode()) {
                    overlay.setPreviewSize(min, max, cameraSource.getCameraFacing());
                } else {
                    overlay.setPreviewSize(max, min, cameraSource.getCameraFacing());
                }
                overlay.clear();
            }
            // Cleared so that later onLayout calls do not start the same source again.
            startPending = false;
        }
    }

    public void stopCameraSource() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 320x240 is used until there is a source with a known preview size.
        int width = 320;
        int height = 240;
        if (cameraSource != null) {
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                width = size.getWidth();
                height = size.getHeight();
            }
        }

        if (!isPortraitMode()) {
            int tmp = width;
            width = height;
            height = tmp;
        }

        int layoutWidth = right - left;
        int layoutHeight = bottom - top;

        // After the optional swap, height holds the preview's on-screen width and width its
        // on-screen height, which is why widthRatio divides by height.
        float previewHeight = height;
        float widthRatio = layoutWidth / previewHeight;
        float previewWidth = width;
        float heightRatio = layoutHeight / previewWidth;
        int offsetX;
        int offsetY;

        // Scale the children to fill the view and center them, cropping the overflow
        if (widthRatio > heightRatio) {
            int scaledHeight = (int) (previewWidth * widthRatio);
            offsetY = (scaledHeight - layoutHeight) / 2;
            layoutHeight = scaledHeight;
            offsetX = 0;
        } else {
            // Example: a 640x480 preview in portrait inside a 1080x1920 view gives widthRatio 2.25
            // and heightRatio 3. This branch scales the width to 1440 and shifts the child left by
            // 180.
            int scaledWidth = (int) (previewHeight * heightRatio);
            offsetX = (scaledWidth - layoutWidth) / 2;
            layoutWidth = scaledWidth;
            offsetY = 0;
        }

        // Every child gets the same scaled bounds, moved back by the offsets so the overflow falls
        // equally outside both edges.
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(offsetX * -1, offsetY * -1, layoutWidth - offsetX, layoutHeight - offsetY);
        }

        try {
            // A layout pass is another chance to start a pending source.
            startIfReady();
        } catch (IOException e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }

    /**
     * A null source stops the current one before the field is cleared. A non-null source marks a
     * start as pending and tries it at once.
     */
    public void setCameraSource(CameraSource cameraSource) throws IOException {
        if (cameraSource == null) {
            stopCameraSource();
        }
        this.cameraSource = cameraSource;

        if (cameraSource != null) {
            startPending = true;
            startIfReady();
        }
    }

    public void startWithOverlay(CameraSource cameraSource, SelfieGraphicOverlay overlay) throws IOException {
        // The overlay is stored before setCameraSource, so startIfReady can size it if the start
        // happens right away.
        this.overlay = overlay;
        setCameraSource(cameraSource);
    }

    /**
     * Any orientation other than portrait, including an undefined one, is handled as landscape.
     */
    private boolean isPortraitMode() {
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }

        Log.d("CameraSourcePreview", "isPortraitMode returning false by default");
        return false;
    }

    private class PreviewSurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                Log.e("CameraSourcePreview", "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Only clears the flag; the camera source is not stopped here.
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }
}
