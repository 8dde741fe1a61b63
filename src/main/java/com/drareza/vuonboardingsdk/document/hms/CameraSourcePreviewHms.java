/*
 * Hosts a SurfaceView that shows a CameraSource preview, scaled to fill this view and centered so
 * the overflow is cropped. A camera start is held pending until a source has been set, the surface
 * exists and camera permission is granted. Surface creation, each layout pass and setCameraSource
 * all retry the start, so whichever condition arrives last starts the camera. After a start, an
 * optional GraphicOverlayHms gets the preview size in the current orientation together with the
 * camera id, and its graphics are cleared. Call stop() or release() to end the preview.
 */
package com.drareza.vuonboardingsdk.document.hms;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.drareza.vision.CameraSource;

import java.io.IOException;

public class CameraSourcePreviewHms extends ViewGroup {
    private static final String TAG = "CameraSourcePreviewHms";

    private final Context context;
    private final SurfaceView surfaceView;
    /**
     * Set by setCameraSource with a non-null source and cleared only after a start returns, or
     * when a null source is set.
     */
    private boolean startRequested;
    /**
     * Follows the surface callbacks; startIfReady needs both this flag and startRequested.
     */
    private boolean surfaceReady;

    private CameraSource cameraSource;
    /**
     * Null means the resource configuration decides portrait or landscape; setOrientation pins the
     * value to a Configuration constant instead.
     */
    private Integer orientation;

    /**
     * Optional; when null, startIfReady starts the camera without passing size or camera info
     * anywhere.
     */
    private GraphicOverlayHms overlay;

    public CameraSourcePreviewHms(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        startRequested = false;
        surfaceReady = false;

        surfaceView = new SurfaceView(context);
        // The callback lets surface creation retry a start that was requested before the surface
        // existed.
        surfaceView.getHolder().addCallback(new CameraSourcePreviewCallback());
        addView(surfaceView);
    }

    private class CameraSourcePreviewCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceReady = true;

            try {
                startIfReady();
            } catch (IOException e) {
                Log.e(TAG, "Could not start camera source.", e);
            }
        }

        @Override public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {}
        /**
         * This only clears the flag; the camera source is not stopped here.
         */
        @Override public void surfaceDestroyed(SurfaceHolder surface) {
            surfaceReady = false;
        }
    }

    /**
     * Starts the camera on this view's surface once a start is pending and the surface is ready,
     * then configures the overlay.
     */
    private void startIfReady() throws IOException {
        if (startRequested && surfaceReady) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Returns with startRequested still true, so a later layout pass or surface
                // creation retries once permission has been granted.
                return;
            }

            cameraSource.start(surfaceView.getHolder());

            if (overlay != null) {
                Size size = cameraSource.getPreviewSize();
                // A 1920x1080 preview gives setCameraInfo(1080, 1920, id) in portrait and
                // setCameraInfo(1920, 1080, id) otherwise, so the overlay width always matches the
                // on-screen width.
                int maxSize = Math.max(size.getWidth(), size.getHeight());
                int minSize = Math.min(size.getWidth(), size.getHeight());
                if (isPortraitMode()) {
                    overlay.setCameraInfo(minSize, maxSize, cameraSource.getCameraId());
                } else {
                    overlay.setCameraInfo(maxSize, minSize, cameraSource.getCameraId());
                }
                overlay.clear();
            }

            // Reached only if start returned; an IOException leaves the flag set, so the next
            // onLayout tries again.
            startRequested = false;
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            // Clearing the field means stop() does nothing afterwards.
            cameraSource = null;
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        CameraSource cameraSource = this.cameraSource;
        Size size = cameraSource != null ? cameraSource.getPreviewSize() : null;

        // Used as the preview size until a source reports one.
        int previewWidth = 1920;
        int previewHeight = 1080;

        if(size != null) {
            previewWidth = size.getWidth();
            previewHeight = size.getHeight();
        }

        // Swap width and height when not in portrait mode
        if (!isPortraitMode()) {
            int tmp = previewWidth;
            previewWidth = previewHeight;
            previewHeight = tmp;
        }
        int childWidth = right - left;
        int childHeight = bottom - top;
        // Preview height is compared with view width because in portrait the sensor's long side
        // runs vertically. Example: portrait, 1920x1080 preview, 1080x2000 view gives 1.0 and
        // about 1.042, so the else branch widens the child to 1125 with an x offset of 22.
        float widthScaleFactor = childWidth / (float) previewHeight;
        float heightScaleFactor = childHeight / (float) previewWidth;

        int childXOffset = 0;
        int childYOffset = 0;

        // Scale the child to fill the view and center it, cropping the overflow
        if (widthScaleFactor > heightScaleFactor) {
            int scaledHeight = (int) (previewWidth * widthScaleFactor);
            childYOffset = (scaledHeight - childHeight) / 2;
            childHeight = scaledHeight;
        } else {
            int scaledWidth = (int) (previewHeight * heightScaleFactor);
            childXOffset = (scaledWidth - childWidth) / 2;
            childWidth = scaledWidth;
        }

        // Negative offsets push the child past the view edges so that the cropped overflow is
        // split evenly on both sides.
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(
                    -childXOffset, -childYOffset,
                    childWidth - childXOffset, childHeight - childYOffset);
        }

        try {
            // Each layout pass retries a pending start.
            startIfReady();
        } catch (IOException e) {
            Log.e(TAG, "Could not start camera source.", e);
        }
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * A null source calls stop() on the current one and drops a pending start before the field is
     * cleared; a non-null source requests a start.
     */
    public void setCameraSource(CameraSource cameraSource) throws IOException {
        if (cameraSource == null) {
            stop();
            startRequested = false;
        }

        this.cameraSource = cameraSource;

        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void setCameraSourceWithOverlay(CameraSource cameraSource, GraphicOverlayHms overlayHms) throws IOException {
        // The overlay is set before setCameraSource, so a start that succeeds inside that call
        // already configures it.
        this.overlay = overlayHms;
        setCameraSource(cameraSource);
    }

    private boolean isPortraitMode() {
        // Any value other than LANDSCAPE or PORTRAIT, for example ORIENTATION_UNDEFINED, ends up
        // as landscape.
        Integer orientation = this.orientation == null ? context.getResources().getConfiguration().orientation : this.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }

        Log.d(TAG, "isPortraitMode returning false by default");
        return false;
    }
}
