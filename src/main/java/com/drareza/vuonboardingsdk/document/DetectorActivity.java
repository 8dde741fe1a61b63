/*
 * Runs a document-capture screen: each camera frame is copied, scaled into a 320x320 square and
 * passed to an on-device detector on a background task, and frames where one labelled document
 * fills most of the preview are kept. A short window of such frames is watched until a document
 * has been held long enough, and then the best frame is chosen. From there the flow may go through
 * a preview confirmation, a barcode tutorial and a barcode scan, each launched for a result and
 * resumed in onActivityResult. It ends with a result intent carrying parsed document data, an
 * optional face crop, the majority label and any screen-recording path. The processing flag, the
 * two frame lists and the capture timer are shared across the camera, background and main threads,
 * and together they decide when frames are analysed and when the user is asked to retry.
 */
package com.drareza.vuonboardingsdk.document;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.drareza.vision.AnalyticsTracker;
import com.drareza.vision.AudioPlayer;
import com.drareza.vision.BitmapUtils;
import com.drareza.vision.CameraActivity;
import com.drareza.vision.CameraSide;
import com.drareza.vision.CaptureSettings;
import com.drareza.vision.CapturedFrame;
import com.drareza.vision.DocumentDetector;
import com.drareza.vision.DocumentType2;
import com.drareza.vision.FaceData;
import com.drareza.vision.OutlinedTextPainter;
import com.drareza.vision.PlayServicesChecker;
import com.drareza.vision.ResultTracker;
import com.drareza.vision.TfLiteObjectDetector;
import com.drareza.vuonboardingsdk.Constants;
import com.drareza.vuonboardingsdk.LogUtils;
import com.drareza.vuonboardingsdk.PreviewActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.TutorialActivity;
import com.drareza.vuonboardingsdk.Utils;
import com.drareza.vuonboardingsdk.barcode.DocumentBarcodeActivity;
import com.drareza.vuonboardingsdk.customs.VuTextView;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.customview.OverlayView;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Overrides the CameraActivity hooks for layout, preview size, preview setup and per-frame work.
 * settings is dereferenced by readIntentExtras during onCreate, so it must already hold an object
 * by then. cameraSide and tutorialImage are also read here but not assigned.
 */
public class DetectorActivity extends CameraActivity {

    private static final DetectorMode detectorMode = DetectorMode.TF_OD_API;

    /**
     * Holds every option read from the launching intent; almost every method reads it, so
     * readIntentExtras must run before views, audio or the camera flow start.
     */
    protected CaptureSettings settings;
    /**
     * Front selects the front audio clip, enables the face crop and picks the front Storage slot;
     * any other value takes the back path.
     */
    protected CameraSide cameraSide;
    protected String tutorialImage;

    /**
     * Count-down whose finish shows the not-read dialog. It is only created or cancelled inside
     * posts to the main looper, so the field is touched on one thread even though callers run on
     * the detection thread.
     */
    private CountDownTimer captureTimer;
    /**
     * Current audio player; the completion listener replaces it with the side-specific clip so the
     * mute button always acts on the clip that is playing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set only when audio is enabled; chains the front or back instruction clip after the intro
     * clip ends.
     */
    private MediaPlayer.OnCompletionListener completionListener;
    private Button muteButton;

    private enum DetectorMode {
        TF_OD_API
    }

    /**
     * Maps preview-frame coordinates into the 320x320 model input; built once the preview size is
     * known.
     */
    private Matrix frameToModel;
    /**
     * Inverse of frameToModel, used to bring accepted detection boxes from model space back to
     * preview coordinates before their size is judged.
     */
    private Matrix modelToFrame;

    /**
     * Receives the accepted detection of each analysed frame with its frame number and draws boxes
     * and labels on the overlay.
     */
    private ResultTracker resultTracker;
    /**
     * Preview-sized ARGB buffer refilled from the camera bytes for every analysed frame;
     * considerFrame copies it because the next frame overwrites it.
     */
    private Bitmap previewBitmap = null;
    OverlayView overlayView;
    private DocumentDetector detector;
    /**
     * 320x320 model input drawn from previewBitmap through frameToModel.
     */
    private Bitmap croppedBitmap = null;
    /**
     * Copy of the model input with the accepted box drawn in red, in model coordinates.
     */
    private Bitmap annotatedBitmap = null;

    /**
     * True while a frame is being analysed or while a chosen frame, dialog or preview is pending;
     * while set, processImage skips analysis. It returns to false through resetDetection,
     * startCameraFlow, or a frame that produced no choice.
     */
    private boolean processing = false;
    /**
     * Incremented for every processImage call, skipped frames included, and passed to
     * resultTracker as the frame number.
     */
    private long frameCounter = 0;

    /**
     * Sliding window of qualifying frames that selectBestFrame inspects on every analysed frame
     * and clears when detection is lost or a frame is chosen.
     */
    private List<CapturedFrame> recentFrames = new ArrayList<>();
    /**
     * Every qualifying frame for the life of the activity; it is never cleared here, so the label
     * vote, barcode search and face crop also see frames from attempts before a retry.
     */
    private List<CapturedFrame> selectedFrames = new ArrayList<>();

    /**
     * Created only when screen recording is enabled, so every use checks for null first.
     */
    private MediaRecordComponent recorder;

    private boolean muted = false;

    /**
     * The four edge bars whose alpha grows from 0 to 1 while a document is held steady.
     */
    private List<View> borderViews;

    protected String logTag = "DocumentDetector";

    /**
     * Decides, from timestamps alone, whether the window has lasted long enough to pick a frame,
     * and returns null otherwise. With several frames: the newest older than 1800 ms means the
     * document was lost; the oldest older than 4000 ms triggers a pick; anything else only updates
     * the bars. Example: frames at 0 ms (score 88), 600 ms (92) and 3500 ms (95), checked at 4100
     * ms. The newest is 600 ms old and the oldest 4100 ms, so a pick is made. Only the first two
     * are older than 3000 ms, so the 92 frame is returned.
     */
    private CapturedFrame selectBestFrame() {
        CapturedFrame selectedItem = null;
        if (recentFrames.size() > 1) {
            CapturedFrame firstItem = recentFrames.get(0);
            CapturedFrame lastItem = recentFrames.get(recentFrames.size() - 1);
            long millissecondsSinceLastDetection = new Date().getTime() - lastItem.getTimestamp();
            long millissecondsSinceFirstDetection = new Date().getTime() - firstItem.getTimestamp();
            // More than 1800 ms since the last qualifying frame counts as the document leaving
            // view, so the window restarts and the bars hide.
            if (millissecondsSinceLastDetection > 1800) {
                // Si la ultima no esta dentro de 2 segundos entonces se elimina
                Log.d("processImage", "VUTF clear 579");
                recentFrames.clear();
                updateOverlayAlpha(0f);
            } else {
                // A pick is made only after the window is older than 4000 ms, the same figure
                // updateOverlayAlpha divides by, so the bars reach full alpha just as a frame is
                // chosen.
                if (millissecondsSinceFirstDetection > 4000) {
                    for (CapturedFrame frame : recentFrames) {
                        long millisDiff = new Date().getTime() - frame.getTimestamp();
                        // Prefers the best score among frames older than 3000 ms, meaning frames
                        // from the early part of the hold; strict greater-than keeps the earliest
                        // of equal scores.
                        if (millisDiff > 3000 && (selectedItem == null || (frame.getScore() > selectedItem.getScore()))) {
                            selectedItem = frame;
                        }
                    }
                    Log.d("processImage", "VUTF selectedItem is null " + (selectedItem == null));
                    // When no frame is older than 3000 ms, falls back to the highest score in the
                    // whole window, starting from the oldest frame.
                    if (selectedItem == null) {
                        CapturedFrame topScored = firstItem;
                        for(CapturedFrame frame : recentFrames){
                            if(frame.getScore() > topScored.getScore()) {
                                topScored = frame;
                            }
                        }
                        selectedItem = topScored;
                    }
                    Log.d("processImage", "VUTF clear 590");
                    recentFrames.clear();
                    updateOverlayAlpha(0f);

                } else {
                    // Still within the hold period: elapsed time drives the bar alpha, for example
                    // 2000 ms gives 0.5, and updateOverlayAlpha also restarts the capture timer on
                    // every such frame.
                    millissecondsSinceFirstDetection = new Date().getTime() - firstItem.getTimestamp();
                    updateOverlayAlpha(millissecondsSinceFirstDetection);
                }
            }
        } else {
            // A single frame cannot be chosen; it is dropped once it is more than 1000 ms old, so
            // a lone stray detection does not start a hold.
            if(recentFrames.size() == 1){
                // Si se encontro solo una en la lista
                long millisOfOneItem = new Date().getTime() - recentFrames.get(0).getTimestamp();
                if(millisOfOneItem > 1000){ // Si es mas de 1 seg borrar
                    updateOverlayAlpha(0f);
                    Log.d("processImage", "VUTF clear 615");
                    recentFrames.clear();
                }
            }
        }

        return selectedItem;
    }

    /**
     * Shows the chosen image for confirmation; the timer is cancelled first so the not-read dialog
     * cannot open over the preview. Request code 2 is answered in onActivityResult through the
     * boolean extra "correct".
     */
    private void launchPreview(){

        cancelCaptureTimer();
        Intent intent = new Intent(this, PreviewActivity.class);

        intent.putExtra("confirmationText", settings.getConfirmationText());
        intent.putExtra("color", settings.getColor());
        intent.putExtra("previewConfirmationTitle", settings.getPreviewConfirmationTitle());
        intent.putExtra("yesPreviewText", settings.getYesPreviewText());
        intent.putExtra("noPreviewText", settings.getNoPreviewText());
        intent.putExtra("tutorialNextButtonText", settings.getTutorialNextButtonText());

        startActivityForResult(intent, 2);
    }

    /**
     * Starts the barcode scan for the document found. The country is derived from the majority
     * label of selectedFrames through documentTypeOf and countryOf, so an unrecognised label sends
     * the DESCONOCIDO value.
     */
    private void launchBarcodeScan(){
        Intent intent = new Intent(this, DocumentBarcodeActivity.class);
        intent.putExtra("scanCountry", countryOf(documentTypeOf(detectedDocumentName())).getValue());
        intent.putExtra("barcodeDetectionMaximumWait", settings.getBarcodeCaptureTimeout());
        intent.putExtra("tutorialNextButtonText", settings.getTutorialNextButtonText());
        intent.putExtra("showTutorial", 1);
        intent.putExtra("tutorialTitle", settings.getQrTutorialTitle());
        intent.putExtra("tutorialDescription", settings.getQrTutorialDescription());
        // Request code 49374: an OK result must carry a Document under key_document_data; any
        // other result opens showQrFailedDialog.
        startActivityForResult(intent, 49374);
    }

    /**
     * Offered when the barcode scan does not return OK. Empty or missing texts fall back to
     * built-in wording. Retry reopens the scan; declining ends the flow as cancelled.
     */
    private void showQrFailedDialog(){
        cancelCaptureTimer();
        String qrReadingTitle = getIntent().getStringExtra("qrReadingTitle");
        if(qrReadingTitle == null || qrReadingTitle.equals("")){
            qrReadingTitle = "Lectura de QR";
        }
        String qrNotFound = getIntent().getStringExtra("qrNotFoundText");
        if(qrNotFound == null || qrNotFound.equals("")){
            qrNotFound = "No se pudo leer el código QR, ¿Desea intentar denuevo?.";
        }
        String yesText = getIntent().getStringExtra("yesText");
        if(yesText == null || yesText.equals("")){
            yesText = "Si";
        }
        String noText = getIntent().getStringExtra("noText");
        if(noText == null || noText.equals("")){
            noText = "No";
        }
        MessageDialog dialog = new MessageDialog.Builder(this)
                .setTitle(qrReadingTitle)
                .setMessage(qrNotFound)
                .setPositiveText(yesText)
                .setNegativeText(noText)
                .setOnPositiveListener(this::launchBarcodeScan)
                .setOnNegativeListener(() -> {
                    // Sets finishRequested so that a frame still arriving in processImage also
                    // finishes, then stops any recording so the cancelled result still carries its
                    // video path.
                    finishRequested = true;
                    LogUtils.log(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getUserId(), logTag, "Fin incorrecto: No se pudo leer el código QR");
                    releaseRecorder();
                    finish(); })
                .build();
        dialog.show();
    }

    /**
     * Tutorial shown before the barcode scan, with a fixed animation and no close button; request
     * code 3 launches the scan whatever result it returns.
     */
    private void startQrTutorial() {
        Intent intent = new Intent(this, TutorialActivity.class);
        intent.putExtra("image", "qr_help.gif");
        intent.putExtra("tutorialOrientation", 1);
        intent.putExtra("color", settings.getColor());
        intent.putExtra("buttonTutorialCloseEnabled", false);
        intent.putExtra("tutorialTitle", settings.getQrTutorialTitle());
        intent.putExtra("tutorialDescription", settings.getQrTutorialDescription());
        intent.putExtra("tutorialNextButtonText", settings.getTutorialNextButtonText());
        startActivityForResult(intent, 3);
    }

    /**
     * Opened by the capture timer when no frame is chosen in time. processing is set first so no
     * frame is analysed while the dialog is up.
     */
    private void showDocumentNotReadDialog(){
        processing = true;
        String documentNotDetected = getIntent().getStringExtra("documentNotDetected");
        if(documentNotDetected == null || documentNotDetected.equals("")){
            documentNotDetected = "Documento no detectado";
        }
        String DocumentNotRead = getIntent().getStringExtra("documentNotRead");
        if(DocumentNotRead == null || DocumentNotRead.equals("")){
            DocumentNotRead = "No se pudo leer el documento, ¿desea seguir intentando?.";
        }
        String yesText = getIntent().getStringExtra("yesText");
        if(yesText == null || yesText.equals("")){
            yesText = "Si";
        }
        String noText = getIntent().getStringExtra("noText");
        if(noText == null || noText.equals("")){
            noText = "No";
        }
        MessageDialog dialog = new MessageDialog.Builder(this)
                .setTitle(documentNotDetected)
                .setMessage(DocumentNotRead)
                .setPositiveText(yesText)
                .setNegativeText(noText)
                .setOnPositiveListener(() -> {
                    // Retrying restarts the timeout and empties the window but keeps
                    // selectedFrames, so earlier frames still count toward the label vote and
                    // barcode search.
                    startCaptureTimer();
                    resetDetection();
                })
                .setOnNegativeListener(() -> {
                    finishRequested = true;
                    LogUtils.log(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getUserId(), logTag, "Fin incorrecto: No se pudo leer el documento");
                    releaseRecorder();
                    finish(); })
                .build();
        dialog.show();
    }

    /**
     * Document tutorial shown before the camera starts; request code 1 starts the camera flow on
     * OK and finishes otherwise.
     */
    private void startTutorial() {
        Intent intent = new Intent(this, TutorialActivity.class);
        intent.putExtra("image", tutorialImage);
        intent.putExtra("tutorialOrientation", 1);
        intent.putExtra("color", settings.getColor());
        intent.putExtra("buttonTutorialCloseEnabled", settings.isButtonTutorialCloseEnabled());
        intent.putExtra("tutorialTitle", settings.getDocumentTutorialTitle());
        intent.putExtra("tutorialDescription", settings.getDocumentTutorialDescription());
        intent.putExtra("tutorialNextButtonText", settings.getTutorialNextButtonText());
        startActivityForResult(intent, 1);
    }

    /**
     * Tries each selected frame in capture order and returns the first barcode text found, or null
     * when none decode. With Play services a vision BarcodeDetector is built and released per
     * frame; without them ZXing decodes from the frame's ARGB pixels.
     */
    private String decodeBarcode() {
        for(CapturedFrame item : selectedFrames) {
            if (PlayServicesChecker.checkPlayServices(this)) {
                Frame frame = new Frame.Builder().setBitmap(item.getBitmap()).build();
                BarcodeDetector detector = new BarcodeDetector.Builder(getApplicationContext()).build();
                SparseArray<Barcode> barcodes = detector.detect(frame);
                detector.release();
                if (barcodes != null && barcodes.size() > 0) {
                    // Only the first entry of the detected SparseArray is used when one frame
                    // holds several codes.
                    return barcodes.valueAt(0).rawValue;
                }
            } else {
                // ZXing path: a frame with no readable code throws from decode, which is caught so
                // the loop moves on to the next frame.
                MultiFormatReader multiFormatReader = new MultiFormatReader();
                int[] pixels = new int[item.getBitmap().getWidth() * item.getBitmap().getHeight()];
                item.getBitmap().getPixels(pixels, 0, item.getBitmap().getWidth(), 0, 0, item.getBitmap().getWidth(), item.getBitmap().getHeight());
                RGBLuminanceSource source = new RGBLuminanceSource(item.getBitmap().getWidth(), item.getBitmap().getHeight(), pixels);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                Map<DecodeHintType, Object> hints = new HashMap<>();
                hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE); // make it try a little harder
                hints.put(DecodeHintType.CHARACTER_SET, "UTF-8"); // set encoding
                try {
                    Result result = multiFormatReader.decode(binaryBitmap, hints);
                    Log.e("Zxing", "Scan results: ***");
                    return result.getText();
                } catch (Exception e) {
                } finally {
                    // The reader is reset in finally so each frame's decode starts from clean
                    // state, whether it succeeded or threw.
                    multiFormatReader.reset();
                }
            }
        }
        return null;
    }

    /**
     * Returns a crop of the largest face in the first selected frame that contains one, or null
     * without Play services or when no frame has a face. The detector is released on both exits.
     */
    private Bitmap cropFace() {
        if (PlayServicesChecker.checkPlayServices(this)) {
            FaceDetector faceDetector = new FaceDetector.Builder(this).setTrackingEnabled(false)
                    .setClassificationType(FaceDetector.NO_CLASSIFICATIONS)
                    .setMode(FaceDetector.FAST_MODE)
                    .setProminentFaceOnly(true)
                    .setLandmarkType(FaceDetector.NO_LANDMARKS).build();

            for (CapturedFrame item : selectedFrames) {
                com.google.android.gms.vision.Frame visionFrame = new com.google.android.gms.vision.Frame.Builder().setBitmap(item.getBitmap()).build();
                SparseArray<com.google.android.gms.vision.face.Face> facesArray = faceDetector.detect(visionFrame);
                List<FaceData> faces = new ArrayList<>();

                for (int i = 0; i < facesArray.size(); i++) {
                    faces.add(new FaceData(facesArray.valueAt(i)));
                }

                FaceData selectedFace = pickLargestFace(faces);

                // The face box is rounded up to whole pixels and cut from the captured preview
                // bitmap; the detector is released before returning because the loop exits here.
                if (selectedFace != null) {
                    int offsetX = (int) Math.ceil(selectedFace.getPosition().x);
                    int offsetY = (int) Math.ceil(selectedFace.getPosition().y);
                    int width = (int) Math.ceil(selectedFace.getWidth());
                    int height = (int) Math.ceil(selectedFace.getHeight());
                    faceDetector.release();
                    return Bitmap.createBitmap(item.getBitmap(), offsetX, offsetY, width, height);
                }
            }
            faceDetector.release();
        }

        return null;
    }

    /**
     * When music volume is zero, audio starts muted and the button shows it; this relies on
     * setupViews having already assigned muteButton.
     */
    private void initAudio() {
        if(settings.isAudioEnabled()){
            AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 1) {
                muted = true;
                updateMuteButton(muted);
            }
            // Plays the front or back instruction clip once the intro clip ends, storing the new
            // player so later mute toggles reach it.
            completionListener = mediaPlayer -> {
                int audioResourceId;

                if (cameraSide == CameraSide.Front) {
                    audioResourceId = R.raw.frente;
                } else {
                    audioResourceId = R.raw.dorso;
                }

                DetectorActivity.this.mediaPlayer = AudioPlayer.playResource(audioResourceId, getApplicationContext(), getAssets(), getResources(), muted);
            };
        }
    }

    /**
     * The tutorial path defers the camera until request code 1 returns OK; otherwise the camera
     * flow starts at once.
     */
    private void startCapture() {
        boolean needTutorial = this.settings.isShowTutorial();
        if (needTutorial) {
            startTutorial();
        } else {
            startCameraFlow();
        }
    }

    /**
     * UI work is posted to the main thread because it is reached from both button clicks and setup
     * code.
     */
    private void updateMuteButton(boolean mute) {

        runOnUiThread(() -> {
            try {
                if (mute) {
                    muteButton.setBackgroundResource(R.drawable.icon_sound_off);
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(0f, 0f);
                    }
                } else {
                    muteButton.setBackgroundResource(R.drawable.icon_sound_on);
                    if (mediaPlayer != null) {
                        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                        // Unmuting while music volume is zero raises the stream to its maximum,
                        // otherwise setVolume(1, 1) would still be silent.
                        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 1) {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                        }
                        mediaPlayer.setVolume(1f, 1f);
                    }
                }
            } catch (Exception ex) {
            }
        });
    }

    /**
     * Used on every abandoned path: stops recording and returns RESULT_CANCELED with the video
     * path. Without a recorder the result is left unset.
     */
    private void releaseRecorder() {
        if (recorder != null) {
            Intent data = new Intent();
            data.putExtra(MediaRecordComponent.videoPath, recorder.stop());
            setResult(Activity.RESULT_CANCELED, data);
        }
    }

    /**
     * Majority vote over the labels of selectedFrames; for labels a, a, b it returns a. Because
     * the comparison is strict, a tie goes to whichever label the HashMap iterates first. With no
     * frames it returns an empty string, which documentTypeOf treats as Unknown.
     */
    private String detectedDocumentName() {
        Map<String, Integer> names = new HashMap<>();

        for (CapturedFrame item : selectedFrames) {
            if (!names.containsKey(item.getName())) {
                names.put(item.getName(), 1);
            } else {
                names.put(item.getName(), names.get(item.getName()) + 1);
            }
        }

        Map.Entry<String, Integer> topEntry = null;

        for (Map.Entry<String, Integer> entry : names.entrySet()) {
            if (topEntry == null || entry.getValue() > topEntry.getValue()) {
                topEntry = entry;
            }
        }

        if (topEntry != null) {
            return topEntry.getKey();
        }

        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.camera_connection_fragment_tracking;
    }

    /**
     * Without a tutorial the camera permission is checked now; with one, startCapture opens the
     * tutorial and the camera starts only after it returns.
     */
    private void setupViews(){
        if (!settings.isShowTutorial()) {
            int cameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                requestCameraPermission();
            } else {
                startCameraFlow();
            }

        } else {
            startCapture();
        }

        ((VuTextView) findViewById(R.id.tvTitle)).setText(settings.getTitle());
        ((VuTextView) findViewById(R.id.tvInstructions)).setText(settings.getInstructions());

        // The close icon follows the same cancel path as the back button.
        findViewById(R.id.ivClose).setOnClickListener(view -> onBackPressed());

        muteButton = findViewById(R.id.btMute);

        if (settings.isAudioEnabled()) {
            muteButton.setOnClickListener(view -> {
                muted = !muted;
                updateMuteButton(muted);
            });
        } else {
            // INVISIBLE keeps the button's layout space while hiding it when audio is disabled.
            muteButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts frame delivery and resets processing so analysis can begin. It also starts the intro
     * clip, the capture timeout and, when enabled, the screen-recording permission request.
     */
    private void startCameraFlow() {

        super.setFragment();
        processing = false;

        if (settings.isAudioEnabled()) {
            mediaPlayer = AudioPlayer.playResourceWithListener(R.raw.documentos, getApplicationContext(), getAssets(), getResources(), completionListener, muted);
        }
        startCaptureTimer();
        if (settings.isScreenRecordingEnabled()) {
            recorder = new MediaRecordComponent(this);
            recorder.requestPermission(this);
        }
    }

    /**
     * Request code 2 is answered in onRequestPermissionsResult. When a rationale is due, the
     * request waits until the user taps the snackbar action.
     */
    private void requestCameraPermission() {
        String[] permission = {Manifest.permission.CAMERA};

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            View.OnClickListener listener = view -> {
                ActivityCompat.requestPermissions(DetectorActivity.this, permission, 2);
            };

            Snackbar.make(getWindow().getDecorView(), R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, listener).show();
        } else {
            ActivityCompat.requestPermissions(this, permission, 2);
        }
    }

    /**
     * Only these three document types, judged by the majority label, go on to the barcode tutorial
     * after preview confirmation; any other type finishes the capture straight away.
     */
    private boolean isSupportedDocument() {
        String docName = detectedDocumentName();
        DocumentType2 type = documentTypeOf(docName);
        Log.d("processImage", "VUTF detectedDocumentName " + docName);
        switch (type) {
            case ArgentinaFront:
            case ArgentinaOldBack:
            case ColombiaBack:
                return true;
            default:
                return false;
        }
    }

    /**
     * Cancel and creation are both posted to the main looper, so they run in call order even when
     * this is called from the detection thread. The tick interval equals the timeout, so only
     * onFinish does anything.
     */
    protected void startCaptureTimer(){
        cancelCaptureTimer();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            captureTimer = new CountDownTimer(settings.getCaptureTimeout(), settings.getCaptureTimeout()) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    showDocumentNotReadDialog();
                }
            };
            captureTimer.start();
        });

    }

    /**
     * Posted rather than run directly so it is ordered after any start posted earlier and touches
     * captureTimer only on the main thread.
     */
    protected void cancelCaptureTimer(){
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            if (captureTimer != null) {
                captureTimer.cancel();
                captureTimer = null;
            }
        });

    }

    /**
     * Per-frame entry point. While processing is set the frame is only passed back through
     * runPostInferenceCallback. Otherwise the frame is copied, scaled and analysed on a background
     * task, which also decides whether the hold has finished.
     */
    @Override
    protected void processImage() {
        Log.d("processImage", "VUTF sizePercentage entering process image");
        // Set by the decline buttons of the dialogs, so frames still arriving afterwards close the
        // activity.
        if(finishRequested){
            finish();
        }
        final long currentFrame = ++this.frameCounter;
        this.overlayView.postInvalidate();
        // Frames that arrive during analysis or while a result is pending are skipped; because
        // processing stays set, previewBitmap is not rewritten while the background task may still
        // copy it.
        if (this.processing) {
            this.runPostInferenceCallback();
        } else {
            this.processing = true;
            this.previewBitmap.setPixels(
                    this.getRgbBytes(),
                    0, this.previewWidth,
                    0, 0,
                    this.previewWidth, this.previewHeight);

            this.previewBitmap.extractAlpha();
            // Called after the pixels are copied into previewBitmap, so the rest of this frame's
            // work reads only previewBitmap and croppedBitmap.
            this.runPostInferenceCallback();

            new Canvas(croppedBitmap).drawBitmap(previewBitmap, frameToModel, null);

            BitmapUtils.prepareInput(this.croppedBitmap);

            this.runInBackground(() -> {
                Date startTimeFull = new Date();

                // The model receives the square input rotated 90 degrees, so its boxes come back
                // in rotated coordinates and are turned back below.
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                Bitmap rotatedBitmap = Bitmap.createBitmap(croppedBitmap, 0, 0,
                        croppedBitmap.getWidth(), croppedBitmap.getHeight(),
                        matrix, true);
                final List<DocumentDetector.DetectionResult> results = detector.detect(rotatedBitmap);
                annotatedBitmap = Bitmap.createBitmap(croppedBitmap);
                Canvas canvas = new Canvas(annotatedBitmap);
                Paint paint = new Paint();
                paint.setColor(Color.RED);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2.0f);

                // Only the single most confident detection is considered, and only at 0.7 or
                // above.
                float minimumConfidence = 0.7f;
                DocumentDetector.DetectionResult bestDetection = bestDetection(results);

                List<DocumentDetector.DetectionResult> mappedResult = new LinkedList<>();
                Log.d("processImage", "VUTF entering first evaluation");
                Date endDateFull = new Date();
                Long timeToProcess = endDateFull.getTime() - startTimeFull.getTime();

                Log.d("TFLITE_TIMER", "Miliseconds to process: " + timeToProcess.toString());

                if (bestDetection != null){
                    RectF location = bestDetection.getLocation();

                    Log.d("processImage", "VUTF confidence " + bestDetection.getConfidence());

                    if (location != null && bestDetection.getConfidence() >= minimumConfidence) {
                        // Undoes the 90-degree rotation on the square input. With width 320, a
                        // rotated box left 10, top 20, right 110, bottom 220 becomes left 20, top
                        // 320-110=210, right 220, bottom 320-10=310.
                        RectF correctedLocation = new RectF();
                        correctedLocation.left = location.top;
                        correctedLocation.top = croppedBitmap.getWidth() - location.right;
                        correctedLocation.right = location.bottom;
                        correctedLocation.bottom = croppedBitmap.getWidth() - location.left;

                        canvas.drawRect(correctedLocation, paint);

                        // Box is mapped into preview coordinates before considerFrame compares it
                        // with previewWidth and previewHeight.
                        modelToFrame.mapRect(correctedLocation);
                        bestDetection.setLocation(correctedLocation);

                        this.considerFrame(correctedLocation, this.previewBitmap, bestDetection.getTitle());
                        mappedResult.add(bestDetection);
                    }
                }

                // Runs on every analysed frame, even with no detection, so that stale windows
                // expire and bar alpha tracks the hold.
                CapturedFrame item = selectBestFrame();

                resultTracker.updateResults(mappedResult, currentFrame);
                this.overlayView.postInvalidate();

                // A chosen frame leaves processing set, which stops analysis while the preview or
                // the final capture runs.
                if (item != null) {
                    // The chosen image is stored as base64 and later copied into the front or back
                    // Storage slot by completeCapture.
                    String encodedImage = BitmapUtils.encodeBase64(item.getBitmap());
                    AnalyticsTracker.getInstance().setDocumentImageBase64(encodedImage);
                    if (settings.isShowPreview()) {
                        launchPreview();
                    } else {
                        finishCapture();
                    }
                    // item.getBitmap() contiene la mejor foto
                } else {
                    // No choice yet, so the next frame may be analysed.
                    this.processing = false;
                }
            });
        }
    }

    /**
     * Resumes the flow after each launched screen: 1 is the document tutorial, 2 the preview, 3
     * the barcode tutorial, 49374 the barcode scan and 2503 the recording request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                if (resultCode != Activity.RESULT_OK) {
                    LogUtils.log(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getUserId(), logTag, "Fin incorrecto: El usuario finalizo la captura manualmente");
                    finish();
                } else {
                    startCameraFlow();
                }
                break;
            }
            case 2: {
                if (resultCode == Activity.RESULT_OK) {
                    boolean correct = data.getBooleanExtra("correct", false);

                    // Confirmed image: supported types go to the barcode step; others finish with
                    // barcode decoding from the selected frames.
                    if (correct) {

                        if(isSupportedDocument()) {
                            startQrTutorial();
                        } else {
                            this.finishCapture();
                        }
                    } else {
                        // Rejected image: restart the timeout and the window so a new frame can be
                        // chosen.
                        startCaptureTimer();
                        resetDetection();
                    }
                }
                break;
            }
            case 49374: {
                if (resultCode == Activity.RESULT_OK) {
                    Document document = (Document) data.getSerializableExtra("key_document_data");
                    completeCapture(document);
                    break;
                }
                // Reached for any non-OK scan result, because the OK branch breaks out early.
                showQrFailedDialog();
                break;
            }
            case 3:
                launchBarcodeScan();
                break;
            // Starts recording with the granted result; cancelling the request ends the activity.
            case 2503:
                if (resultCode == Activity.RESULT_OK) {
                    recorder.start(resultCode, data);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    finish();
                }
                break;
        }
    }

    /**
     * Cancels the timer and any recording before finishing, so no dialog opens after the user
     * leaves.
     */
    @Override
    public void onBackPressed() {
        cancelCaptureTimer();
        releaseRecorder();
        LogUtils.log(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getUserId(), logTag, "Fin incorrecto: El usuario finalizo la captura manualmente");
        finish();
    }

    /**
     * Window flags are set before the content view. readIntentExtras runs before setupViews and
     * initAudio because both read settings. super.onCreate receives null, so no saved state is
     * passed on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getUserId(), logTag);
        setContentView(R.layout.vu_activity_capture_document);

        FirebaseApp.initializeApp(this);
        borderViews = new ArrayList<>();
        borderViews.add(findViewById(R.id.vDownBar));
        borderViews.add(findViewById(R.id.vRightBar));
        borderViews.add(findViewById(R.id.vLeftBar));
        borderViews.add(findViewById(R.id.vUpBar));
        readIntentExtras();
        this.setupViews();
        // Runs after setupViews so muteButton exists when initAudio may mark audio as muted.
        this.initAudio();
        super.onCreate(null);
        PlayServicesChecker.setErrorShown(settings.isForceHms());
    }

    /**
     * Code 3 is the storage permission for recording, code 2 the camera; code 3 also falls through
     * to super because only code 2 returns early below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 3) {
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                finish();
                String message = getIntent().getStringExtra("storageNeededMessage");

                if(message == null) {
                    message = "Para grabar la pantalla se necesita el permiso de almacenamiento";
                }
                Toast.makeText(new ContextThemeWrapper(this, R.style.DialogCustom), message, Toast.LENGTH_LONG).show();
            } else {
                // Storage granted: the recorder is prepared at the requested quality level, with
                // the component's default when the extra is missing.
                recorder.prepare(this, getIntent().getIntExtra("videoQualityLevel", MediaRecordComponent.videoQualityLevelDefault));
            }
        }
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Camera granted: startCapture re-checks the tutorial flag and starts the camera or the
        // tutorial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCapture();
        } else {
            DialogInterface.OnClickListener listener = (dialogInterface, i) -> {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getUserId(), logTag, "Fin incorrecto: No se pudo leer el documento");
                finish();
            };
            new AlertDialog.Builder(this).setTitle(getString(R.string.app_name)).setMessage(R.string.no_camera_permission).setPositiveButton(R.string.ok, listener).show();
        }
    }

    /**
     * Copies intent extras into settings with defaults: tutorial and preview on, both timeouts
     * 10000 ms, audio on, recording and forceHMS off.
     */
    protected void readIntentExtras() {
        Intent intent = getIntent();
        this.settings.setShowTutorial(intent.getBooleanExtra("showTutorial", true));
        this.settings.setShowPreview(intent.getBooleanExtra("showPreview", true));
        this.settings.setButtonTutorialCloseEnabled(intent.getBooleanExtra("buttonTutorialCloseEnabled", false));
        this.settings.setBarcodeCaptureTimeout(intent.getIntExtra("barCodeCaptureTimeOut", 10000));
        this.settings.setCaptureTimeout(intent.getIntExtra("captureTimeOut", 10000));
        // scanCountry is an index into Constants.Countries.values(), defaulting to the first
        // constant; an index outside the enum throws ArrayIndexOutOfBoundsException.
        this.settings.setCountry(Constants.Countries.values()[intent.getIntExtra("scanCountry", 0)]);
        this.settings.setScreenRecordingEnabled(intent.getBooleanExtra("enableScreenRecording", false));
        this.settings.setForceHms(intent.getBooleanExtra("forceHMS", false));

        String confirmationText = intent.getStringExtra("previewConfirmationText");
        // Confirmation text, colour and instructions treat an empty string like a missing one; the
        // tutorial and barcode texts below fall back only when the extra is absent.
        if(confirmationText == null || "".equals(confirmationText)){
            confirmationText = "¿Desea continuar? \n Recuerde que la fotografía se debe ver nítida y sin reflejos de luces.";
        }
        this.settings.setConfirmationText(confirmationText);

        String color = intent.getStringExtra("color");
        if(color == null || "".equals(color)){
            color = getResources().getString(R.string.color);
        }
        this.settings.setColor(color);

        String instructions = intent.getStringExtra("instructions");
        if(instructions == null || "".equals(instructions)){
            instructions = "Ubique el documento dentro de la pantalla";
        }
        this.settings.setInstructions(instructions);

        String documentTutorialTitle = intent.getStringExtra("tutorialTitle");
        if(documentTutorialTitle == null){
            documentTutorialTitle = "";
        }
        this.settings.setDocumentTutorialTitle(documentTutorialTitle);

        String nextButtonText = intent.getStringExtra("tutorialNextButtonText");
        if(nextButtonText == null){
            nextButtonText = "";
        }
        this.settings.setTutorialNextButtonText(nextButtonText);

        String qrTutorialTitle = intent.getStringExtra("qrTutorialTitle");
        if(qrTutorialTitle == null){
            qrTutorialTitle = "Lectura de código de barras";
        }
        this.settings.setQrTutorialTitle(qrTutorialTitle);

        String qrTutorialDescription = intent.getStringExtra("qrTutorialDescription");
        if(qrTutorialDescription == null){
            qrTutorialDescription = "Por favor lea el código de barras del documento";
        }
        this.settings.setQrTutorialDescription(qrTutorialDescription);

        // The preview title and yes/no texts are stored as given, so they may be null and are
        // forwarded unchanged to the preview.
        this.settings.setAudioEnabled(intent.getBooleanExtra("enableAudio", true));
        this.settings.setPreviewConfirmationTitle(intent.getStringExtra("previewConfirmationTitle"));
        this.settings.setYesPreviewText(intent.getStringExtra("yesPreviewText"));
        this.settings.setNoPreviewText(intent.getStringExtra("noPreviewText"));
    }

    /**
     * Clears only the window; selectedFrames keeps every earlier frame.
     */
    protected void resetDetection() {
        this.processing = false;
        this.recentFrames.clear();
    }

    /**
     * No document yet, so completeCapture decodes a barcode from the selected frames itself.
     */
    protected void finishCapture() {
        this.completeCapture(null);
    }

    /**
     * Asks for a preview as large as the display size reported in pixels.
     */
    @Override
    protected Size getDesiredPreviewFrameSize() {
        Point point = new Point();
        this.getWindowManager().getDefaultDisplay().getSize(point);

        return new Size(point.x, point.y);
    }

    /**
     * Shows the loader on the UI thread, then builds the result on an AsyncTask worker because
     * barcode decoding, face detection and base64 encoding are slow.
     */
    protected void completeCapture(Document document) {

        runOnUiThread(() -> {
            findViewById(R.id.relativeLayout_loader).setVisibility(View.VISIBLE);
        });

        AsyncTask.execute(() -> {
            Intent i = new Intent();
            // A document from the barcode scan is used as is; otherwise a decoded barcode is
            // parsed for the configured country, and when nothing decodes no document data is
            // added.
            if (document != null) {
                i.putExtra("key_document_data", document);
            } else {
                String barCode = decodeBarcode();
                if (barCode != null) {
                    Document parsedDocument = new Document(barCode);
                    Utils.parseDocument(parsedDocument, settings.getCountry(), getApplicationContext());
                    i.putExtra("key_document_data", parsedDocument);
                }
            }

            // Face crop is attempted only for the front side and added only when a face was found.
            if (this.cameraSide == CameraSide.Front) {
                Bitmap face = cropFace();

                if (face != null) {
                    String encodedImage = BitmapUtils.encodeBase64(face);
                    Storage.getInstance().setFrontFaceImageBase64(encodedImage);
                    i.putExtra("key_face_front_base64", encodedImage);
                }
            }

            // Whatever document was returned, the majority label of selectedFrames is also
            // reported.
            i.putExtra("key_detected_document_name", detectedDocumentName());
            if (this.cameraSide == CameraSide.Front) {
                Storage.getInstance().setFrontDocumentImageBase64(AnalyticsTracker.getInstance().getDocumentImageBase64());
            } else {
                Storage.getInstance().setBackDocumentImageBase64(AnalyticsTracker.getInstance().getDocumentImageBase64());
            }

            // Stopping the recorder here adds the video path to the successful result.
            if (recorder != null) {
                String videoPath = recorder.stop();
                i.putExtra(MediaRecordComponent.videoPath, videoPath);
            }

            setResult(Activity.RESULT_OK, i);
            LogUtils.log(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getUserId(), logTag, "Fin correcto");
            finish();
        });
    }

    /**
     * Picks by height alone; with heights 80, 120 and 120 the second face wins because later ties
     * do not replace it. Returns null for an empty list.
     */
    private FaceData pickLargestFace(List<FaceData> faces) {
        if (faces.isEmpty()) {
            return null;
        }
        FaceData selectedFace = faces.get(0);

        if (faces.size() > 1) {
            float height = selectedFace.getHeight();

            for (int i = 1; i < faces.size(); i++) {
                FaceData face = faces.get(i);

                if (face.getHeight() > height) {
                    height = face.getHeight();
                    selectedFace = face;
                }
            }
        }

        return selectedFace;
    }

    /**
     * Builds the detector, the bitmaps and both coordinate matrices once the preview size is
     * known; processImage depends on all of them.
     */
    @Override
    public void onPreviewSizeChosen(Size previewSize, int rotation) {
        final float textSizePx =
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics());
        OutlinedTextPainter underline = new OutlinedTextPainter(textSizePx);
        underline.setTypeface(Typeface.MONOSPACE);
        resultTracker = new ResultTracker(this);

        try {
            // The square input size of 320 here must match croppedBitmap and frameToModel below.
            detector =
                    TfLiteObjectDetector.create(
                            getAssets(),
                            "detect.rtttl",
                            "file:///android_asset/labelmap.txt",
                            320,
                            false);
        } catch (final IOException e) {
            e.printStackTrace();
            Toast toast = Toast.makeText(new ContextThemeWrapper(getApplicationContext(), R.style.DialogCustom), "Classifier could not be initialized", Toast.LENGTH_SHORT);
            toast.show();
            LogUtils.log(AnalyticsTracker.getInstance().getSessionId(), AnalyticsTracker.getInstance().getUserId(), logTag, "Fin incorrecto: No se pudo iniciar el clasificador");
            finish();
        }

        previewWidth = previewSize.getWidth();
        previewHeight = previewSize.getHeight();

        // Difference between the given rotation and the screen rotation, for example 90 - 0 = 90,
        // used both for the frame-to-model matrix and by resultTracker.
        int sensorOrientation = rotation - getScreenRotation();
        previewBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
        croppedBitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        frameToModel = BitmapUtils.getTransformationMatrix(
                previewWidth, previewHeight,            // Frame width and height (input).
                320, 320,                               // Model width and height (output).
                sensorOrientation,                      // Rotation angle.
                false                              // maintainAspectRatio
        );

        // Filled by inverting frameToModel, so the two matrices stay exact inverses.
        modelToFrame = new Matrix();
        frameToModel.invert(modelToFrame);

        overlayView = findViewById(R.id.tracking_overlay);
        // Overlay draws tracked boxes and labels only after CameraActivity reports it is
        // initialized.
        overlayView.addCallback(canvas -> {
            if (isInitialized()) {
                resultTracker.drawBoxes(canvas);
                resultTracker.drawLabels(canvas);
            }
        });

        resultTracker.configure(previewWidth, previewHeight, sensorOrientation);
    }

    /**
     * Keeps a frame when the box ends inside the preview and its size score is above 85. The score
     * is the average of the box's width and height fractions times 100. Example: a 1150x650 box in
     * a 1280x720 preview gives (0.898 + 0.903) / 2 × 100 ≈ 90.1, so the frame is kept.
     */
    private void considerFrame(RectF location, Bitmap frame, String name) {
        float widthPercentage = (location.right - location.left) / previewWidth;
        float heightPercentage = (location.bottom - location.top) / previewHeight;
        float sumPercentages = widthPercentage + heightPercentage;
        float averagePercentage = sumPercentages / 2f;
        float sizePercentage = averagePercentage * 100f;
        Log.d("processImage", "VUTF sizePercentage " + sizePercentage);

        // Strict less-than rejects boxes that reach the right or bottom edge, and the size score
        // doubles as the frame's ranking score in selectBestFrame.
        if (location.bottom < previewHeight && location.right < previewWidth && sizePercentage > 85) {
            CapturedFrame capturedFrame = new CapturedFrame();
            // A copy is stored because previewBitmap is overwritten by the next analysed frame.
            capturedFrame.setBitmap(frame.copy(Bitmap.Config.ARGB_8888, false));
            capturedFrame.setName(name);
            capturedFrame.setScore(sizePercentage);
            capturedFrame.setTimestamp(new Date().getTime());

            this.recentFrames.add(capturedFrame);
            this.selectedFrames.add(capturedFrame);
            Log.d("processImage", "VUTF selectedItems " + selectedFrames.size());
        }



    }

    /**
     * Maps detector labels to document types; any other label, including an empty string, becomes
     * Unknown.
     */
    private DocumentType2 documentTypeOf(String name) {
        switch (name){
            case "argentina_front":
                return DocumentType2.ArgentinaFront;
            case "argentina_back":
                return DocumentType2.ArgentinaBack;
            case "argentinaantiguo_front":
                return DocumentType2.ArgentinaOldFront;
            case "argentinaantiguo_back":
                return DocumentType2.ArgentinaOldBack;
            case "colombia_front":
                return DocumentType2.ColombiaFront;
            case "colombia_back":
                return DocumentType2.ColombiaBack;
            default:
                return DocumentType2.Unknown;
        }
    }

    /**
     * Groups document types by country; Unknown maps to DESCONOCIDO.
     */
    private Constants.Countries countryOf(DocumentType2 type) {
        switch (type){
            case ArgentinaFront:
            case ArgentinaBack:
            case ArgentinaOldFront:
            case ArgentinaOldBack:
                return Constants.Countries.ARGENTINA;

            case ColombiaFront:
            case ColombiaBack:
                return Constants.Countries.COLOMBIA;
            default:
                return Constants.Countries.DESCONOCIDO;
        }
    }

    /**
     * Alpha is elapsed milliseconds divided by 4000, so 1000 ms gives 0.25; zero hides all four
     * bars.
     */
    private void updateOverlayAlpha(float mili){
        long silentWaitTime = 4000;
        float milliseconds = mili;
        float alpha = milliseconds / silentWaitTime;
        Log.d("ALPHA", "MILI " + milliseconds + " ALPHA " + alpha );

        if(mili == 0){ // SI EL OBJETO EN PANTALLA ES NULL (ESTA BUSCANDO UN DOCUMENTO)
            runOnUiThread(() -> {
                for(View view : borderViews){
                    view.setAlpha(0);
                }
            });
        }
        else { // SI ENCONTRO UN DOCUMENTO
            runOnUiThread(() -> {
                for(View view : borderViews){
                        view.setAlpha(alpha);
                }
            });
            // Every nonzero call restarts the full capture timeout, so the not-read dialog only
            // opens after the document has been out of view for that long.
            startCaptureTimer();
        }
    }

    /**
     * Returns the most confident result, keeping the first of equal confidences, or null for a
     * null or empty list.
     */
    private DocumentDetector.DetectionResult bestDetection(List<DocumentDetector.DetectionResult> results){
        DocumentDetector.DetectionResult selectedItem = null;
        if(results != null && results.size() > 0) {
            selectedItem = results.get(0);
            for (DocumentDetector.DetectionResult result : results) {
                if(result.getConfidence() > selectedItem.getConfidence()){
                    selectedItem = result;
                }
            }
        }
        return selectedItem;
    }
}
