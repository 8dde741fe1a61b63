/*
 * Drives capture of the front of an identity document from the camera, finishing once the barcode
 * and face that the settings require have been seen or a detection timeout passes. resetCapture
 * builds a MultiDetector that feeds each camera frame to a barcode detector and to
 * FrameGatingDetector, which turns the frame into a Bitmap held in currentImage before handing it
 * to a face detector. Each detected face gets a FaceTracker that rotates that image into
 * previewBitmap, crops the tallest face into croppedFaceBitmap and calls onDocumentDetected.
 * onDocumentDetected waits briefly for the face, runs the blur, darkness and glare checks and then
 * shows a preview or accepts the image. Acceptance leads to finishCapture, which stops the camera,
 * releases the detectors, writes Base64 images to Storage and returns the document. The flags
 * hasError, imageRejected and finished, shared with the base activity, cut off frame capture in
 * detect or tracker updates in onUpdate once a decision is under way.
 */
package com.drareza.vuonboardingsdk.document;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiDetector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.drareza.vision.AnalyticsTracker;
import com.drareza.vision.BitmapUtils;
import com.drareza.vision.CameraSource;
import com.drareza.vision.FaceData;
import com.drareza.vision.FrontDocumentSettings;
import com.drareza.vision.PlayServicesChecker;
import com.drareza.vuonboardingsdk.Constants;
import com.drareza.vuonboardingsdk.LogUtils;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeGraphicOverlay;
import com.drareza.vuonboardingsdk.document.face.FaceCameraSourcePreview;
import com.drareza.vuonboardingsdk.document.face.FaceGraphic;
import com.drareza.vuonboardingsdk.document.face.FaceGraphicOverlay;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reports Play Services failures through onServicesError, which ends the capture with the error
 * text and code it receives.
 */
public class DocumentFrontActivity extends DocumentActivity implements PlayServicesChecker.ErrorListener {
    /**
     * Built in resetCapture and set back to null by stopCapture or after a failed preview start,
     * so a null value tells the pause, resume, touch and cancel handlers that no camera is
     * running.
     */
    private CameraSource cameraSource = null;
    /**
     * Wrapper around the face detector, created in resetCapture as one half of the MultiDetector
     * and released and nulled in releaseResources.
     */
    private FrameGatingDetector gatingFaceDetector;
    /**
     * Barcode half of the MultiDetector, with its formats chosen by country in
     * createBarcodeDetector.
     */
    private BarcodeDetector barcodeDetector;
    /**
     * Looked up in setupCapture only when Play Services are available; pause and resume use it
     * only while cameraSource is set.
     */
    private FaceCameraSourcePreview cameraPreview;
    private FaceGraphicOverlay faceOverlay;

    /**
     * Builds the face branch: a detector with every classification and tracking off, wrapped in
     * FrameGatingDetector so each frame is first captured as a Bitmap, with a MultiProcessor that
     * creates one FaceTracker for each face it reports.
     */
    @NonNull
    private FrameGatingDetector createFaceDetectorPipeline() {
        Context context = this.getApplicationContext();
        FaceDetector faceDetector = new FaceDetector.Builder(context)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .setTrackingEnabled(false)
                .build();
        FrameGatingDetector gating = new FrameGatingDetector(faceDetector);
        gating.setProcessor(
                new MultiProcessor.Builder<>(new FaceTrackerFactory()).build());
        return gating;
    }

    /**
     * Face cut from previewBitmap by FaceTracker.onUpdate and cleared by onMissing and
     * resetDetection; when it is still null at finish time, finishCapture runs cropToFace on the
     * full preview instead.
     */
    private Bitmap croppedFaceBitmap;

    @Override
    protected int getScreenId() {
        return 1;
    }

    /**
     * Final step after the image is accepted. When a face is required it makes one more attempt to
     * crop it; if that still fails, or there is no preview image, it rejects the capture and asks
     * the user whether to retry, otherwise it stores the images and returns RESULT_OK.
     */
    private void finishCapture() {
        boolean requireFace = ((FrontDocumentSettings)settings).isFaceRequired();
        // CROP FACE FROM preview
        if (requireFace && croppedFaceBitmap == null)
            croppedFaceBitmap = cropToFace(previewBitmap); // If not cropped, crop it to face

        // Rejection path. Each dialog text comes from the intent and falls back to a built-in
        // default when it is missing or empty; the loader is hidden first because
        // onDocumentAccepted showed it.
        if ((requireFace && croppedFaceBitmap == null)||previewBitmap == null) {
            runOnUiThread(() -> findViewById(R.id.relativeLayout_loader).setVisibility(View.GONE));
            String title = getIntent().getStringExtra("faceNotFoundTitle");
            String message = getIntent().getStringExtra("faceNotFound");
            String yesText = getIntent().getStringExtra("yesText");
            String noText = getIntent().getStringExtra("noText");
            if (title == null || title.equals("")) title = "Error";
            if (message == null || message.equals("")) message = "Cara no encontrada. Desea seguir intentando?";
            if (yesText == null || yesText.equals("")) yesText = "Si";
            if (noText == null || noText.equals("")) noText = "No";

            // Makes onUpdate return early and keeps detect from capturing new frames while the
            // dialog is open.
            imageRejected = true;
            final String finalYesText = yesText;
            final String finalNoText = noText;
            String finalTitle = title;
            String finalMessage = message;
            // Built through runOnUiThread so the dialog is created on the main thread whichever
            // thread calls finishCapture. Yes resets detection, which in this class also drops the
            // cropped face; No ends the activity with DOCUMENT_FACE_NOT_FOUND.
            runOnUiThread(() ->{
                new MessageDialog.Builder(this)
                        .setTitle(finalTitle)
                        .setMessage(finalMessage)
                        .setPositiveText(finalYesText)
                        .setNegativeText(finalNoText)
                        .setOnPositiveListener(this::resetDetection)
                        .setOnNegativeListener(() -> finishWithError("Fin incorrecto: No se pudo leer la cara del documento", "DOCUMENT_FACE_NOT_FOUND", 7))
                        .build().show();

            });
            return;
        }

        // The camera is stopped and the detectors released before the result is built; both post
        // their work with runOnUiThread, which runs it later unless this already is the UI thread.
        stopCapture();
        releaseResources();

        Intent result = new Intent();
        result.putExtra("key_document_data", document);

        // The face is stored and returned only when a crop exists, which can be missing when the
        // settings do not require a face.
        if (croppedFaceBitmap != null){
            String base64 = BitmapUtils.toBase64(croppedFaceBitmap);
            Storage.getInstance().setFrontFaceImageBase64(base64);
            result.putExtra("key_face_front_base64", base64);
        }

        // The full bitmap is kept with fixed rotation, or when the width is from 1000 to 2000
        // inclusive. Any other width, such as 640 or 2400, goes through BitmapUtils.resize with
        // 1000.
        if(settings.isFixedRotation() || (previewBitmap.getWidth() >= 1000 && previewBitmap.getWidth() <= 2000)) {
            Storage.getInstance().setFrontDocumentImageBase64(BitmapUtils.toBase64(previewBitmap));
        } else {
            Bitmap bitmap = BitmapUtils.resize(previewBitmap, 1000);
            Storage.getInstance().setFrontDocumentImageBase64(BitmapUtils.toBase64(bitmap));
        }
        Storage.getInstance().setFrontExtraImages(getImagesBase64());

        LogUtils.log(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getOperationId(), traceTag, "Fin correcto");

        // The recorded video path is returned only when one was set and is non-empty.
        if (videoPath != null && !videoPath.isEmpty()) {
            result.putExtra(MediaRecordComponent.videoPath, videoPath);
        }

        saveDocumentLog2(100);

        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Runs a one-off fast detector, limited to the most prominent face with no landmarks or
     * classifications, on a still bitmap and returns that face cut out. Returns null for a null
     * source, missing Play Services, a detector that is not operational, no face found, or a box
     * that does not fit. Example: a face at (10.2, 20.0) sized 100.1 by 120 becomes the box (11,
     * 20, 101, 120), kept only if 11 + 101 and 20 + 120 stay within the bitmap.
     */
    private Bitmap cropToFace(Bitmap src) {
        List<FaceData> faces = new ArrayList<>();
        Bitmap croppedBitmap = null;

        if (null == src) return null;

        if (PlayServicesChecker.checkPlayServices(this)) {
            FaceDetector detector = new FaceDetector.Builder(this)
                    .setTrackingEnabled(false)
                    .setClassificationType(com.google.android.gms.vision.face.FaceDetector.NO_CLASSIFICATIONS)
                    .setMode(com.google.android.gms.vision.face.FaceDetector.FAST_MODE)
                    .setProminentFaceOnly(true)
                    .setLandmarkType(com.google.android.gms.vision.face.FaceDetector.NO_LANDMARKS)
                    .build();

            // The detector is released on this early exit too, as it is after detect below.
            if (!detector.isOperational()) {
                detector.release();
                return null;
            }
            Frame frame = new Frame.Builder().setBitmap(src).build();
            SparseArray<Face> sparseArray = detector.detect(frame);
            detector.release();

            // Copies each reported face into FaceData in the order the SparseArray holds them.
            int i = 0;
            while (i < sparseArray.size()) {
                Face face = sparseArray.valueAt(i);
                faces.add(i, new FaceData(face));
                ++i;
            }
        }

        int amountOfFaces = faces.size();
        if (amountOfFaces > 0) {
            // Tallest face wins; pickLargestFace needs a non-empty list, which the size check
            // above ensures.
            FaceData biggestFace = pickLargestFace(faces);
            if (biggestFace != null) {
                int cx = (int) Math.ceil(biggestFace.getPosition().x);
                int cy = (int) Math.ceil(biggestFace.getPosition().y);
                int cw = (int) Math.ceil(biggestFace.getWidth());
                int ch = (int) Math.ceil(biggestFace.getHeight());
                // Unlike the check in FaceTracker.onUpdate, a box starting at 0 on either axis is
                // accepted here.
                if (cx >= 0 && cy >= 0 && cw > 0 && ch > 0
                        && cx + cw <= src.getWidth() && cy + ch <= src.getHeight()) {
                    croppedBitmap = Bitmap.createBitmap(src, cx, cy, cw, ch);
                }
            }
        }

        return croppedBitmap;
    }

    /**
     * Looks up the camera preview and both overlays only when Play Services are available, leaving
     * them null otherwise.
     */
    private void setupCapture() {
        if (PlayServicesChecker.checkPlayServices(this)) {
            cameraPreview = (FaceCameraSourcePreview) findViewById(R.id.preview);
            faceOverlay = (FaceGraphicOverlay) findViewById(R.id.faceOverlay);
            barcodeOverlay = (BarcodeGraphicOverlay) findViewById(R.id.graphicOverlayBarcode);
        }
    }

    private void setupViews() {
        showBackground("documentFrontGuide.png");
        applyConstraints();
    }

    /**
     * Supplies a FaceTracker for each face the MultiProcessor reports, all drawing on the same
     * faceOverlay.
     */
    class FaceTrackerFactory implements MultiProcessor.Factory<Face> {

        private FaceTrackerFactory() {
        }

        @Override
        public Tracker<Face> create(Face face) {
            return new FaceTracker(faceOverlay);
        }
    }

    /**
     * Face tracker for each detected individual. This maintains a face graphic within the app's
     * associated face overlay.
     */
    class FaceTracker extends Tracker<Face> {
        /**
         * Graphic drawn on the face overlay and moved on each update.
         */
        private FaceGraphic faceGraphic;

        FaceTracker(FaceGraphicOverlay overlay) {
            faceGraphic = new FaceGraphic(overlay);
        }

        /**
         * Start tracking the detected face instance within the face overlay.
         */
        @Override
        public void onNewItem(int faceId, Face item) {
            faceGraphic.setId(faceId);
        }

        /**
         * Update the position/characteristics of the face within the overlay and crop the face
         * from the current image.
         */
        @Override
        public void onUpdate(Detector.Detections<Face> detectionResults, Face face) {
            // Once an error, a rejection or a finished capture is set, updates no longer touch the
            // images.
            if (hasError || imageRejected || finished) return;

            // currentImage is null when detect did not capture this frame or onMissing cleared it;
            // only the timeout check runs then.
            if (currentImage == null) {
                if (hasDetectionTimedOut()){
                    resetDetection();
                }

                return;
            }

            // Gathers every face in this detection so the tallest one, not only the tracked one,
            // drives the crop.
            List<FaceData> observedFaces = new ArrayList<>();
            for (int i = 0; i < detectionResults.getDetectedItems().size(); i++) {
                Face f = detectionResults.getDetectedItems().valueAt(i);
                observedFaces.add(new FaceData(f));
            }

            // The tracked face stays the default; it is replaced only when the detection holds
            // more than one face and another is taller.
            FaceData mainFace = pickLargestFaceOrDefault(observedFaces, new FaceData(face));
            faceGraphic.updateFace(mainFace);

            // Rebuilt from the newest captured frame on each update, rotated by the value detect
            // stored.
            previewBitmap = BitmapUtils.rotate(currentImage, imageRotation);

            int x = (int) Math.ceil(mainFace.getPosition().x);
            int y = (int) Math.ceil(mainFace.getPosition().y);
            int width = (int) Math.ceil(mainFace.getWidth());
            int height = (int) Math.ceil(mainFace.getHeight());

            // Crops only when both corners round up to a positive value and the box fits inside
            // the bitmap. For example, (0.4, 12) becomes (1, 12) and is cropped, while (-3.5, 20)
            // becomes (-3, 20) and leaves the crop null.
            if (x > 0 && y > 0 && width > 0 && height > 0
                    && x + width <= previewBitmap.getWidth() && y + height <= previewBitmap.getHeight()) {
                croppedFaceBitmap = Bitmap.createBitmap(previewBitmap, x, y, width, height);
            } else {
                croppedFaceBitmap = null;
            }
            // Called even when the crop is null; onDocumentDetected decides whether that is enough
            // or whether to keep waiting.
            onDocumentDetected();
        }

        /**
         * Clears the captured images and document data when the face was not detected.
         */
        @Override
        public void onMissing(Detector.Detections<Face> detectionResults) {
            // After finished is set the last images are kept, so the preview and finishCapture
            // still see them.
            if (finished) return;

            currentImage = null;
            // A fresh Document drops any raw value held by the previous one.
            document = new Document();
            previewBitmap = null;
            croppedFaceBitmap = null;
            AnalyticsTracker.getInstance().setLastEvent(null);
        }

        @Override
        public void onDone() {
        }
    }

    /**
     * Sits in the MultiDetector in front of the face detector: every frame it receives is first
     * turned into the current document image, then forwarded for face detection.
     */
    class FrameGatingDetector extends Detector<Face> {
        private Detector<Face> delegate;
        /**
         * Set by release; after that detect returns null without touching the frame.
         */
        private boolean released = false;

        /**
         * Creates the wrapping detector. Received frames are captured for the document and then
         * passed to the wrapped face detector.
         */
        FrameGatingDetector(Detector<Face> delegate) {
            this.delegate = delegate;
        }

        /**
         * Captures the frame as the current image while the capture is still running, then
         * passes it to the wrapped detector unless it has been released.
         */
        @Override
        public SparseArray<Face> detect(Frame frame) {
            if (released || !delegate.isOperational()) return null;

            // The rotation is recorded for every frame, even ones not captured; with fixed
            // rotation a constant is used instead of the frame metadata.
            if (settings.isFixedRotation()) {
                imageRotation = 1;
            } else {
                imageRotation = frame.getMetadata().getRotation();
            }

            if (!imageRejected) {
                // While an error is pending or after the detection timeout no new image is
                // captured; on timeout onDocumentDetected is called directly so the capture can
                // finish with the last image it has.
                if (hasError || hasDetectionTimedOut()) {
                    if (hasDetectionTimedOut()) {
                        onDocumentDetected();
                    }
                } else {
                    // The frame buffer is read as NV21 at the metadata size, compressed to JPEG at
                    // quality 100 over the whole frame and decoded back into a Bitmap, which
                    // becomes currentImage.
                    YuvImage yuvImage = new YuvImage(frame.getGrayscaleImageData().array(), ImageFormat.NV21
                            , frame.getMetadata().getWidth(), frame.getMetadata().getHeight(), null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(new Rect(0, 0, frame.getMetadata().getWidth(), frame.getMetadata().getHeight()), 100, byteArrayOutputStream);
                    byte[] jpegArray = byteArrayOutputStream.toByteArray();
                    currentImage = BitmapFactory.decodeByteArray(jpegArray, 0, jpegArray.length);

                    // Each captured frame is also queued through addToImageQueue.
                    addToImageQueue(currentImage);
                }
            }

            // The face detector sees the frame only if it is still operational and not released.
            if (delegate.isOperational() && !released) {
                return delegate.detect(frame);
            }

            return null;
        }

        /**
         * Returns true if the MobileVision detector is operational or not.
         */
        @Override
        public boolean isOperational() {
            // Reports the wrapped detector's state, which is what the MultiDetector sees for the
            // face branch.
            return delegate.isOperational();
        }

        /**
         * Passes the focus item to the wrapped detector.
         */
        @Override
        public boolean setFocus(int id) {
            return delegate.setFocus(id);
        }

        /**
         * Stops passing frames to the wrapped detector once released.
         */
        @Override
        public void release() {
            // This wrapper is marked released and the wrapped detector is released too; detect()
            // returns null from then on.
            super.release();
            released = true;
            delegate.release();
        }
    }

    /**
     * Stops only the preview; cameraSource is kept so onResumeCapture can start it again.
     */
    @Override
    protected void onPauseCapture() {
        if (PlayServicesChecker.checkPlayServices(this)) {
            if (cameraSource != null)
                cameraPreview.stop();
        }
    }

    /**
     * Restarts the preview with the existing source. If starting fails with IOException the source
     * is released and nulled, so later pause, touch and resume calls skip it.
     */
    @Override
    protected void onResumeCapture() {
        if (PlayServicesChecker.checkPlayServices(this)) {
            if (cameraSource != null) {
                try {
                    cameraPreview.start(cameraSource, faceOverlay);
                } catch (IOException e) {
                    cameraSource.release();
                    cameraSource = null;
                }
            }
        }
    }

    /**
     * Runs on the UI thread: stops and releases the source, stops the preview, then nulls the
     * field so a second call does nothing.
     */
    @Override
    protected void stopCapture() {
        if (PlayServicesChecker.checkPlayServices(this)) {
            runOnUiThread(() -> {
                if (cameraSource != null) {
                    cameraSource.stop();
                    cameraSource.release();
                    cameraPreview.stop();
                    cameraSource = null;
                }
            });
        }
    }

    /**
     * Releases the MultiDetector and both detectors on the UI thread, nulling each so repeated
     * calls skip what is already released.
     */
    @Override
    protected void releaseResources() {
        runOnUiThread(() -> {
            if (PlayServicesChecker.checkPlayServices(this)) {
                if (detector != null) {
                    detector.release();
                    detector = null;
                }
                if (gatingFaceDetector != null) {
                    gatingFaceDetector.release();
                    gatingFaceDetector = null;
                }
                if (barcodeDetector != null){
                    barcodeDetector.release();
                    barcodeDetector = null;
                }
            }
        });
    }

    /**
     * Leaving for the background while a camera source exists ends the capture with
     * BACKGROUND_TASKING_ERROR.
     */
    @Override
    protected void cancelTutorial() {
        if (PlayServicesChecker.checkPlayServices(this)) {
            if (cameraSource != null) {
                finishWithError("Fin incorrecto: No está permitida la salida a segundo plano", "BACKGROUND_TASKING_ERROR", 6);
            }
        }
    }

    /**
     * Decision point, called from onUpdate and from detect on timeout. It goes on only when
     * currentImage exists and either the preview exists with a barcode value (or none required)
     * and a cropped face (or none required), or detection has timed out. Example: barcode not
     * required, face required, preview set, crop null: nothing happens until the timeout.
     */
    @Override
    protected void onDocumentDetected() {
        boolean requireFace = ((FrontDocumentSettings)settings).isFaceRequired();
        boolean hasRawValue = document.getRawValue() != null && !document.getRawValue().isEmpty();
        boolean requireBarcode = ((FrontDocumentSettings)settings).isBarcodeRequired();
        if(currentImage != null &&
                ((previewBitmap != null && (hasRawValue || !requireBarcode) && (croppedFaceBitmap != null || !requireFace)) ||
                        hasDetectionTimedOut())) {
            // Give the face detection some time before going on
            if (!hasDetectionTimedOut() && requireFace) {
                // Grace period for the face: the first qualifying call only stamps
                // lastDetectionTime, and later calls return until 2000 ms have passed when a
                // barcode is also required, or 4000 ms otherwise. Example with a barcode required:
                // stamped at t, a call at t + 1500 returns, one at t + 2100 continues.
                long maxFaceDetectionMs = requireBarcode ? 2000 : 4000;
                if (lastDetectionTime != null) {
                    Log.d("WAIT", "WAIT: " + ((new Date()).getTime() - lastDetectionTime.getTime()));
                }
                if (lastDetectionTime == null) {
                    Log.d("WAIT", "BEGIN WAIT: ");
                    lastDetectionTime = new Date();
                    return;
                }
                else if ((new Date()).getTime() - lastDetectionTime.getTime() < maxFaceDetectionMs)
                    return;
            }
            // Set before the quality checks so detect stops capturing and onUpdate stops updating
            // while this image is handled.
            hasError = true;
            // Blur, darkness and glare are checked in that order with thresholds parsed from
            // string resources; the first check that returns true ends this call.
            if (checkBlurred(Integer.parseInt(getString(R.string.IMAGE_BLURRED_ERROR_NUM_FRONT)))) return;
            if (checkDark(Integer.parseInt(getString(R.string.IMAGE_NOT_BRIGHT_ERROR_NUM_FRONT)))) return;
            if (checkGlare(Integer.parseInt(getString(R.string.IMAGE_GLARE_ERROR_NUM_FRONT)))) return;

            // On the timeout path no preview may exist, so the unrotated current image is used.
            if (previewBitmap == null)
                previewBitmap = currentImage;

            // With fixed rotation only a landscape image is rotated, using the stored rotation
            // value.
            if (settings.isFixedRotation()) {
                if (previewBitmap.getWidth() > previewBitmap.getHeight())
                    previewBitmap = BitmapUtils.rotate(previewBitmap, imageRotation);
            }
            // With preview enabled, finished is set so tracker updates and onMissing leave the
            // images alone while the user reviews them; otherwise the image is accepted at once.
            if (settings.isPreviewEnabled()) {
                finished = true;
                showPreview(BitmapUtils.toBase64(previewBitmap));
            } else {
                finished = false;
                onDocumentAccepted();
            }

        }
    }

    /**
     * Focuses the camera at the touched point, only while a camera source exists.
     */
    @Override
    protected void onCaptureTouch(MotionEvent event) {
        if (PlayServicesChecker.checkPlayServices(this) && cameraSource != null) {
            cameraSource.focusAtPoint(event, getWindow().getDecorView());
        }
    }

    /**
     * Shows the loader on the UI thread, then finishes the capture on the calling thread.
     */
    @Override
    protected void onDocumentAccepted() {
        runOnUiThread(() ->
                findViewById(R.id.relativeLayout_loader).setVisibility(View.VISIBLE)
        );
        finishCapture();
    }

    /**
     * Builds the detector pipeline and camera source. With a deferred camera start it does nothing
     * until captureComplete is set.
     */
    @Override
    protected void resetCapture() {
        if (settings.isCameraStartDeferred() && !captureComplete) {
            return;
        }

        Log.d(getLocalClassName(), "createCameraSource entered");

        if (!PlayServicesChecker.checkPlayServices(this, true)) return;


        gatingFaceDetector = createFaceDetectorPipeline();

        barcodeDetector = createBarcodeDetector(settings.getCountry());

        // The MultiDetector hands each camera frame to the barcode detector and to the face gate.
        detector = new MultiDetector.Builder()
                .add(barcodeDetector)
                .add(gatingFaceDetector)
                .build();

        // Without an operational detector the device is reported as unsupported and the activity
        // ends with GOOGLE_SERVICES_NOT_AVAILABLE.
        if (!detector.isOperational()) {
            showUnsupportedDeviceToast();
            finishWithError("Dispositivo no apto para el análisis", "GOOGLE_SERVICES_NOT_AVAILABLE", 2);
            return;
        }

        WindowManager windowmanager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int rotation = windowmanager.getDefaultDisplay().getRotation();
        // The display rotation is used unless fixed rotation forces ROTATION_90; the orientation
        // mode below follows the same setting.
        if (settings.isFixedRotation())
            rotation = Surface.ROTATION_90;
        // The two builders differ only in focus mode, auto or continuous picture; both request a
        // 1600 by 1024 preview at 30 fps.
        if (settings.isAutoFocusMode()) {
            cameraSource = new CameraSource.Builder(getApplicationContext(), detector)
                    .setFacing(0)
                    .setOrientationMode(settings.isFixedRotation() ? 0 : 1)
                    .setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)
                    .setRequestedPreviewSize(1600, 1024)
                    .setRequestedFps(30f)
                    .setRotation(rotation)
                    .build();
        } else {
            cameraSource = new CameraSource.Builder(getApplicationContext(), detector)
                    .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                    .setFacing(0)
                    .setOrientationMode(settings.isFixedRotation() ? 0 : 1)
                    .setRequestedPreviewSize(1600, 1024)
                    .setRequestedFps(30f)
                    .setRotation(rotation)
                    .build();
        }
    }

    /**
     * Fields and settings are set before super.onCreate so they are already in place when it runs;
     * the views are looked up after it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set variables
        tutorialImage = "front_help.gif";
        traceTag = "CaptureFrontDocument";
        layoutResId = R.layout.vu_activity_document_front;

        // Read Intent Extras
        readIntentExtras();

        super.onCreate(savedInstanceState);

        setupCapture();

        setupViews();
    }

    /**
     * Argentina scans PDF417 only, Ecuador CODE_128 only, and other countries use the builder's
     * default formats. The tracker factory receives barcodeOverlay as it is at this call.
     */
    private BarcodeDetector createBarcodeDetector(Constants.Countries currentCountry) {
        BarcodeDetector detector;
        switch (currentCountry) {
            case ARGENTINA: detector = new BarcodeDetector.Builder(this)
                    .setBarcodeFormats(Barcode.PDF417)
                    .build();
                break;
            case ECUADOR: detector = new BarcodeDetector.Builder(this)
                    .setBarcodeFormats(Barcode.CODE_128)
                    .build();
                break;
            default: detector = new BarcodeDetector.Builder(this)
                    .build();
                break;
        }
        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(barcodeOverlay);
        detector.setProcessor(new MultiProcessor.Builder<>(barcodeFactory).build());
        return detector;
    }

    /**
     * Reports the device as unsupported and ends the capture with the error and code from the
     * services check.
     */
    @Override
    public void onServicesError(String error, int codeError) {
        showUnsupportedDeviceToast();
        finishWithError("Dispositivo no apto para el análisis", error, codeError);
    }

    /**
     * settings is made a FrontDocumentSettings before super.readIntentExtras runs, which the casts
     * in finishCapture and onDocumentDetected rely on.
     */
    @Override
    protected void readIntentExtras() {
        settings = new FrontDocumentSettings();
        super.readIntentExtras();
        Intent intent = getIntent();

        // The maximum face wait defaults to 10000 when the extra is absent.
        settings.setFaceDetectionMaximumWait(intent.getIntExtra("faceDetectionMaximumWait",10000));

        String title = intent.getStringExtra("title");
        // Title, instructions and tutorial text fall back only when the extra is null; an empty
        // string is kept, unlike the dialog texts in finishCapture.
        if (title == null)
            title = getResources().getString(R.string.document_front_title);
        settings.setTitle(title);

        String instructions = intent.getStringExtra("instructions");
        if (instructions == null)
            instructions = getResources().getString(R.string.document_front_instructions);
        settings.setInstructions(instructions);

        String vuTpDesc = intent.getStringExtra("tutorialDescription");
        if(vuTpDesc == null)
            vuTpDesc = "Centre el frente del documento frente a la camara...";
        settings.setTutorialDescription(vuTpDesc);
    }

    /**
     * Also drops the cropped face so the next detection has to find it again.
     */
    @Override
    protected void resetDetection() {
        super.resetDetection();
        croppedFaceBitmap = null;
    }

    /**
     * Returns the face with the greatest height; on a tie the earlier one wins. The list must not
     * be empty, since get(0) throws otherwise. Example: heights 80, 120, 120 pick the second face.
     */
    private FaceData pickLargestFace(List<FaceData> faces) {
        FaceData mainFace = faces.get(0);
        if (faces.size() > 1) {
            float currentHeight = mainFace.getHeight();

            for (int i=1;i< faces.size();i++) {
                FaceData face = faces.get(i);
                if (face.getHeight()>currentHeight) {
                    currentHeight = face.getHeight();
                    mainFace = face;
                }
            }
        }
        return mainFace;
    }

    /**
     * Starts from the given default and scans only when the list holds more than one face, so a
     * single-face list returns the default. Every entry, from index 0, must be strictly taller
     * than the best so far. Example: default 90, list heights 80 and 100 picks the 100 face.
     */
    private FaceData pickLargestFaceOrDefault(List<FaceData> faces, FaceData defaultFace) {
        FaceData mainFace = defaultFace;
        if (faces.size() > 1) {
            float currentHeight = defaultFace.getHeight();

            for (int i=0;i< faces.size();i++) {
                FaceData face = faces.get(i);
                if (face.getHeight()>currentHeight) {
                    currentHeight = face.getHeight();
                    mainFace = face;
                }
            }
        }
        return mainFace;
    }
}
