/*
 * Feeds a camera source's preview frames to a Play Services vision detector. Builder2 creates the
 * source, installs a listener that wraps each NV21 buffer, with its width, height and rotation,
 * into a Frame for detector.receiveFrame, and keeps that listener in the source. The base builder
 * configures this same instance, and build returns it. start then installs the listener again
 * before each start.
 */
package com.drareza.vision;

import android.content.Context;
import android.graphics.ImageFormat;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;

/**
 * A CameraSource whose frames go, as NV21 vision Frames with the source's rotation, to a Play
 * Services vision detector (which runs its processor on the frame thread).
 */
public class GmsCameraSource extends CameraSource {
    /**
     * Set only by Builder2's constructor; start reads it on every start.
     */
    private FrameListener detectorListener;

    /** release() drops the frame listener, so each start hands the frames to the detector again. */
    @Override
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        // Runs before super.start so that frames from the new session already reach the detector.
        setFrameListener(detectorListener);
        return super.start(surfaceHolder);
    }

    public static class Builder2 extends CameraSource.Builder2 {
        private final GmsCameraSource source;

        public Builder2(Context context, Detector<?> detector) {
            // A fresh source is made here so that one instance reaches both the base builder and
            // the field.
            this(context, new GmsCameraSource(), detector);
        }

        private Builder2(Context context, GmsCameraSource source, Detector<?> detector) {
            super(context, source);
            this.source = source;
            // The lambda captures the detector, so every frame of this source goes to that one
            // detector.
            source.detectorListener = (buffer, width, height, rotation) ->
                    detector.receiveFrame(new Frame.Builder()
                            .setImageData(buffer, width, height, ImageFormat.NV21)
                            .setRotation(rotation)
                            .build());
            source.setFrameListener(source.detectorListener);
        }

        /**
         * Each setter only delegates and returns Builder2, so chained calls keep this type and end
         * in its build.
         */
        @Override public Builder2 setFacing(int facing) { super.setFacing(facing); return this; }
        @Override public Builder2 setCamera(int id) { super.setCamera(id); return this; }
        @Override public Builder2 setLandscapeMode(int landscapeMode) { super.setLandscapeMode(landscapeMode); return this; }
        @Override public Builder2 setOrientationMode(int orientationMode) { super.setOrientationMode(orientationMode); return this; }
        @Override public Builder2 setRequestedPreviewSize(int width, int height) { super.setRequestedPreviewSize(width, height); return this; }
        @Override public Builder2 setRequestedFps(float fps) { super.setRequestedFps(fps); return this; }
        @Override public Builder2 setFocusMode(String mode) { super.setFocusMode(mode); return this; }
        @Override public Builder2 setRotation(int rotation) { super.setRotation(rotation); return this; }

        @Override
        public GmsCameraSource build() {
            // The base result is dropped; super.build has configured the same source given at
            // construction.
            super.build();
            return source;
        }
    }
}
