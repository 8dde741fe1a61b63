/*
 * Captures the back of an identity document with the camera, reads its barcode and returns the
 * accepted image to the caller. Each method picks one of two capture paths. When Play services are
 * available and the country is not Colombia, a Play services camera feeds a FrameDetector that
 * keeps a bitmap of each frame and passes the frame to a barcode detector. Otherwise a
 * CameraSource pushes raw frames into onFrame, which converts them and decodes them with a ZXing
 * reader chosen per country. Frames on either path land in currentImage and lead to
 * onDocumentDetected, which waits for a steady read or a timeout, checks image quality, then shows
 * a preview or goes to onDocumentAccepted. The flags hasError, imageRejected and finished, shared
 * with the base activity, stop frame handling while a check, dialog or preview is in progress.
 */
package com.drareza.vuonboardingsdk.document;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiDetector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.CodaBarReader;
import com.google.zxing.oned.Code39Reader;
import com.google.zxing.pdf417.PDF417Reader;
import com.google.zxing.qrcode.QRCodeReader;
import com.drareza.vision.AnalyticsTracker;
import com.drareza.vision.BitmapUtils;
import com.drareza.vision.CameraSource;
import com.drareza.vision.CountryIdRule;
import com.drareza.vision.GmsCameraSource;
import com.drareza.vision.PlayServicesChecker;
import com.drareza.vuonboardingsdk.Constants;
import com.drareza.vuonboardingsdk.LogUtils;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.Utils;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeCameraSourcePreview;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeGraphicOverlay;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeGraphic;
import com.drareza.vuonboardingsdk.document.hms.CameraSourcePreviewHms;
import com.drareza.vuonboardingsdk.document.hms.GraphicOverlayHms;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;

/**
 * Implements FrameListener so the fallback CameraSource can deliver frames to onFrame, and
 * ErrorListener so a Play services failure ends the activity through onServicesError.
 */
public class DocumentBackActivity extends DocumentActivity
        implements CameraSource.FrameListener, PlayServicesChecker.ErrorListener {
    /**
     * Set to 90 by createReader for the two Code 39 countries; otherwise it keeps its default of
     * 0.
     */
    private int scanAngle;
    /**
     * Used only on the Play services path; onPauseCapture and onResumeCapture stop and restart it
     * around the same camera.
     */
    private BarcodeCameraSourcePreview cameraPreview;
    private CameraSourcePreviewHms cameraPreviewHms;
    /**
     * Built by resetCapture; null means capture is stopped or was never built, and every start,
     * stop and focus method checks for it.
     */
    private GmsCameraSource camera = null;
    /**
     * Fallback counterpart of camera, with the same null rule; it delivers frames through
     * setFrameListener rather than a detector.
     */
    private CameraSource cameraHms = null;
    /**
     * ZXing reader used by onFrame; created per country in resetCapture, reset after every decode
     * attempt and dropped by releaseResources.
     */
    private Reader reader;
    /**
     * Wrapper detector built by createDetector on the Play services path; releasing it makes
     * detect return null.
     */
    private FrameDetector barcodeDetector;

    /**
     * Colombia always takes the fallback path, even with Play services installed, because the &&
     * returns false before PlayServicesChecker is called.
     */
    private boolean isGmsAvailableFor(Activity host, boolean allowsResolution) {
        return settings.getCountry() != Constants.Countries.COLOMBIA && PlayServicesChecker.checkPlayServices(host, allowsResolution);
    }

    /**
     * Every caller except resetCapture goes through here with allowsResolution false; only
     * resetCapture passes true.
     */
    private boolean isGmsAvailable(Activity host) {
        return isGmsAvailableFor(host, false);
    }

    /**
     * Maps the country to a ZXing reader for the same symbology createDetector picks, so both
     * paths look for the same code. For example, ARGENTINA gets a PDF417Reader and PANAMA a
     * QRCodeReader. Any country not listed gets a MultiFormatReader, which tries every format it
     * supports.
     */
    private Reader createReader(Constants.Countries country) {
        Reader reader;
        switch (country) {
            case URUGUAY:
                scanAngle = 90;
                reader = new Code39Reader();
                break;
            case PANAMA:
                reader = new QRCodeReader();
                break;
            case COLOMBIA:
            case PERU:
            case ARGENTINA:
                reader = new PDF417Reader();
                break;
            case REPUBLICA_DOMINICANA:
                reader = new CodaBarReader();
                break;
            case PERU_NUEVO:
                scanAngle = 90;
                reader =  new Code39Reader();
                break;
            default:
                reader = new MultiFormatReader();
        }
        return reader;
    }

    /**
     * Looks up only the views of the path in use. It runs after super.onCreate in onCreate, so the
     * layout is already set.
     */
    private void setupCapture() {
        if (isGmsAvailable(this)) {
            cameraPreview = findViewById(R.id.preview);
            barcodeOverlay = findViewById(R.id.graphicOverlay);
        } else {
            cameraPreviewHms = findViewById(R.id.previewHms);
            // Only landscape changes the preview orientation; in portrait the view keeps its
            // default.
            if (!settings.isPortrait()) cameraPreviewHms.setOrientation(2);
            hmsOverlay = findViewById(R.id.graphicOverlayHms);
        }
    }

    private void setupViews() {
        showBackground("documentBackGuide.png");
        applyConstraints();
    }

    /* ---------- Acciones cuando se acepta el documento ---------- */

    @Override
    protected void onDocumentAccepted() {
        // The loader is shown on the UI thread because everything below runs on a background
        // thread.
        runOnUiThread(() -> findViewById(R.id.relativeLayout_loader).setVisibility(View.VISIBLE));
        // Encoding the image to base64 happens on a background thread so the UI stays responsive.
        AsyncTask.execute(() -> {
            // previewBitmap is null when onFrame cleared it after a failed decode, or when no
            // image was ever kept.
            if (previewBitmap != null) {
                // Both calls post their work to the UI thread, so the camera and detectors may
                // still be live while the code below runs.
                stopCapture();
                releaseResources();

                Intent intent = new Intent();
                intent.putExtra("key_document_data", document);

                // Normaliza el ancho de la imagen a 1000 px si está fuera de rango
                if (!settings.isPortrait() && (previewBitmap.getWidth() < 1000 || previewBitmap.getWidth() > 2000)) {
                    // Example: a landscape image 1600 px wide is scaled to 1000 px, while one 1200
                    // px wide is stored as it is; portrait images are never resized.
                    Bitmap resized = BitmapUtils.resize(previewBitmap, 1000);
                    Storage.getInstance().setBackDocumentImageBase64(BitmapUtils.toBase64(resized));
                } else {
                    Storage.getInstance().setBackDocumentImageBase64(BitmapUtils.toBase64(previewBitmap));
                }
                // The images travel through the Storage singleton, not the result intent, so the
                // caller must read them from Storage.
                Storage.getInstance().setBackExtraImages(getImagesBase64());

                // The video path is added only when it is non-empty, so callers must treat a
                // missing extra as "no video".
                if (videoPath != null && !videoPath.isEmpty()) {
                    intent.putExtra(MediaRecordComponent.videoPath, videoPath);
                }

                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getOperationId(), traceTag, "Fin correcto");
                saveDocumentLog2(200);
                // The result intent carries the document and, if present, the video path.
                setResult(RESULT_OK, intent);
                finish();
            } else {
                runOnUiThread(() -> findViewById(R.id.relativeLayout_loader).setVisibility(View.GONE));
                // Each intent text overrides its default only when it is non-null and non-empty;
                // otherwise the Spanish default is used.
                String message = getIntent().getStringExtra("documentPictureNotDetected");
                if (message == null || message.equals("")) {
                    message = "No se detect\u00f3 la foto del documento, por favor intente de nuevo.";
                }
                String title = getIntent().getStringExtra("documentNotDetected");
                if (title == null || title.equals("")) {
                    title = "Documento no detectado";
                }
                String cancelText = getIntent().getStringExtra("okText");
                if (cancelText == null || cancelText.equals("")) {
                    cancelText = "Ok";
                }

                // Final copies are needed because the dialog lambda can only capture effectively
                // final locals.
                String finalMessage = message;
                String finalTitle = title;
                String finalCancelText = cancelText;
                // Setting imageRejected stops onFrame and FrameDetector from taking new frames
                // while the dialog is open; the positive button calls resetDetection, and no
                // negative listener is set.
                imageRejected = true;
                runOnUiThread(() -> new MessageDialog.Builder(this)
                        .setTitle(finalTitle)
                        .setMessage(finalMessage)
                        .setPositiveText(finalCancelText)
                        .setNegativeText("No")
                        .setOnPositiveListener(this::resetDetection)
                        .build()
                        .show());
            }
        });
    }

    /* ---------- Inicio y fin de la captura (GMS/HMS) ---------- */

    @Override
    protected void onResumeCapture() {
        // Restarts the preview with the camera resetCapture built; if starting throws, the camera
        // is released and cleared so later calls skip it.
        if (isGmsAvailable(this)) {
            if (camera != null) {
                try {
                    cameraPreview.start(camera, barcodeOverlay);
                } catch (IOException e) {
                    camera.release();
                    camera = null;
                }
            }
        } else {
            if (cameraHms != null) {
                try {
                    cameraPreviewHms.setCameraSourceWithOverlay(cameraHms, hmsOverlay);
                } catch (IOException e) {
                    cameraHms.release();
                    cameraHms = null;
                }
            }
        }
    }

    @Override
    protected void stopCapture() {
        // Both branches post to the UI thread and check for null inside the runnable, so a second
        // call after the camera is cleared does nothing. The order is stop, release, preview stop,
        // then clear the field.
        if (isGmsAvailable(this)) {
            runOnUiThread(() -> {
                if (camera != null) {
                    camera.stop();
                    camera.release();
                    cameraPreview.stop();
                    camera = null;
                }
            });
        } else {
            runOnUiThread(() -> {
                if (cameraHms != null) {
                    cameraHms.stop();
                    cameraHms.release();
                    cameraPreviewHms.stop();
                    cameraHms = null;
                }
            });
        }
    }

    /* ---------- Liberación de recursos ---------- */

    @Override
    protected void releaseResources() {
        // On the Play services path both detectors are released and cleared; on the fallback path
        // the reader is only dropped, since ZXing readers hold no native resources.
        runOnUiThread(() -> {
            if (isGmsAvailable(this)) {
                if (detector != null) {
                    detector.release();
                    detector = null;
                }
                if (barcodeDetector != null) {
                    barcodeDetector.release();
                    barcodeDetector = null;
                }
            } else if (reader != null) {
                reader = null;
            }
        });
    }

    /* ---------- Eventos varios ---------- */

    @Override
    protected void cancelTutorial() {
        // With an active camera, this ends the activity with code 6 as a background exit; with no
        // camera, nothing happens.
        String error;
        int errorCode;
        if (isGmsAvailable(this)) {
            if (camera != null) {
                error = "Fin incorrecto: No está permitida la salida a segundo plano";
                errorCode = 6;
                finishWithError(error, "BACKGROUND_TASKING_ERROR", errorCode);
            }
        } else {
            if (cameraHms != null) {
                error = "Fin incorrecto: No está permitida la salida a segundo plano";
                errorCode = 6;
                finishWithError(error, "BACKGROUND_TASKING_ERROR", errorCode);
            }
        }
    }

    @Override
    protected void onDocumentDetected() {
        // A read counts only when the raw barcode text is non-empty.
        boolean isDetected = document != null && document.getRawValue() != null && !document.getRawValue().isEmpty();

        // Work starts only with a frame in hand and either a read or an expired wait.
        if (currentImage != null && (isDetected || hasDetectionTimedOut())) {
            // Before the timeout, a read must persist for 4 seconds. The first read stamps
            // lastDetectionTime and returns; any read within 4000 ms of that stamp returns.
            // Example: reads at 0 ms and 2500 ms are ignored, and one at 4100 ms goes on. After
            // the timeout, the wait is skipped.
            if (!hasDetectionTimedOut()) {
                if (lastDetectionTime == null) {
                    lastDetectionTime = new Date();
                    return;
                } else if (new Date().getTime() - lastDetectionTime.getTime() < 4000) {
                    return;
                }
            }

            // hasError stops onFrame and FrameDetector from replacing currentImage, so the checks
            // below and the stored image see the same frame; a true result from any quality check
            // ends this call before the barcode rule.
            hasError = true;

            // VALIDACION DE FOTO BORROSA
            if (this.checkBlurred(Integer.parseInt(getString(R.string.IMAGE_BLURRED_ERROR_NUM_BACK))))
                return;

            // VALIDACION FOTO OSCURA
            if (this.checkDark(Integer.parseInt(getString(R.string.IMAGE_NOT_BRIGHT_ERROR_NUM_BACK))))
                return;

            // VALIDACION DE FOTO CON REFLEJOS
            if (this.checkGlare(Integer.parseInt(getString(R.string.IMAGE_GLARE_ERROR_NUM_BACK))))
                return;

            // This fires both on a timeout with no read and when a code was read but no document
            // number was parsed from it.
            if (settings.isBarcodeRequired() && (document == null || document.getNumber() == null || document.getNumber().isEmpty())) {
                String title = getIntent().getStringExtra("documentNotDetected");
                if (title == null || title.equals("")) {
                    title = "Documento no detectado";
                }
                String message = getIntent().getStringExtra("codeNotRead");
                if (message == null || message.equals("")) {
                    message = "No se pudo leer el c\u00f3digo del documento, \u00bfdesea seguir intentando?.";
                }
                String positiveText = getIntent().getStringExtra("yesText");
                if (positiveText == null || positiveText.equals("")) {
                    positiveText = "Si";
                }
                String negativeText = getIntent().getStringExtra("noText");
                if (negativeText == null || negativeText.equals("")) {
                    negativeText = "No";
                }

                String finalTitle = title;
                String finalMessage = message;
                String finalPositiveText = positiveText;
                String finalNegativeText = negativeText;
                // The positive button restarts detection through resetDetection; the negative
                // button ends the activity with BARCODE_NOT_FOUND and error number 7.
                imageRejected = true;
                runOnUiThread(() -> new MessageDialog.Builder(this)
                        .setTitle(finalTitle)
                        .setMessage(finalMessage)
                        .setPositiveText(finalPositiveText)
                        .setNegativeText(finalNegativeText)
                        .setOnPositiveListener(this::resetDetection)
                        .setOnNegativeListener(() -> {
                            String error = "Fin incorrecto: No se pudo leer el código del documento";
                            String errorCode = "BARCODE_NOT_FOUND";
                            int errorNum = 7;
                            finishWithError(error, errorCode, errorNum);
                        })
                        .build()
                        .show());
            } else {
                if (settings.isPortrait()) {
                    // imageRotation is 1 in portrait on both capture paths, so the stored
                    // image is rotated the same way.
                    previewBitmap = BitmapUtils.rotate(currentImage, imageRotation);
                } else {
                    // In landscape the frame is kept unrotated.
                    previewBitmap = currentImage;
                }

                // With preview on, finished makes onFrame stop decoding while the user reviews the
                // image; with preview off, the image is accepted at once.
                if (settings.isPreviewEnabled()) {
                    finished = true;
                    showPreview(BitmapUtils.toBase64(previewBitmap));
                } else {
                    finished = false;
                    onDocumentAccepted();
                }
            }
        }
    }

    @Override
    protected void resetCapture() {
        // Equivalent to "delayed start is off, or capture is complete": cameras are built only
        // when one of these holds.
        if (!settings.isDelayedCameraStart() || settings.isDelayedCameraStart() && captureComplete) {
            // The display rotation is used only on the Play services path in landscape; the
            // fallback path overwrites it below.
            int rotation = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRotation();

            if (isGmsAvailableFor(this, true)) {
                if (settings.isPortrait()) rotation = 1;

                // The country detector is wrapped in a MultiDetector, which is what the camera
                // builder takes.
                barcodeDetector = createDetector(settings.getCountry());
                MultiDetector multiDetector = new MultiDetector.Builder()
                        .add(barcodeDetector)
                        .build();

                // If the detector can't run, no camera is built and the activity ends with error
                // number 2.
                if (multiDetector.isOperational()) {
                    // The two builders differ only in focus mode: fixed focus omits setFocusMode,
                    // and otherwise continuous-picture is requested. setLandscapeMode gets 1 ^ 1 =
                    // 0 in portrait and 1 ^ 0 = 1 in landscape.
                    if (settings.isFixedFocus()) {
                        camera = new GmsCameraSource.Builder2(getApplicationContext(), multiDetector)
                                .setFacing(0)
                                .setLandscapeMode(1 ^ (settings.isPortrait() ? 1 : 0))
                                .setRequestedPreviewSize(1600, 1024)
                                .setRequestedFps(30f)
                                .setRotation(rotation)
                                .build();
                    } else {
                        camera = new GmsCameraSource.Builder2(getApplicationContext(), multiDetector)
                                .setFacing(0)
                                .setLandscapeMode(1 ^ (settings.isPortrait() ? 1 : 0))
                                .setFocusMode("continuous-picture")
                                .setRequestedPreviewSize(1600, 1024)
                                .setRequestedFps(30f)
                                .setRotation(rotation)
                                .build();
                    }
                } else {
                    showUnsupportedDeviceToast();
                    finishWithError("Dispositivo no apto para el análisis", "GOOGLE_SERVICES_NOT_AVAILABLE", 2);
                }
            } else {
                // The fallback rotation ignores the display: 1 in portrait, 0 in landscape.
                reader = createReader(settings.getCountry());
                rotation = settings.isPortrait() ? 1 : 0;

                if (settings.isFixedFocus()) {
                    cameraHms = new CameraSource.Builder2(getApplicationContext())
                            .setFacing(0)
                            .setLandscapeMode(1 ^ (settings.isPortrait() ? 1 : 0))
                            .setRequestedPreviewSize(1600, 1024)
                            .setRequestedFps(30f)
                            .setRotation(rotation)
                            .build();
                } else {
                    cameraHms = new CameraSource.Builder2(getApplicationContext())
                            .setFacing(0)
                            .setLandscapeMode(1 ^ (settings.isPortrait() ? 1 : 0))
                            .setFocusMode("continuous-picture")
                            .setRequestedPreviewSize(1600, 1024)
                            .setRequestedFps(30f)
                            .setRotation(rotation)
                            .build();
                }

                // Without this listener onFrame is never called, so the fallback path would show a
                // preview but never decode.
                cameraHms.setFrameListener(this);
            }
        }
    }

    @Override
    protected int getScreenId() {
        return 2;
    }

    /* ---------- Eventos del activity ---------- */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: settings and the layout fields are filled in before super.onCreate, and
        // views are looked up only after it.
        readIntentExtras();

        tutorialImage = "back_help.gif";
        traceTag = "CaptureBackDocument";
        layoutResId = R.layout.vu_activity_document_back;

        super.onCreate(savedInstanceState);

        setupCapture();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPauseCapture() {
        // The preview is stopped but the camera is kept, so onResumeCapture can restart it without
        // rebuilding it.
        if (isGmsAvailable(this)) {
            if (camera != null) {
                cameraPreview.stop();
            }
        } else {
            if (cameraHms != null) {
                cameraPreviewHms.stop();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void readIntentExtras() {
        // A fresh CountryIdRule is created before super.readIntentExtras, so the base activity and
        // the code below fill in the same object.
        settings = new CountryIdRule();

        super.readIntentExtras();

        Intent intent = getIntent();

        // When the extra is absent, the barcode wait defaults to 3000 ms.
        settings.setBarcodeDetectionMaximumWait(intent.getIntExtra("barcodeDetectionMaximumWait", 3000));

        String title = intent.getStringExtra("title");
        // Unlike the dialog texts, these fall back only when the extra is absent, so an empty
        // string is kept as given.
        if (title == null) {
            title = getResources().getString(R.string.document_back_title);
        }
        settings.setTitle(title);
        String instructions = intent.getStringExtra("instructions");
        if (instructions == null) {
            instructions = getResources().getString(R.string.document_back_instructions);
        }
        settings.setInstructions(instructions);
        String tutorialDescription = intent.getStringExtra("tutorialDescription");
        if (tutorialDescription == null) {
            tutorialDescription = "Centre el dorso del documento frente a la camara...";
        }
        settings.setTutorialDescription(tutorialDescription);
    }

    @Override
    public void onFrame(ByteBuffer data, int width, int height, int rotation) {
        if (!imageRejected) {
            if (!hasError && !hasDetectionTimedOut()) {
                currentImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // data must be backed by an accessible array, as ByteBuffer.array() requires.
                BitmapUtils.yuvToRgb(getApplicationContext(), width, height, data.array()).copyTo(currentImage);

                if (settings.isPortrait()) rotation = 1;
                imageRotation = rotation;
                // On this path the queued image is already rotated, unlike the FrameDetector path.
                addToImageQueue(BitmapUtils.rotate(currentImage, imageRotation));
            } else if (hasDetectionTimedOut()) {
                onDocumentDetected();
            }
        }

        if (currentImage != null && !hasError && !imageRejected && !finished) {
            // In portrait, after a fresh conversion, rotation was set to 1 above, so decoding sees
            // the same orientation as the queued image.
            Bitmap rotatedBitmap = BitmapUtils.rotate(currentImage, rotation);

            // ZXing pipeline: ARGB pixels become a luminance source, then a hybrid-binarized
            // bitmap for the reader.
            int[] pixels = BitmapUtils.getPixels(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), pixels);
            BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));

            HashMap<DecodeHintType,Object> hints = new HashMap<>();
            // TRY_HARDER trades speed for more thorough scanning on each frame; the character set
            // tells ZXing how to decode byte content.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            try {
                // decode throws when the frame holds no readable code, which sends control to the
                // catch block below.
                Result raw = reader.decode(bBitmap, hints);
                document = new Document(raw.getText());

                // Fields are parsed from the raw text only for a known country; DESCONOCIDO keeps
                // just the raw text.
                if (settings.getCountry() != Constants.Countries.DESCONOCIDO) {
                    Utils.parseDocument(document, settings.getCountry(), getApplicationContext());
                }

                onDocumentDetected();
            } catch (Exception e) {
                e.printStackTrace();

                // While a preview is showing, a failed frame leaves the accepted document and
                // image in place.
                if (finished) {
                    return;
                }
                // Clearing the document and previewBitmap means a stale read can't be accepted
                // after a frame with no code.
                document = new Document();
                previewBitmap = null;
                AnalyticsTracker.getInstance().setCapturedData(null);
            } finally {
                // The reader is reset after every attempt, successful or not, so no state carries
                // over to the next frame.
                reader.reset();
            }
        }
    }

    @Override
    public void onServicesError(String code, int num) {
        // Play services problems are handled like an inoperative detector: the user sees a toast,
        // and the given code and number are passed on.
        showUnsupportedDeviceToast();
        finishWithError("Dispositivo no apto para el análisis", code, num);
    }

    @Override
    protected void onCaptureTouch(MotionEvent event) {
        if (isGmsAvailable(this)) {
            // Tap-to-focus goes to whichever camera is live; with none, the tap is ignored.
            if (camera != null) camera.focusAtPoint(event, getWindow().getDecorView());
        } else {
            if (cameraHms != null) cameraHms.focusAtPoint(event, getWindow().getDecorView());
        }
    }

    /**
     * Mirrors createReader, using the Play services barcode formats, so the same country reads the
     * same symbology on either path. The processor uses barcodeOverlay, which setupCapture
     * assigns.
     */
    private DocumentBackActivity.FrameDetector createDetector(Constants.Countries country) {
        BarcodeDetector barcodeDetector;
        switch (country) {
            case URUGUAY:
                barcodeDetector = new BarcodeDetector.Builder(this)
                        .setBarcodeFormats(Barcode.CODE_39)
                        .build();
                break;
            case PANAMA:
                barcodeDetector = new BarcodeDetector.Builder(this)
                        .setBarcodeFormats(Barcode.QR_CODE)
                        .build();
                break;
            case COLOMBIA:
            case PERU:
            case ARGENTINA:
                barcodeDetector = new BarcodeDetector.Builder(this)
                        .setBarcodeFormats(Barcode.PDF417)
                        .build();
                break;
            case REPUBLICA_DOMINICANA:
                barcodeDetector = new BarcodeDetector.Builder(this)
                        .setBarcodeFormats(Barcode.CODABAR)
                        .build();
                break;
            case PERU_NUEVO:
                barcodeDetector = new BarcodeDetector.Builder(this)
                        .setBarcodeFormats(Barcode.CODE_39)
                        .build();
                break;
            default:
                // With no format restriction, the default detector looks for every supported
                // format.
                barcodeDetector = new BarcodeDetector.Builder(this).build();
        }

        FrameDetector detector = new FrameDetector(barcodeDetector);
        // MultiProcessor asks the factory for one tracker per barcode found, each drawing on the
        // overlay.
        detector.setProcessor(new MultiProcessor.Builder<>(new BarcodeTrackerFactory(barcodeOverlay)).build());

        return detector;
    }

    /**
     * Wraps a real barcode detector. Each frame is first copied into currentImage and the image
     * queue, then passed to the wrapped detector for detection and tracking.
     */
    class FrameDetector extends Detector<Barcode> {
        private Detector<Barcode> detector;
        private boolean released = false;

        FrameDetector(Detector<Barcode> detector) {
            super();
            this.detector = detector;
        }

        @Override
        public SparseArray<Barcode> detect(Frame frame) {
            // After release, or while the wrapped detector can't run, frames are ignored and null
            // is returned.
            if (!released && detector.isOperational()) {
                if (!imageRejected) {
                    if (!hasError && !hasDetectionTimedOut()) {
                        // The frame's grayscale buffer is read as NV21, compressed to a JPEG at
                        // quality 100 and decoded back, which gives a Bitmap without a separate
                        // YUV conversion.
                        YuvImage image = new YuvImage(frame.getGrayscaleImageData().array(), ImageFormat.NV21,
                                frame.getMetadata().getWidth(),
                                frame.getMetadata().getHeight(), null);

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        image.compressToJpeg(new Rect(0, 0,
                                frame.getMetadata().getWidth(),
                                frame.getMetadata().getHeight()), 100, baos);

                        byte[] rawImage = baos.toByteArray();
                        currentImage = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);
                        // On this path the image is queued unrotated, and the rotation is only
                        // recorded in imageRotation.
                        addToImageQueue(currentImage);
                        // Portrait forces rotation 1, matching onFrame, so onDocumentDetected
                        // rotates the image the same way on both paths.
                        if (settings.isPortrait()) {
                            imageRotation = 1;
                        } else {
                            imageRotation = frame.getMetadata().getRotation();
                        }
                    } else if (hasDetectionTimedOut()) {
                        onDocumentDetected();
                    }
                }

                // Checked again because the work above can lead to the detector being released
                // while this frame is handled.
                if (detector.isOperational() && !released) {
                    return detector.detect(frame);
                }
            }
            return null;
        }

        @Override
        public boolean isOperational() {
            return detector.isOperational();
        }

        @Override
        public void release() {
            // The flag is set before the wrapped detector is released, so a later detect call
            // won't delegate to a released detector.
            super.release();
            released = true;
            detector.release();
        }

        @Override
        public boolean setFocus(int id) {
            return detector.setFocus(id);
        }
    }

    /**
     * Creates a BarcodeGraphic on the shared overlay for each new barcode and wraps it in a
     * BarcodeTracker that follows that barcode.
     */
    class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
        BarcodeGraphicOverlay<BarcodeGraphic> overlay;
        BarcodeTrackerFactory(BarcodeGraphicOverlay<BarcodeGraphic> mGraphicOverlay) {
            overlay = mGraphicOverlay;
        }

        @Override
        public Tracker<Barcode> create(Barcode barcode) {
            BarcodeGraphic graphic = new BarcodeGraphic(overlay);
            return new BarcodeTracker(graphic);
        }
    }
}
