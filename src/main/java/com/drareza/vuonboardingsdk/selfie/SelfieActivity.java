/*
 * Runs the face-detection camera screen by filling in BaseSelfieActivity's lifecycle hooks.
 * startCameraPreview builds a face detector, wraps it in FrameCapturingDetector and hands the
 * wrapper to a CameraSource; startAnalysis then gives that source and the overlay to the preview
 * view. For each frame, the wrapper stores a decoded bitmap and the frame rotation in inherited
 * fields before delegating detection, and the MultiProcessor gives each face a FaceTracker that
 * forwards face lists to onFrame and onFacesUpdated. When the test ends, onTestFinished takes a
 * picture for saveAnalysisSelfie, and the stop and release hooks tear down the camera and
 * detectors on the UI thread.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.drareza.vision.CameraSource;
import com.drareza.vision.FaceData;
import com.drareza.vuonboardingsdk.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SelfieActivity  extends BaseSelfieActivity {

    /**
     * Null until startCameraPreview builds it, and null again after stopCameraPreview or a failed
     * start; most hooks check for null before using it.
     */
    private CameraSource cameraSource = null;

    private FrameCapturingDetector frameDetector;
    private FaceDetector faceDetector;

    @Override
    protected void releaseResources() {
        // Releases only the camera source; the detectors are released separately in releaseCamera.
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    @Override
    protected boolean wasTestSuccessful() {
        // Success means the camera source is still running; cameraSource must be non-null when
        // this is called.
        return cameraSource.isRunning();
    }

    @Override
    protected void bindViews() {
        cameraPreview = findViewById(R.id.preview);
        cameraPreview.setVisibility(View.VISIBLE);
        super.bindViews();
    }

    @Override
    protected void startAnalysis() {
        // Does nothing when startCameraPreview created no source, for example because the detector
        // was not operational. If starting the preview throws, the source is released and nulled
        // so later hooks skip it.
        if (cameraSource != null) {
            try {
                cameraPreview.startWithOverlay(cameraSource, graphicOverlay);
            } catch (IOException e) {
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    protected void stopCameraPreview() {
        if (cameraSource != null) {
            // When called off the UI thread, the stop, release and null assignment run later, so
            // the field can still hold the old source right after this method returns.
            runOnUiThread(() -> {
                cameraSource.stop();
                cameraSource.release();
                cameraPreview.stopCameraSource();
                cameraSource = null;
            });
        }
    }

    @Override
    protected void releaseCamera() {
        // Both detectors are released and cleared on the UI thread; releasing frameDetector sets
        // its flag, so detect returns null for any frames still delivered.
        runOnUiThread(() -> {
            if (faceDetector != null) {
                faceDetector.release();
                faceDetector = null;
            }
            if (frameDetector != null) {
                frameDetector.release();
                frameDetector = null;
            }
        });
    }

    @Override
    protected void pauseCamera() {
        // Stops the source through the preview without releasing it, so the source object is kept.
        if (cameraSource != null && cameraPreview != null) {
            cameraPreview.stopCameraSource();
        }
    }

    @Override
    protected void showCameraPermissionError() {
    }

    @Override
    protected void onTestFinished(String statusText, boolean success) {
        // The preview is stopped before the picture is taken. The null check in the callback
        // covers a source cleared in the meantime; on success the camera is torn down first, and
        // saveAnalysisSelfie runs in either case with the bytes, status text and flag.
        this.cameraSource.stopPreview();
        this.cameraSource.takePicture(null, bytes -> {
            if (success && cameraSource != null) {
                stopCameraPreview();
            }
            saveAnalysisSelfie(bytes, statusText, success);
        });
    }

    @Override
    protected void cancelTutorial() {
        if (cameraSource != null) {
            // Going to the background while a camera source exists ends the flow with an error
            // result; with no source this does nothing.
            finishWithError("Fin incorrecto: No está permitida la salida a segundo plano", "BACKGROUND_TASKING_ERROR", 6);
        }
    }

    @Override
    protected void startCameraPreview() {
        Context context = getApplicationContext();

        //noinspection deprecation
        faceDetector = new FaceDetector.Builder(context)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .setMode(FaceDetector.ACCURATE_MODE)
                .setMinFaceSize(0.5f)
                .setProminentFaceOnly(true)
                .build();

        // The detector above looks only for the most prominent face, at least half the image
        // width, in accurate mode with all classifications. Wrapping it lets each frame be
        // captured as a bitmap before detection, and the MultiProcessor creates a FaceTracker for
        // each face reported.
        frameDetector = new FrameCapturingDetector(faceDetector);
        frameDetector.setProcessor(
                new MultiProcessor.Builder<>(new FaceTrackerFactory())
                        .build());

        // If the detector is not operational, a toast is shown and the screen finishes with an
        // error before any camera source is created.
        if (!faceDetector.isOperational()) {
            showUnsupportedDeviceToast();
            finishWithError("Dispositivo no apto para el análisis", "GOOGLE_SERVICES_NOT_AVAILABLE", 2);
            return;
        }

        // Tears down any earlier source before a new one replaces the field.
        stopCameraPreview();

        // The back camera maps to facing 0 and the front camera to 1. These values go straight to
        // CameraSource.Builder and are later read back by the preview view through
        // getCameraFacing.
        int facing = useBackCamera ? 0 : 1;
        // 640x480 is only a requested size; SelfieCameraSourcePreview reads the actual size back
        // with getPreviewSize for layout and overlay scaling.
        cameraSource = new CameraSource.Builder(context, frameDetector)
                .setRequestedPreviewSize(640, 480)
                .setFacing(facing)
                .setRequestedFps(frameLimit)
                .build();

        // Started with a null callback. startAnalysis later passes this source to the preview
        // view, whose startIfReady calls start again with its surface holder.
        cameraSource.start((CameraSource.StartCallback) null);
    }

    /**
     * Wraps another face detector. For each frame it stores a bitmap of the frame in currentBitmap
     * and the frame rotation in imageSize, then passes the frame on. After release, detect returns
     * null without touching the frame.
     */
    class FrameCapturingDetector extends Detector<Face> {
        private final Detector<Face> delegate;
        /**
         * Set by release, and checked both before the frame is captured and again before
         * delegating.
         */
        private boolean released = false;

        FrameCapturingDetector(Detector<Face> delegate) {
            this.delegate = delegate;
        }


        @Override
        public SparseArray<Face> detect(Frame frame) {
            if (released || !delegate.isOperational()) {
                return null;
            }

            // The grayscale buffer is wrapped as an NV21 image of the frame's width and height. It
            // is compressed to JPEG at quality 100 over the whole frame and decoded back, which is
            // how a Bitmap is produced from the YUV data.
            YuvImage image = new YuvImage(frame.getGrayscaleImageData().array(), ImageFormat.NV21, frame.getMetadata().getWidth(), frame.getMetadata().getHeight(), null);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, frame.getMetadata().getWidth(), frame.getMetadata().getHeight()), 100, byteArrayOutputStream);
            byte[] jpegArray = byteArrayOutputStream.toByteArray();
            currentBitmap = BitmapFactory.decodeByteArray(jpegArray, 0, jpegArray.length);
            // imageSize receives the rotation value from the frame metadata.
            imageSize = frame.getMetadata().getRotation();

            // Both conditions are checked again after the conversion, so a detector released or no
            // longer operational in the meantime yields null instead of a detection.
            return delegate.isOperational() && !released ? delegate.detect(frame) : null;
        }

        @Override
        public boolean isOperational() {
            return delegate.isOperational();
        }

        @Override
        public void release() {
            // Marks only this wrapper as released; the wrapped detector is released through
            // faceDetector in releaseCamera.
            super.release();
            this.released = true;
        }

        @Override
        public boolean setFocus(int id) {
            return delegate.setFocus(id);
        }
    }

    /**
     * MultiProcessor calls create for each new face, and each tracker gets its own FaceGraphic on
     * the shared graphicOverlay.
     */
    private class FaceTrackerFactory implements MultiProcessor.Factory<Face> {
        @Override
        public Tracker<Face> create(Face face) {
            return new FaceTracker(graphicOverlay);
        }
    }

    private class FaceTracker extends Tracker<Face> {
        private final SelfieGraphicOverlay overlay;
        private final FaceGraphic graphic;

        FaceTracker(SelfieGraphicOverlay overlay) {
            this.overlay = overlay;
            graphic = new FaceGraphic(overlay);
        }


        @Override
        public void onNewItem(int faceId, Face item) {
            graphic.setFaceId(faceId);
        }

        @Override
        public void onDone() {
            // Removes this tracker's graphic from the overlay once tracking of the face ends.
            overlay.removeGraphic(graphic);
        }

        @Override
        public void onMissing(Detector.Detections<Face> detections) {
            // Even when the tracked face is missing, the detections from that frame are forwarded
            // to onFacesUpdated as FaceData; with no detections the list is empty.
            List<FaceData> faceList = new ArrayList<>();
            for (int i = 0; i < detections.getDetectedItems().size(); i++) {
                faceList.add(new FaceData(detections.getDetectedItems().valueAt(i)));
            }
            onFacesUpdated(faceList);
        }

        @Override
        public void onUpdate(Detector.Detections<Face> detections, Face face) {
            // Every face detected in the frame is wrapped as FaceData, and onFrame receives that
            // list plus the face this tracker follows.
            List<FaceData> faceList = new ArrayList<>();
            for (int i = 0; i < detections.getDetectedItems().size(); i++) {
                faceList.add(new FaceData(detections.getDetectedItems().valueAt(i)));
            }

            onFrame(faceList, new FaceData(face));
        }
    }
}
