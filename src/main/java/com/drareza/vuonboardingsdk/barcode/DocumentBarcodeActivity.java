/*
 * Captures the back of an identity document and decodes its barcode, using the Google Play
 * services vision detector when Play services are available and otherwise a plain camera source
 * whose frames are decoded with ZXing. On either path each camera frame is also kept as the latest
 * bitmap, and a decoded barcode becomes a Document only after the 3000 ms detection window opened
 * by startCapture. A delayed handleCapturedImage call then encodes the latest frame as JPEG Base64
 * and either shows a preview screen or returns the image, the document and any screen recording
 * path to the caller. Tutorial, preview and recording consent screens are chained through activity
 * results with request codes 1, 2 and 2503, and camera and storage permissions use codes 2 and 3.
 */
package com.drareza.vuonboardingsdk.barcode;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.drareza.vision.AnalyticsTracker;
import com.drareza.vision.BitmapUtils;
import com.drareza.vision.CameraSource;
import com.drareza.vision.GmsCameraSource;
import com.drareza.vision.PlayServicesChecker;
import com.drareza.vuonboardingsdk.Constants;
import com.drareza.vuonboardingsdk.LogUtils;
import com.drareza.vuonboardingsdk.PreviewActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.TutorialActivity;
import com.drareza.vuonboardingsdk.Utils;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeCameraSourcePreview;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeGraphic;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeGraphicOverlay;
import com.drareza.vuonboardingsdk.document.hms.CameraSourcePreviewHms;
import com.drareza.vuonboardingsdk.document.hms.GraphicOverlayHms;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements CameraSource.FrameListener so the non-Play-services camera source can deliver raw
 * frames to onFrame; the Play services path feeds frames through GmsFrameDetector instead.
 */
public class DocumentBarcodeActivity extends AppCompatActivity implements CameraSource.FrameListener {
    /**
     * Only one preview and overlay pair is looked up in onCreate, chosen by Play services
     * availability; the other pair stays null, so each use sits behind the same checkPlayServices
     * test.
     */
    private BarcodeGraphicOverlay<BarcodeGraphic> graphicOverlay;
    private BarcodeCameraSourcePreview preview;
    private GraphicOverlayHms<Object> graphicOverlayHms;
    private CameraSourcePreviewHms previewHms;

    private TextView titleView;
    private TextView instructionsView;
    private ImageView closeButton;
    /**
     * JPEG at quality 80 in Base64, filled by handleCapturedImage; the empty string means no image
     * has been encoded yet and is checked before launching the preview.
     */
    private String base64Image = "";
    /**
     * Replaced by a new Document built from the raw barcode text on each detection inside the
     * window; handleCapturedImage only shows a preview when its type is non-null.
     */
    private Document document = new Document();
    private GmsCameraSource cameraSource;
    private CameraSource hmsCameraSource;
    /**
     * ZXing reader used only on the non-Play-services path; created in initCameraSource before
     * frames arrive and reset after every decode attempt.
     */
    private Reader reader;

    /**
     * Ordinal into Constants.Countries.values(), looked up on every detection, so it must be a
     * valid index; DESCONOCIDO skips country-specific parsing.
     */
    private int scanCountry;
    /**
     * Latest camera frame as a bitmap, written by the frame callbacks and read by
     * handleCapturedImage; volatile so a reference written on one thread is seen by the others.
     */
    private volatile Bitmap frameBitmap;
    private MediaRecordComponent mediaRecorder;
    private Boolean screenRecordingEnabled = false;
    /**
     * Milliseconds from the opening of the detection window to the capture attempt, and also the
     * retry delay when no frame exists yet; defaults to 3000.
     */
    private int barcodeDetectionMaxWait;
    /**
     * False for the first 3000 ms of each capture; barcodes seen before that are drawn but not
     * parsed.
     */
    private boolean detectionWindowOpen = false;
    /**
     * Kept so a new capture or onDestroy can cancel a pending window opening.
     */
    private Timer detectionTimer;
    private String logTag = "CaptureBarcode";

    private boolean hasTutorial = false;
    private boolean tutorialComplete = false;
    private boolean showPreview = false;
    /**
     * Keeps handleCapturedImage from starting a second preview screen for the same capture.
     */
    private boolean previewLaunched = false;
    private boolean documentCaptured = false;

    private String tutorialNextButtonText = "";
    private String previewConfirmationTitle;
    private String confirmationText;
    private String yesPreviewText;
    private String noPreviewText;

    private String color;

    /**
     * True from startCapture until onPause; a delayed handleCapturedImage that fires while paused
     * does nothing.
     */
    private boolean active = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The extra defaults to true. Android delivers this result before onResume, so the
                // flag is set by the time onResume calls initCameraSource, which builds nothing
                // until the tutorial is complete.
                tutorialComplete = data.getBooleanExtra("complete", true);
                if(screenRecordingEnabled) {
                    mediaRecorder = new MediaRecordComponent(this);
                    // Screen recording is set up only after the tutorial has been accepted.
                    mediaRecorder.requestPermission(this);
                }
            }
            else {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getUserId(), logTag, "Fin incorrecto: " + "El usuario finalizo la captura manualmente");
                // Leaving the tutorial any other way ends the whole capture without setting a
                // result.
                finish();
            }
        }

        // Request code 2 is the preview screen. Screen recording is requested on a retake when no
        // recorder exists yet.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing correct extra counts as a retake.
                boolean correct = data.getBooleanExtra("correct", false);

                if (correct) {
                    finishWithResult();
                } else {
                    // A retake restarts the capture in place: state is cleared, the window reopens
                    // after 3000 ms and a new capture attempt is scheduled.
                    startCapture();
                }

                if(screenRecordingEnabled && !correct && mediaRecorder == null) {
                    mediaRecorder = new MediaRecordComponent(this);
                    mediaRecorder.requestPermission(this);
                }
            }
        }

        if (requestCode == 2503) {
            // Screen recording permission result
            if (resultCode == Activity.RESULT_OK) {
                // Starts recording with the consent result; relies on mediaRecorder having been
                // created by the tutorial or preview branch that asked for consent.
                mediaRecorder.start(resultCode, data);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Refusing screen recording ends the capture.
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Stops any recording first so the back result carries the video path.
        stopScreenRecording();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vu_activity_document_barcode);

        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getUserId(), logTag);

        bindViews();

        Intent intent = getIntent();

        boolean forceHMS = intent.getBooleanExtra("forceHMS", false);
        // forceHMS is handed to PlayServicesChecker before the first availability check below.
        PlayServicesChecker.setErrorShown(forceHMS);

        if (!PlayServicesChecker.checkPlayServices(this)) {
            Toast.makeText(this, "Usando HMS", Toast.LENGTH_SHORT).show();
        }

        // This result picks the preview and overlay views used for the rest of the activity; the
        // same check is repeated in each lifecycle method.
        if (PlayServicesChecker.checkPlayServices(this)) {
            preview = (BarcodeCameraSourcePreview) findViewById(R.id.preview);
            graphicOverlay = (BarcodeGraphicOverlay<BarcodeGraphic>) findViewById(R.id.graphicOverlay);
        } else {
            previewHms = (CameraSourcePreviewHms) findViewById(R.id.previewHms);
            graphicOverlayHms = (GraphicOverlayHms<Object>) findViewById(R.id.graphicOverlayHms);
        }

        // Defaults: country ordinal 0, 3000 ms maximum wait, no screen recording.
        scanCountry = intent.getIntExtra("scanCountry", 0);
        barcodeDetectionMaxWait = intent.getIntExtra("barcodeDetectionMaximumWait", 3000);
        screenRecordingEnabled = intent.getBooleanExtra("enableScreenRecording", false);
        String title = intent.getStringExtra("title");
        String instructions = intent.getStringExtra("instructions");
        int showTutorial = intent.getIntExtra("showTutorial", 0);
        String tutorialTitle = intent.getStringExtra("tutorialTitle");
        String tutorialDescription = intent.getStringExtra("tutorialDescription");
        String nextButtonText = intent.getStringExtra("tutorialNextButtonText");

        if (title == null) {
            title = this.getResources().getString(R.string.document_barcode_title);
        }

        if (instructions == null) {
            instructions = this.getResources().getString(R.string.document_barcode_instructions);
        }

        titleView.setText(title);
        instructionsView.setText(instructions);
        color = intent.getStringExtra("color");
        if (color == null) {
            color = this.getResources().getString(R.string.color);
        }


        // Only the value 1 enables the tutorial; with any other value initCameraSource does not
        // wait for it.
        if(showTutorial == 1) {
            hasTutorial = true;
            tutorialNextButtonText = "";

            if (tutorialTitle == null) {
                tutorialTitle = "";
            }

            if (tutorialDescription == null) {
                tutorialDescription = "Centre el dorso del documento frente a la camara...";
            }

            if (nextButtonText != null) {
                tutorialNextButtonText = nextButtonText;
            }

            // Until its result sets tutorialComplete, initCameraSource builds no camera source.
            startTutorial(tutorialTitle, tutorialDescription, tutorialNextButtonText);
        }

        // Preview is on unless showPreview is passed as something other than 1; this local int
        // shadows the preview field only inside this method.
        int preview = intent.getIntExtra("showPreview", 1);
        if (preview == 1) {
            showPreview = true;

            String tempPreviewConfirmationText = intent.getStringExtra("previewConfirmationText");
            // An empty confirmation text is treated like a missing one.
            if(tempPreviewConfirmationText == null || tempPreviewConfirmationText.equals("")){
                confirmationText = "¿Desea continuar? \nRecuerde que la fotografía se debe ver nítida y sin reflejos de luces.";
            } else {
                confirmationText = tempPreviewConfirmationText;
            }

            previewConfirmationTitle = intent.getStringExtra("previewConfirmationTitle");
            yesPreviewText = intent.getStringExtra("yesPreviewText");
            noPreviewText = intent.getStringExtra("noPreviewText");
        } else {
            showPreview = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels a pending window opening so the timer posts nothing after destruction.
        if (detectionTimer != null) {
            detectionTimer.cancel();
        }

        // Releases whichever preview was bound in onCreate.
        if (PlayServicesChecker.checkPlayServices(this)) {
            if (preview != null) {
                preview.release();
            }
        } else {
            if (previewHms != null) {
                previewHms.release();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (PlayServicesChecker.checkPlayServices(this)) {
            if (preview != null) {
                preview.stop();
            }
        } else {
            if (previewHms != null) {
                previewHms.stop();
            }
        }

        // Makes any capture attempt still scheduled by startCapture return without acting while
        // the activity is paused.
        active = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 3 carries the storage permission for screen recording. An empty result
        // array counts as a denial.
        if (requestCode == 3) {
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // finish only requests closing, so the toast below can still use this activity as
                // its context.
                finish();

                Intent intent = getIntent();
                String message = intent.getStringExtra("storageNeededMessage");
                if(message == null) message = "Para grabar la pantalla se necesita el permiso de almacenamiento";
                Toast toast = Toast.makeText(new ContextThemeWrapper(this,R.style.DialogCustom), message, Toast.LENGTH_LONG);
                toast.show();
            } else {
                Intent intent = getIntent();
                int videoQualityDefault = MediaRecordComponent.videoQualityLevelDefault;
                int videoQuality = intent.getIntExtra("videoQualityLevel", videoQualityDefault);
                // Granted storage permission prepares the recorder with the caller's quality
                // level, or MediaRecordComponent's default.
                mediaRecorder.prepare(this, videoQuality);
            }
        }

        // Any code other than 2, including 3 handled above, is passed to the superclass and ends
        // here.
        if (requestCode != 2) {
            Log.d("DocumentBackActivity", "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Request code 2 is the camera permission asked by requestCameraPermission.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d("DocumentBackActivity", "Camera permission granted - initialize the camera source");
            // This only builds the source; startCameraSource attaches it to the preview.
            initCameraSource();
            return;
        }

        Log.e("DocumentBackActivity", "Permission not granted: results len = " + grantResults.length +
                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));

        // Denial ends the capture once the user dismisses the dialog.
        DialogInterface.OnClickListener listener = (dialog, id) -> {
            LogUtils.log(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getUserId(), logTag, "Fin incorrecto: " + "No hay permisos para utilizar la camara");
            finish();
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("OnBoarding Process")
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // startCapture also calls startCameraSource, but on the first resume no source exists yet,
        // so that call does nothing; the call below attaches the source built by initCameraSource.
        startCapture();

        int rc = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            initCameraSource();
        } else {
            requestCameraPermission();
        }
        startCameraSource();
    }

    /**
     * The manual capture button is hidden and its handler is empty, so capture is driven only by
     * the scheduled attempts.
     */
    private void bindViews() {
        titleView = findViewById(R.id.tvTitle);
        instructionsView = findViewById(R.id.tvInstructions);
        closeButton = findViewById(R.id.ivClose);
        ImageView flashButton = findViewById(R.id.ivFlash);
        ImageView takePictureButton = findViewById(R.id.ivTakePicture);
        takePictureButton.setVisibility(View.INVISIBLE);

        // Must run after closeButton is assigned, since it replaces that view's image.
        loadCloseButton();
        closeButton.setOnClickListener(view -> {
            LogUtils.log(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getUserId(), logTag, "Fin incorrecto: " + "El usuario finalizo la captura manualmente");
            // Going through onBackPressed stops any screen recording before the activity closes.
            onBackPressed();
        });

        flashButton.setOnClickListener(view -> {
            // Nothing to toggle before a camera source exists or after startCameraSource dropped
            // one that failed to start.
            if (cameraSource == null && hmsCameraSource == null) {
                return;
            }
            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_LONG);

            if (PlayServicesChecker.checkPlayServices(this)) {
                // Switches to torch only when the current mode equals FLASH_MODE_OFF; any other
                // reported mode is switched off.
                if (cameraSource.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    cameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    Toast t1 = Toast.makeText(new ContextThemeWrapper(this,R.style.DialogCustom), getString(R.string.flash_on), Toast.LENGTH_SHORT);
                    t1.show();
                } else {
                    cameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    Toast t2 = Toast.makeText(new ContextThemeWrapper(this,R.style.DialogCustom), getString(R.string.flash_off), Toast.LENGTH_SHORT);
                    t2.show();
                }
            }
            else {
                if (hmsCameraSource.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    hmsCameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    Toast t1 = Toast.makeText(new ContextThemeWrapper(this,R.style.DialogCustom), getString(R.string.flash_on), Toast.LENGTH_SHORT);
                    t1.show();
                } else {
                    hmsCameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    Toast t2 = Toast.makeText(new ContextThemeWrapper(this,R.style.DialogCustom), getString(R.string.flash_off), Toast.LENGTH_SHORT);
                    t2.show();
                }
            }
        });

        takePictureButton.setOnClickListener(view -> {
        });
    }

    /**
     * Whether or not Android suggests a rationale, the camera permission is requested with code 2,
     * whose answer onRequestPermissionsResult handles.
     */
    private void requestCameraPermission() {
        Log.w("DocumentBackActivity", "Camera permission is not granted. Requesting permission");

        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, 2);
            return;
        }

        ActivityCompat.requestPermissions(this, permissions, 2);
    }

    /**
     * Resets all per-capture state and schedules the two timed steps: opening the detection window
     * at 3000 ms and the capture attempt at 3000 ms plus barcodeDetectionMaxWait, which is 6000 ms
     * with the default wait.
     */
    private void startCapture() {
        active = true;
        previewLaunched = false;
        frameBitmap = null;
        documentCaptured = false;
        document = new Document();
        base64Image = "";
        detectionWindowOpen = false;
        // new Handler() binds to the calling thread's looper; startCapture runs from lifecycle
        // callbacks on the main thread, so the capture attempt runs there too.
        Handler handler = new Handler();
        // Runs handleCapturedImage once, barcodeDetectionMaxWait ms (3000 by default) after the
        // detection window opens. Whatever frame and document exist at that moment become the result.
        handler.postDelayed(this::handleCapturedImage, 3000L + barcodeDetectionMaxWait);

        // The Timer runs on its own thread, so the flag is set through runOnUiThread.
        final Runnable r = () -> detectionWindowOpen = true;
        TimerTask timerTask = new TimerTask(){
            @Override
            public void run() {
                runOnUiThread(r);
            }
        };

        // Cancelling the previous timer keeps a retake from inheriting an earlier window opening.
        if (detectionTimer != null) {
            detectionTimer.cancel();
        }
        Timer timer = new Timer();
        detectionTimer = timer;
        timer.schedule( timerTask , 3000L );

        startCameraSource();
    }

    /**
     * Takes whatever frame and document exist when the scheduled time arrives; it does not wait
     * for a barcode, so the document may still be the one set by startCapture.
     */
    private void handleCapturedImage() {
        if (active) {
            // With no frame yet, the attempt is retried after barcodeDetectionMaxWait ms for as
            // long as the capture stays active.
            boolean waitSuccess = waitForFrameBitmap();
            if (waitSuccess) {
                ByteArrayOutputStream base64Output = new ByteArrayOutputStream();
                // The quality 80 copy is what the preview and caller receive; a separate quality
                // 100 copy goes to Storage as the back-of-document image.
                frameBitmap.compress(Bitmap.CompressFormat.JPEG, 80, base64Output);
                base64Image = Base64.encodeToString(base64Output.toByteArray(), Base64.DEFAULT);

                ByteArrayOutputStream fullOutput = new ByteArrayOutputStream();
                frameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fullOutput);

                byte[] byteArray = fullOutput.toByteArray();
                String str = Base64.encodeToString(byteArray, Base64.DEFAULT);
                Storage.getInstance().setBackDocumentImageBase64(str);

                // Without preview, or when no document type was parsed, the frame is returned at
                // once without asking the user.
                if (showPreview && document.getType() != null) {
                    // The user's answer comes back through request code 2 in onActivityResult.
                    if (!previewLaunched && !base64Image.equals("")) {
                        previewLaunched = true;

                        Intent intent = new Intent(this, PreviewActivity.class);
                        intent.putExtra("base64Image", base64Image);
                        intent.putExtra("confirmationText", confirmationText);
                        intent.putExtra("tutorialNextButtonText", tutorialNextButtonText);
                        intent.putExtra("previewConfirmationTitle", previewConfirmationTitle);
                        intent.putExtra("yesPreviewText", yesPreviewText);
                        intent.putExtra("noPreviewText", noPreviewText);
                        startActivityForResult(intent, 2);
                    }
                } else {
                    finishWithResult();
                }
            } else {
                new Handler().postDelayed(this::handleCapturedImage, barcodeDetectionMaxWait);
            }
        }
    }

    /**
     * Returns RESULT_OK with the quality 80 image, the document and, when recording, the video
     * path, and also saves the image in Storage.
     */
    private void finishWithResult() {
        Intent result = new Intent();

        result.putExtra("key_document_barcode_base64", base64Image);
        Storage.getInstance().setBarcodeDocumentImageBase64(base64Image);

        if (document != null) {
            result.putExtra("key_document_data", document);
        }

        LogUtils.log(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getUserId(), logTag, "Fin correcto");

        if(mediaRecorder != null) {
            // Stopping the recorder yields the path of the recorded video.
            String videoPath = mediaRecorder.stop();
            result.putExtra(MediaRecordComponent.videoPath, videoPath);
        }

        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * The loop body runs once: it sets true when a frame exists and breaks with false otherwise,
     * so no waiting happens here; handleCapturedImage schedules the retry.
     */
    private boolean waitForFrameBitmap() {
        boolean imageCompleted = false;
        while (!imageCompleted) {
            if (frameBitmap != null) {
                imageCompleted = true;
            } else {
                Log.d("FrontCapture", "tempBitmap null");
                break;
            }
        }
        return imageCompleted;
    }

    /**
     * Follows one barcode across frames for the Play services detector, keeping its overlay
     * graphic current and turning its raw value into the activity's document.
     */
    class BarcodeTracker extends Tracker<Barcode> {
        private BarcodeGraphicOverlay<BarcodeGraphic> overlay;
        private BarcodeGraphic barcodeGraphic;

        BarcodeTracker(BarcodeGraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic barcodeGraphic) {
            this.overlay = overlay;
            this.barcodeGraphic = barcodeGraphic;
        }

        @Override
        public void onDone() { }

        @Override
        public void onMissing(Detector.Detections<Barcode> detections) { }

        /**
         * Assigns the tracking id of the new item to its graphic.
         */
        @Override
        public void onNewItem(int id, Barcode item) {
            barcodeGraphic.setId(id);
        }

        /**
         * Updates the graphic and, once the detection window is open, parses the barcode into a document.
         */
        @Override
        public void onUpdate(Detector.Detections<Barcode> detectionResults, Barcode item) {
            barcodeGraphic.updateItem(item);
            if (!documentCaptured && detectionWindowOpen) {
                // The ordinal is looked up on every update, so an out-of-range scanCountry throws
                // here.
                Constants.Countries countryCode = Constants.Countries.values()[scanCountry];

                // Each update inside the window replaces the document, so the last barcode seen
                // before the capture attempt is the one returned.
                document = new Document(item.rawValue);
                if(countryCode != Constants.Countries.DESCONOCIDO) {
                    // Country-specific parsing fills in the document; unknown countries skip this
                    // step.
                    Utils.parseDocument(document, countryCode, getApplicationContext());
                }
            }
        }
    }

    /**
     * MultiProcessor calls create once per newly seen barcode, giving each its own graphic and
     * tracker on the shared overlay.
     */
    class TrackerFactory implements MultiProcessor.Factory<Barcode> {
        BarcodeGraphicOverlay<BarcodeGraphic> overlay;

        public TrackerFactory(BarcodeGraphicOverlay<BarcodeGraphic> overlay) {
            this.overlay = overlay;
        }

        @Override
        public Tracker<Barcode> create(Barcode barcode) {
            BarcodeGraphic graphic = new BarcodeGraphic(overlay);
            return new BarcodeTracker(overlay, graphic);
        }
    }

    /**
     * Delegating detector that saves each frame as a bitmap before the wrapped barcode detector
     * sees it; the processor and camera source are attached to this wrapper, not to the inner
     * detector.
     */
    class GmsFrameDetector extends Detector<Barcode> {
        private Detector<Barcode> wrappedDetector;

        GmsFrameDetector(Detector<Barcode> detector) {
            wrappedDetector = detector;
        }

        @Override
        public boolean isOperational() {
            return wrappedDetector.isOperational();
        }

        @Override
        public boolean setFocus(int id){
            return wrappedDetector.setFocus(id);
        }

        @Override
        public SparseArray<Barcode> detect(Frame frame) {
            // The frame bytes are read as NV21 at the frame's size, encoded to JPEG at quality 100
            // over the full frame and decoded back, one encode and one decode per frame.
            YuvImage yuvImage = new YuvImage(frame.getGrayscaleImageData().array(),  ImageFormat.NV21, frame.getMetadata().getWidth(),  frame.getMetadata().getHeight(), null);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            yuvImage.compressToJpeg(new Rect(0, 0, frame.getMetadata().getWidth(), frame.getMetadata().getHeight()), 100, byteArrayOutputStream);
            byte[] jpegArray = byteArrayOutputStream.toByteArray();
            Bitmap bitmap= BitmapFactory.decodeByteArray(jpegArray,  0, jpegArray.length);
            frameBitmap = bitmap;

            // Results come unchanged from the wrapped detector and reach the processor set on this
            // wrapper.
            return wrappedDetector.detect(frame);
        }
    }

    /**
     * Replaces the close icon with closeButton.png from the assets, scaled to the width of the
     * drawable already in the view, which must therefore exist; a missing asset keeps the layout's
     * icon.
     */
    private void loadCloseButton() {
        InputStream stream = openAsset("closeButton.png");
        if(stream != null) {
            Bitmap closeButtonBitmap = BitmapFactory.decodeStream(stream);
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            closeButton.setImageBitmap(BitmapUtils.scaleToWidth(
                    closeButtonBitmap,
                    closeButton.getDrawable().getIntrinsicWidth()
            ));
        }
    }

    private InputStream openAsset(String filename) {
        // Assets live under onboarding_resources; a failed open is logged and null is returned,
        // which callers must check.
        String resourcePath = String.format("onboarding_resources/%s", filename);
        AssetManager assetManager = getAssets();
        InputStream is = null;
        try {
            is = assetManager.open(resourcePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Opens the tutorial with request code 1, orientation 1, the qr_help.gif image and the theme
     * color.
     */
    private void startTutorial(String tutorialTitle, String tutorialDescription, String tutorialNextButtonText) {
        Intent intent = new Intent(this, TutorialActivity.class);
        intent.putExtra("tutorialTitle", tutorialTitle);
        intent.putExtra("tutorialDescription", tutorialDescription);
        intent.putExtra("tutorialNextButtonText", tutorialNextButtonText);
        intent.putExtra("tutorialOrientation", 1);
        intent.putExtra("image", "qr_help.gif");
        intent.putExtra("color", color);
        startActivityForResult(intent, 1);
    }

    /**
     * Attaches whichever camera source exists to its preview and overlay, and does nothing when
     * none is built yet. A source that fails to start is stopped and dropped, so initCameraSource
     * must build a new one.
     */
    private void startCameraSource() throws SecurityException {
        if (PlayServicesChecker.checkPlayServices(this)) {
            if (cameraSource != null) {
                try {
                    preview.setCameraSourceWithOverlay(cameraSource, graphicOverlay);
                } catch (IOException e) {
                    Log.e("DocumentBackActivity", "Unable to start camera source.", e);
                    cameraSource.stop();
                    cameraSource = null;
                }
            }
        } else {
            if(hmsCameraSource != null) {
                try {
                    previewHms.setCameraSourceWithOverlay(hmsCameraSource, graphicOverlayHms);
                } catch (IOException e) {
                    Log.e("DocumentBackActivity", "Unable to start camera source.", e);
                    hmsCameraSource.stop();
                    hmsCameraSource = null;
                }
            }
        }
    }

    /**
     * Builds the pipeline for the path chosen in onCreate once any tutorial is done. Play
     * services: barcode detector wrapped by GmsFrameDetector, a MultiProcessor with TrackerFactory
     * and a camera source at 15 fps with continuous picture focus. Otherwise: a ZXing reader and a
     * camera source that pushes frames to onFrame.
     */
    private void initCameraSource() {
        if (!hasTutorial || (hasTutorial && tutorialComplete)) {
            if (PlayServicesChecker.checkPlayServices(this)) {
                Context context = getApplicationContext();

                BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context).build();

                // Wraps the detector so every frame is also kept as a bitmap
                Detector<Barcode> frameDetector = new GmsFrameDetector(barcodeDetector);

                frameDetector.setProcessor(new MultiProcessor.Builder<>(new TrackerFactory(graphicOverlay)).build());

                // A non-operational detector is only reported; the camera source is still built.
                if (!barcodeDetector.isOperational()) {
                    Log.w("DocumentBackActivity", "Detector dependencies are not yet available.");

                    // Warn the user when the device reports low storage
                    IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
                    // Registering a null receiver returns the current sticky low-storage
                    // broadcast, so a non-null result means storage is low now.
                    boolean hasLowStorage = registerReceiver(null, lowstorageFilter) != null;

                    if (hasLowStorage) {
                        Toast.makeText(new ContextThemeWrapper(this,R.style.DialogCustom), R.string.low_storage_error, Toast.LENGTH_LONG).show();
                        Log.w("DocumentBackActivity", getString(R.string.low_storage_error));
                    }
                }

                GmsCameraSource.Builder2 builder = new GmsCameraSource.Builder2(getApplicationContext(), frameDetector).setCamera(0)
                        .setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                        .setRequestedFps(15.0f);

                cameraSource = builder.build();
            } else {
                // The reader must exist before the frame listener is set, because onFrame uses it
                // on every frame.
                reader = new MultiFormatReader();
                hmsCameraSource = new CameraSource.Builder2(getApplicationContext()).setCamera(0)
                        .setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                        .setRequestedFps(15.0f).build();
                hmsCameraSource.setFrameListener(this);
            }
        }
    }

    /**
     * Used on back navigation: stops the recorder and sets RESULT_CANCELED with the video path so
     * the caller still gets the recording; without a recorder the result is left unchanged.
     */
    private void stopScreenRecording() {
        if(mediaRecorder != null) {
            Intent result = new Intent();
            String videoPath = mediaRecorder.stop();
            result.putExtra(MediaRecordComponent.videoPath, videoPath);
            setResult(RESULT_CANCELED, result);
        }
    }

    @Override
    public void onFrame(ByteBuffer byteBuffer, int width, int height, int rotation) {
        frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // BitmapUtils converts the raw frame bytes, and the converted image is copied into the new
        // bitmap.
        BitmapUtils.toBitmap(getApplicationContext(), width, height, byteBuffer.array()).copyTo(frameBitmap);

        // ZXing reads the first width times height bytes of the buffer as luminance over the full
        // frame, with no crop and no mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(byteBuffer.array(),width, height, 0, 0, width, height, false);
        BinaryBitmap binarybmp = new BinaryBitmap(new HybridBinarizer(source));
        Result result = null;
        HashMap<DecodeHintType, Object> hintsMap = new HashMap<>();
        // TRY_HARDER trades speed for accuracy on each frame; decoded text is read as UTF-8.
        hintsMap.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hintsMap.put(DecodeHintType.CHARACTER_SET, "UTF-8");

        try {
            // decode throws on frames without a readable code; the empty catch treats that as no
            // result for this frame.
            result = reader.decode(binarybmp, hintsMap);
            Log.e("Zxing", "Scan results: ***");
            if (!documentCaptured && detectionWindowOpen) {
                Constants.Countries countryCode = Constants.Countries.values()[scanCountry];

                document = new Document(result.getText());
                if(countryCode != Constants.Countries.DESCONOCIDO) {
                    Utils.parseDocument(document, countryCode, getApplicationContext());
                }
            }
        } catch (Exception e) {
        } finally {
            // Resetting after every attempt, found or not, clears reader state before the next
            // frame.
            reader.reset();
        }
    }
}
