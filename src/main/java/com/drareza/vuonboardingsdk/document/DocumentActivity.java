/*
 * Runs a document capture screen and leaves the camera and detection work to subclasses through
 * abstract hooks. onCreate reads the launch Intent into settings, then sets up the tutorial or
 * camera permission, the views, the mute state and a fresh detection cycle. A barcode tracker
 * turns each detected barcode into a Document and calls onDocumentDetected. Subclasses can reject
 * a frame with the blur, dark or glare checks, or send it to PreviewActivity, whose answer leads
 * to onDocumentAccepted or a new detection cycle. Request code 1 is the tutorial, 2 is both the
 * preview and the camera permission, 3 is storage permission and 2503 is screen recording. Every
 * error or cancellation ends in finishWithError, which sets a result carrying an error code and
 * number and sends a log entry.
 */
package com.drareza.vuonboardingsdk.document;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiDetector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.snackbar.Snackbar;
import com.drareza.vision.AnalyticsTracker;
import com.drareza.vision.AudioPlayer;
import com.drareza.vision.BitmapUtils;
import com.drareza.vision.BlurDetector;
import com.drareza.vision.CaptureSettings;
import com.drareza.vuonboardingsdk.BaseTutorialActivity;
import com.drareza.vuonboardingsdk.Constants;
import com.drareza.vuonboardingsdk.LogUtils;
import com.drareza.vuonboardingsdk.PreviewActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.TutorialActivity;
import com.drareza.vuonboardingsdk.Utils;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeGraphic;
import com.drareza.vuonboardingsdk.document.barcode.BarcodeGraphicOverlay;
import com.drareza.vuonboardingsdk.document.hms.GraphicOverlayHms;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogTraceLoader;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveDocumentLogBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses must assign settings and layoutResId before onCreate runs, because readIntentExtras
 * writes into settings before super.onCreate and setContentView uses layoutResId.
 */
public abstract class DocumentActivity extends BaseTutorialActivity {
    protected int layoutResId;
    private MediaPlayer soundPlayer;
    private Button muteButton;
    /**
     * Toggled by the mute button and forced true by initMuteIfSilent when the music stream is
     * silent; passed to AudioPlayer so sounds start at the right volume.
     */
    private boolean muted = false;
    /**
     * Created on the main looper by startTimer and used only in focus-on-touch mode.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read by almost every method but never assigned in this class, so it must be non-null before
     * onCreate.
     */
    protected CaptureSettings settings;
    /**
     * Replaced with an empty Document by resetDetection and onMissing, and with a barcode-backed
     * one by onUpdate.
     */
    protected Document document;
    /**
     * Set by resetDetection and measured by hasDetectionTimedOut.
     */
    protected Date detectionStart;
    protected Date lastDetectionTime;
    protected String traceTag;
    protected GraphicOverlayHms<Object> hmsOverlay;
    protected  BarcodeGraphicOverlay<BarcodeGraphic> barcodeOverlay;
    protected Bitmap previewBitmap;
    /**
     * Set by finishWithError and cleared by resetDetection; while true the barcode tracker ignores
     * updates.
     */
    protected  boolean hasError;
    /**
     * Set by a failed quality check so detection pauses while its dialog is open; cleared by
     * resetDetection.
     */
    protected  boolean imageRejected;
    /**
     * While true, resetDetection and onMissing return early and onUpdate ignores detections;
     * cleared when the preview returns.
     */
    protected  boolean finished;
    /**
     * Keeps showPreview from opening PreviewActivity twice in one detection cycle; only
     * resetDetection clears it.
     */
    private boolean previewShown;
    /**
     * Taken from the tutorial result extra "complete", which defaults to true.
     */
    protected boolean captureComplete;

    /**
     * Frame the quality checks analyse; onUpdate does nothing while it is null, so subclasses must
     * set it before detections count.
     */
    protected Bitmap currentImage;
    /**
     * Stays null unless extra images are requested; otherwise a bounded FIFO built by
     * initImageQueue.
     */
    protected Queue<Bitmap> imageQueue;

    /**
     * Set in onCreate and sent as the log's begin time.
     */
    private Date startTime;
    /**
     * Created only when screen recording is enabled, so each use is null-checked.
     */
    private MediaRecordComponent recorder;
    protected String videoPath;
    protected String tutorialImage;
    protected Integer imageRotation;
    protected MultiDetector detector;


    /**
     * MultiProcessor asks this factory for one tracker per barcode it starts tracking; each
     * tracker gets its own BarcodeGraphic drawn on the shared overlay.
     */
    class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
        BarcodeGraphicOverlay<BarcodeGraphic> overlay;

        BarcodeTrackerFactory(BarcodeGraphicOverlay<BarcodeGraphic> overlay) {
            this.overlay = overlay;
        }

        @Override
        public Tracker<Barcode> create(Barcode barcode) {
            BarcodeGraphic graphic = new BarcodeGraphic(overlay);
            return new BarcodeTracker(graphic);
        }
    }

    class BarcodeTracker extends Tracker<Barcode> {
        private BarcodeGraphic handler;

        BarcodeTracker(BarcodeGraphic handler) {
            this.handler = handler;
        }

        @Override
        public void onNewItem(int id, Barcode item) {
            // Tags the graphic with the detector's tracking id for this barcode.
            handler.setId(id);
        }

        @Override
        public void onUpdate(Detector.Detections<Barcode> detections,
                             Barcode item) {
            // Detections only count once a frame exists, and not after an error, a rejected frame
            // or the end of capture, so an open rejection dialog is not followed by another
            // detection.
            if(currentImage == null) return;
            if (hasError || imageRejected || finished) return;
            // Builds the document from the raw barcode text and runs the country-specific parser
            // only when a country was configured, since DESCONOCIDO means no known format.
            document = new Document(item.rawValue);
            if (settings.getScanCountry() != Constants.Countries.DESCONOCIDO)
                Utils.parseDocument(document, settings.getScanCountry(), getApplicationContext());
            onDocumentDetected();
        }

        /**
         * When the barcode leaves the view, drops the frame, document and preview so stale data
         * from the lost barcode cannot be accepted later.
         */
        @Override
        public void onMissing(Detector.Detections<Barcode> detections) {
            if(finished) return;
            currentImage = null;
            document = new Document();
            previewBitmap = null;
            Log.d("NULL OBJ", "onMissing: DocumentActivity");
            AnalyticsTracker.getInstance().setPreviewImage(null);
        }

        @Override
        public void onDone() {

        }
    }

    /**
     * Replaces the close icon with the asset closeButton.png, scaled to the intrinsic width of the
     * icon already in the layout; if the asset is missing, the layout icon stays. ivClose must
     * already hold a drawable.
     */
    private void setupCloseButton() {
        InputStream tutorialStream =
                openAsset("closeButton.png");

        if(tutorialStream != null){

            ImageView closeImageView = (ImageView) findViewById(R.id.ivClose);

            Bitmap closeConverted = BitmapUtils.scaleToWidth(BitmapFactory.decodeStream(tutorialStream),
                    closeImageView.getDrawable().getIntrinsicWidth());
            closeImageView.setImageBitmap(closeConverted);
            try {
                tutorialStream.close();
            } catch (IOException ignored) { }
        }
    }

    /**
     * Launches the tutorial with request code 1; orientation 1 means landscape and 0 portrait.
     * onActivityResult starts the camera on success or cancels otherwise.
     */
    private void startTutorial() {
        Intent intent = new Intent(DocumentActivity.this, TutorialActivity.class);
        intent.putExtra("image", tutorialImage);
        intent.putExtra("tutorialOrientation", !settings.isPortraitMode() ? 1 : 0);
        intent.putExtra("color", settings.getColor());
        intent.putExtra("buttonTutorialCloseEnabled", settings.isButtonTutorialCloseEnabled());
        intent.putExtra("tutorialTitle", settings.getTutorialTitle());
        intent.putExtra("tutorialDescription", settings.getTutorialDescription());
        intent.putExtra("tutorialNextButtonText", settings.getTutorialNextButtonText());
        startActivityForResult(intent, 1);
    }

    /**
     * Starts muted when audio is on but the music stream is at volume 0. It needs muteButton, so
     * it runs after setupViews.
     */
    private void initMuteIfSilent() {
        if (settings.isAudioEnabled()) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume < 1) {
                muted = true;
                setMuted(true);
            }
        }
    }


    private void startCapture() {
        if (settings.isShowTutorial()) {
            startTutorial();
        } else {
            startCamera();
        }
    }

    /**
     * Works on the UI thread because it changes the button background. The parameter shadows the
     * field, so callers update the field themselves. Any exception is only printed.
     */
    private void setMuted(boolean muted) {
        runOnUiThread(() -> {
            try {
                if (muted) {
                    muteButton.setBackgroundResource(R.drawable.icon_sound_off);
                    if (soundPlayer != null) {
                        soundPlayer.setVolume(0, 0);
                    }
                } else {
                    muteButton.setBackgroundResource(R.drawable.icon_sound_on);
                    if (soundPlayer != null) {
                        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        // Unmuting at system volume 0 would still be silent, so the music stream
                        // is raised to its maximum first.
                        if (volume < 1) {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                        }
                        soundPlayer.setVolume(1, 1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * recorder.stop returns the video path, which is attached to a cancelled result under
     * MediaRecordComponent.videoPath.
     */
    private void stopRecording() {
        if (recorder != null) {
            Intent intent = new Intent();
            intent.putExtra(MediaRecordComponent.videoPath, recorder.stop());
            setResult(Activity.RESULT_CANCELED, intent);
        }
    }

    /**
     * With the tutorial on, the tutorial comes first and the camera starts from its result.
     * Without it, camera permission is checked here, and a grant arriving later with request code
     * 2 calls startCapture.
     */
    private void setupCapture() {
        if (!settings.isShowTutorial()) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestCameraPermission();
            } else {
                startCamera();
            }
        } else {
            startCapture();
        }
        findViewById(R.id.ivClose).setOnClickListener(view -> cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente"));
    }


    /**
     * INVISIBLE rather than GONE keeps the mute button's space in the layout when audio is off.
     */
    private void setupViews() {
        setupCloseButton();
        TextView title = findViewById(R.id.tvTitle);
        title.setText(settings.getTitle());

        TextView textViewInstruction = findViewById(R.id.tvInstructions);
        textViewInstruction.setText(settings.getInstructions());

        muteButton = findViewById(R.id.btMute);
        if (settings.isAudioEnabled()) {
            muteButton.setOnClickListener(view -> {
                muted = !muted;
                setMuted(muted);
            });
        } else {
            muteButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Clears subclass capture state, then plays the general documents sound and, when it
     * completes, a side-specific one: frente only for exactly DocumentFrontActivity, dorso for any
     * other class. soundPlayer is replaced by the second player so setMuted acts on whatever is
     * playing.
     */
    private void startCamera() {

        resetCapture();
        if (settings.isAudioEnabled()) {
            soundPlayer = AudioPlayer.playResourceWithListener(R.raw.documentos, getApplicationContext(), getAssets(), getResources(), mp -> {
                this.soundPlayer = AudioPlayer.playResource(this.getClass().equals(DocumentFrontActivity.class) ?
                        R.raw.frente : R.raw.dorso, getApplicationContext(), getAssets(), getResources(), muted);
            }, muted);
        }

        startTimer();

        // The recorder asks for its own permission; onActivityResult starts it under request code
        // 2503.
        if (settings.isScreenRecordingEnabled()) {
            recorder = new MediaRecordComponent(this);
            recorder.requestPermission(this);
        }

    }

    /**
     * If no rationale is needed, it asks at once; otherwise an indefinite snackbar waits for the
     * user to tap OK before asking. Both paths use request code 2, handled in
     * onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, 2);
            return;
        }

        final Activity thisActivity = this;

        View.OnClickListener listener = view -> ActivityCompat.requestPermissions(thisActivity, permissions,
                2);

        Snackbar.make(getWindow().getDecorView(), R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, listener)
                .show();
    }

    /**
     * Builds a queue that keeps only the newest extraImagesAmount bitmaps. With an amount of 2 and
     * queue [a, b], adding c finds size 2 > 1, removes a and gives [b, c]. resetDetection calls
     * this again, so each reset drops the images collected so far.
     */
    private void initImageQueue(){
        if(settings.isReturnExtraImages()) {
            imageQueue = new LinkedList<Bitmap>() {
                @Override
                public boolean add(Bitmap imageBitmap) {
                    if (settings.isReturnExtraImages()) {
                        if (this.size() > settings.getExtraImagesAmount() - 1) {
                            super.remove();
                        }

                        return super.add(imageBitmap);
                    }else{
                        return false;
                    }

                }
            };
        }
    }

    /**
     * In focus-on-touch mode, fires onCaptureTouch(null) one second after each start, so
     * subclasses must accept a null event. The timer is built on the main looper because
     * CountDownTimer binds its Handler to the looper of the thread that creates it.
     */
    protected void startTimer() {
        if (settings.isFocusOnTouch()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                countDownTimer = new CountDownTimer(1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        onCaptureTouch(null);
                    }
                };
                countDownTimer.start();
            });
        }
    }

    /**
     * resetCapture runs in onResume and startCamera, before onResumeCapture. stopCapture runs
     * before the preview and on every error, and releaseResources only on errors.
     * onDocumentDetected comes from the barcode tracker and onDocumentAccepted after the preview
     * is confirmed.
     */
    protected abstract void onResumeCapture();
    protected abstract void stopCapture();
    protected abstract void releaseResources();
    protected abstract void onCaptureTouch(MotionEvent e);
    protected abstract void onDocumentDetected();
    protected abstract void onDocumentAccepted();
    protected abstract void resetCapture();
    protected abstract void onPauseCapture();
    protected abstract int getScreenId();

    /**
     * Does nothing without a trace id. Otherwise it posts the screen id, the time span from
     * onCreate until now and the response number through an asynchronous Retrofit call. The reply
     * is only logged and nothing waits for it, so finishWithError can finish straight after.
     */
    protected void saveDocumentLog2(int captureResponseNumber) {
        if(AnalyticsTracker.getInstance().getTraceId() == null) return;
        LogUtils.logInit(AnalyticsTracker.getInstance().getLogContext(), "saveDocumentLog");
        SaveDocumentLogBody saveDocumentLogBody = new SaveDocumentLogBody();
        saveDocumentLogBody.setTraceId(AnalyticsTracker.getInstance().getTraceId());
        saveDocumentLogBody.setScreenId(getScreenId());
        saveDocumentLogBody.setBeginAt(startTime);
        saveDocumentLogBody.setEndAt(new Date());
        saveDocumentLogBody.setCaptureResponseNumber(captureResponseNumber);

        VUOnboardingSDK vuOnboardingSDK = VUOnboardingSDK.getInstance();
        String serviceURL = vuOnboardingSDK.getInstanceServiceURL();
        vuOnboardingSDK = VUOnboardingSDK.getInstance();
        String APIKEY = vuOnboardingSDK.getInstanceServiceAPIKEY();
        vuOnboardingSDK = VUOnboardingSDK.getInstance();
        HashMap<String, String> customHeaders = vuOnboardingSDK.getInstanceServiceArgs();
        vuOnboardingSDK = VUOnboardingSDK.getInstance();
        vuOnboardingSDK.getInstanceOnboardingPin();
        vuOnboardingSDK = VUOnboardingSDK.getInstance();
        String   onboardingUrlPath = vuOnboardingSDK.getInstanceServiceUrlArgs();

        // Endpoint base, key and extra headers come from the SDK singleton, and the path comes
        // from its URL arguments.
        OnboardingLogTraceLoader loader = new OnboardingLogTraceLoader(serviceURL, APIKEY , customHeaders);
        Call<GenericResponse> call = loader.saveDocumentLog(saveDocumentLogBody, onboardingUrlPath);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getLogContext(), "saveDocumentLog", response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getLogContext(), "saveDocumentLog", t);
            }
        });
    }

    /**
     * A frame is rejected only when blur detection is on and blurNotTakePhoto is set.
     * imageRejected is set at once so detection stops before the dialog appears. Yes retries
     * through resetDetection, and No ends with IMAGE_BLURRED and the caller's errorBase. Returns
     * true on rejection so the caller can stop. Needs a non-null currentImage.
     */
    protected boolean checkBlurred(int errorBase) {
        if (settings.isBlurEnabled()) {
            boolean isBlurred = BlurDetector.isBlurred(currentImage, settings.getBlurThreshold(), true);
            if (settings.isBlurNotTakePhoto() && isBlurred) {
                imageRejected = true;
                runOnUiThread(() -> {
                    // Dialog texts come from Intent extras and fall back to string resources.
                    String title = Utils.getParameterIntent(getIntent(), "imageBlurredTitle", getString(R.string.imageBlurredTitle));
                    String message = Utils.getParameterIntent(getIntent(),  "imageBlurredMessage", getString(R.string.imageBlurredMessage));
                    String positiveText = Utils.getParameterIntent(getIntent(), "yesText", getString(R.string.yesText));
                    String negativeText = Utils.getParameterIntent(getIntent(), "noText", getString(R.string.noText));
                    new MessageDialog.Builder(this).setTitle(title).setMessage(message)
                            .setPositiveText(positiveText).
                                    setNegativeText(negativeText)
                            .setOnPositiveListener(this::resetDetection)
                            .setOnNegativeListener(() -> finishWithError("Fin incorrecto: La imagen está borrosa",
                                    "IMAGE_BLURRED",
                                    errorBase))
                            .build().show();
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Same flow as checkBlurred, using the brightness threshold, which defaults to 30, and the
     * error IMAGE_DARK.
     */
    protected boolean checkDark(int errorBase) {
        if (settings.isDarkEnabled()) {
            boolean isDark = BitmapUtils.isDark(currentImage, settings.getDarkThreshold());
            if (settings.isDarkNotTakePhoto() && isDark) {
                imageRejected = true;
                runOnUiThread(() -> {
                    String title = Utils.getParameterIntent(getIntent(), "imageDarkTitle", getString(R.string.imageNotBrightTitle));
                    String message = Utils.getParameterIntent(getIntent(),  "imageDarkMessage", getString(R.string.imageNotBrightMessage));
                    String positiveText = Utils.getParameterIntent(getIntent(), "yesText", getString(R.string.yesText));
                    String negativeText = Utils.getParameterIntent(getIntent(), "noText", getString(R.string.noText));
                    new MessageDialog.Builder(this).setTitle(title).setMessage(message)
                            .setPositiveText(positiveText).setNegativeText(negativeText)
                            .setOnPositiveListener(this::resetDetection)
                            .setOnNegativeListener(() -> finishWithError("Fin incorrecto: La imagen está oscura",
                                    "IMAGE_DARK",
                                    errorBase))
                            .build().show();
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Same flow as checkBlurred, using the glare threshold, which defaults to 7, and the error
     * IMAGE_GLARED.
     */
    protected boolean checkGlare(int errorBase) {
        if (settings.isGlareEnabled()) {
            boolean isGlared = BitmapUtils.isGlared(currentImage, settings.getGlareThreshold());
            if (settings.isGlareNotTakePhoto() && isGlared) {
                imageRejected = true;
                runOnUiThread(() -> {
                    String title = Utils.getParameterIntent(getIntent(), "imageGlareTitle", getString(R.string.imageGlareTitle));
                    String message = Utils.getParameterIntent(getIntent(), "imageGlareMessage", getString(R.string.imageGlareMessage));
                    String positiveText = Utils.getParameterIntent(getIntent(), "yesText", getString(R.string.yesText));
                    String negativeText = Utils.getParameterIntent(getIntent(), "noText", getString(R.string.noText));
                    new MessageDialog.Builder(this).setTitle(title).setMessage(message)
                            .setPositiveText(positiveText)
                            .setNegativeText(negativeText)
                            .setOnPositiveListener(this::resetDetection)
                            .setOnNegativeListener(() -> finishWithError("Fin incorrecto: La imagen está oscura",
                                    "IMAGE_GLARED",
                                    errorBase)).build().show();
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Only in portrait mode, ties the frame, title and instructions to the portrait guidelines;
     * landscape keeps the constraints from the XML layout.
     */
    protected void applyConstraints() {
        if (settings.isPortraitMode()) {
            ConstraintLayout layout = findViewById(R.id.parentConstraintLayout);
            ConstraintSet set = new ConstraintSet();
            set.clone(layout);
            set.connect(R.id.vSquarePoints, ConstraintSet.TOP, R.id.guidelineHP1, ConstraintSet.TOP, 0);
            set.connect(R.id.vSquarePoints, ConstraintSet.BOTTOM, R.id.guidelineHP2, ConstraintSet.BOTTOM, 0);
            set.connect(R.id.vSquarePoints, ConstraintSet.START, R.id.guidelineVP1, ConstraintSet.START, 0);
            set.connect(R.id.vSquarePoints, ConstraintSet.END, R.id.guidelineVP2, ConstraintSet.END, 0);
            set.connect(R.id.tvInstructions, ConstraintSet.START, R.id.guidelineVP1, ConstraintSet.START, 0);
            set.connect(R.id.tvInstructions, ConstraintSet.END, R.id.guidelineVP2, ConstraintSet.END, 0);
            set.connect(R.id.tvTitle, ConstraintSet.START, R.id.guidelineVP1, ConstraintSet.START, 0);
            set.connect(R.id.tvTitle, ConstraintSet.END, R.id.guidelineVP2, ConstraintSet.END, 0);
            set.connect(R.id.tvTitle, ConstraintSet.TOP, R.id.guidelineHP1, ConstraintSet.TOP, 0);
            set.applyTo(layout);
        }
    }

    /**
     * Returns an empty list when extra images are off. Each queued bitmap whose width falls
     * outside 1000 to 2000 is rescaled to width 1000: 800 becomes 1000, 2400 becomes 1000 and 1500
     * stays as it is.
     */
    protected List<String> getImagesBase64() {
        List<String> base64 = new ArrayList<>();

        if(settings.isReturnExtraImages()) {
            for (Bitmap bitmap : imageQueue) {

                if (bitmap.getWidth() < 1000 || bitmap.getWidth() > 2000) {
                    bitmap = BitmapUtils.scaleToWidth(bitmap, 1000);
                }

                String image = BitmapUtils.toBase64(bitmap);
                base64.add(image);
            }
        }



        return base64;

    }

    /**
     * Request 1 is the tutorial, 2 the preview and 2503 the screen recording permission.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 1) {
            if (resultCode != RESULT_OK) {
                cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente");
            } else
            {
                // Read only on RESULT_OK, where the tutorial returns data.
                captureComplete = data.getBooleanExtra("complete",true);

                startCamera();
            }
        } else if (requestCode == 2) {
            // Cleared so the resetDetection call below is not skipped.
            finished = false;

            if (resultCode == RESULT_OK) {
                boolean isCorrect = data.getBooleanExtra("correct", false);
                if (isCorrect) {
                    // Stops the recording before onDocumentAccepted so the subclass can return
                    // videoPath.
                    if(recorder != null) {
                        this.videoPath = recorder.stop();
                    }


                    onDocumentAccepted();
                } else {
                    // A rejected preview starts a fresh detection cycle and restarts the
                    // auto-capture timer.
                    resetDetection();
                    startTimer();
                }
            } else {
                cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente");
            }

        } else if (requestCode == 2503) {
            if (resultCode == RESULT_OK) {
                // The result data is the screen capture grant the recorder needs to start.
                recorder.start(resultCode, data);
            } else if (resultCode == RESULT_CANCELED) {
                finishWithError("No se pudo iniciar la grabación", "SCREEN_RECORDING_ERROR", 3);
            }
        }
    }

    /**
     * Back counts as a user cancellation with error base 1.
     */
    @Override
    public void onBackPressed() {
        stopRecording();
        cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente");
    }

    /**
     * Intent extras are read before super.onCreate so settings are filled first. initMuteIfSilent
     * follows setupViews because it needs muteButton, and resetDetection runs last to start the
     * detection clock.
     */
    @Override
    public void onCreate(Bundle bundle) {
        readIntentExtras();
        super.onCreate(bundle);
        startTime = new Date();
        setContentView(layoutResId);
        LogUtils.logInit(AnalyticsTracker.getInstance().getLogContext(),  AnalyticsTracker.getInstance().getLogSection(), traceTag);
        setupCapture();
        setupViews();
        initMuteIfSilent();
        resetDetection();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseCapture();
    }

    /**
     * Code 3 is storage for screen recording: a denial ends with error base 4 and a grant prepares
     * the recorder with the Intent's quality level. Code 2 is the camera: a grant starts capture
     * and a denial shows a dialog whose OK ends with base 5. Every code other than 2 also reaches
     * super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 3) {
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {

                showStoragePermissionToast();

                finishWithError("Se denegó el permiso al almacenamiento para grabar la pantalla",
                        "STORAGE_PERMISSION_DENIED", 4);

            } else {
                recorder.prepare(this, getIntent().getIntExtra("videoQualityLevel",
                        com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent.videoQualityLevelDefault));
            }
        }
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startCapture();
            else {
                DialogInterface.OnClickListener listener = (dialog, id) ->
                        finishWithError("Fin incorrecto: No hay permisos para utilizar la camara",
                                "CAMERA_PERMISSION_DENIED", 5);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(getString(R.string.app_name))
                        .setMessage(R.string.no_camera_permission)
                        .setPositiveButton(R.string.ok, listener)
                        .show();
            }

        }
    }

    /**
     * Capture state is reset and resumed on every resume, including the return from the tutorial
     * or preview. Orientation is set here only without the tutorial, which receives its own
     * orientation extra.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resetCapture();
        onResumeCapture();
        if (!settings.isShowTutorial()) {
            setOrientation(settings.isPortraitMode());
        }
    }

    /**
     * Always reports the event as consumed; only a finger lift in focus-on-touch mode triggers a
     * capture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        super.onTouchEvent(e);

        boolean b = settings.isFocusOnTouch() && e.getAction() == MotionEvent.ACTION_UP;
        if (b) {
            onCaptureTouch(e);
        }

        return true;
    }

    /**
     * Needs detectionStart set by resetDetection. A start at 5000 ms, a now of 15000 ms and a
     * timeout of 10000 give diff 10000 >= 10000, so true.
     */
    protected boolean hasDetectionTimedOut() {
        Date now = new Date();
        long diff = now.getTime() - detectionStart.getTime();
        return diff >= settings.getDetectionTimeout();
    }

    /**
     * Extras showTutorial and showPreview are ints where 1 means on, and both default to 1.
     * scanCountry is an index into Constants.Countries.values(), and an index out of range throws.
     */
    protected void readIntentExtras() {
        Intent intent = getIntent();

        settings.setPortraitMode(intent.getBooleanExtra("enablePortraitMode", false));

        settings.setScanCountry(Constants.Countries.values()[intent.getIntExtra("scanCountry", 0)]);
        settings.setShowTutorial(intent.getIntExtra("showTutorial", 1) == 1);
        settings.setShowPreview(intent.getIntExtra("showPreview", 1) == 1);
        settings.setButtonTutorialCloseEnabled(intent.getBooleanExtra("buttonTutorialCloseEnabled",false));
        settings.setFocusOnTouch(intent.getBooleanExtra("focusOnTouch", false));
        settings.setScreenRecordingEnabled(intent.getBooleanExtra("enableScreenRecording", false));

        String previewConfirmationText = intent.getStringExtra("previewConfirmationText");
        if (previewConfirmationText == null)
            previewConfirmationText = "¿Desea continuar? \n Recuerde que la fotografía se debe ver nítida y sin reflejos de luces.";
        settings.setPreviewConfirmationText(previewConfirmationText);

        String color = intent.getStringExtra("color");
        color = (color != null) ? color : getResources().getString(R.string.color);
        settings.setColor(color);

        String tutorialTitle = intent.getStringExtra("tutorialTitle");
        tutorialTitle = (tutorialTitle != null) ? tutorialTitle : "";
        settings.setTutorialTitle(tutorialTitle);

        String tutorialButtonText = intent.getStringExtra("tutorialNextButtonText");
        tutorialButtonText = (tutorialButtonText != null) ? tutorialButtonText : "";
        settings.setTutorialNextButtonText(tutorialButtonText);

        settings.setAudioEnabled(intent.getBooleanExtra("enableAudio", true));

        settings.setPreviewConfirmationTitle(intent.getStringExtra("previewConfirmationTitle"));
        settings.setYesPreviewText(intent.getStringExtra("yesPreviewText"));
        settings.setNoPreviewText(intent.getStringExtra("noPreviewText"));
        settings.setShowCustomBackground(intent.getBooleanExtra("showCustomBackground", false));

        settings.setBlurEnabled(intent.getBooleanExtra("enableBlur", false));
        settings.setBlurThreshold(intent.getIntExtra("blurThreshold", 200));
        settings.setBlurNotTakePhoto(intent.getBooleanExtra("blurNotTakePhoto", true));
        settings.setDarkEnabled(intent.getBooleanExtra("enableDark", false));
        settings.setDarkThreshold(intent.getIntExtra("darkThreshold", 30));
        settings.setDarkNotTakePhoto(intent.getBooleanExtra("darkNotTakePhoto", true));
        settings.setGlareEnabled(intent.getBooleanExtra("enableGlare", false));
        settings.setGlareThreshold(intent.getIntExtra("glareThreshold", 7));
        settings.setGlareNotTakePhoto(intent.getBooleanExtra("glareNotTakePhoto", true));

        boolean returnExtraImages = intent.getBooleanExtra("returnExtraImages", false);
        settings.setReturnExtraImages(returnExtraImages);
        // The count is clamped: 0 or less becomes 2, above 10 becomes 10, so 15 gives 10 and 5
        // stays 5. The queue is built only in this branch.
        if(returnExtraImages){
            int imagesAmount = intent.getIntExtra("extraImagesAmount", 2);
            if (imagesAmount > 0)
                imagesAmount = (imagesAmount > 10) ? 10 : imagesAmount;
            else
                imagesAmount = 2;

            settings.setExtraImagesAmount(imagesAmount);

            initImageQueue();
        }

    }

    /**
     * Does nothing once finished. It clears the frame, document, preview, flags and stored front
     * and back images, restarts the timeout clock and rebuilds the extra-image queue.
     */
    protected void resetDetection() {
        if(finished) return;
        imageRejected = false;
        currentImage = null;
        document = new Document();
        previewBitmap = null;
        Log.d("NULL OBJ", "resetDetection: ");
        detectionStart = new Date();
        hasError = false;
        lastDetectionTime = null;
        previewShown = false;
        AnalyticsTracker.getInstance().setPreviewImage(null);
        Storage.getInstance().setBackDocumentImageBase64(null);
        Storage.getInstance().setFrontDocumentImageBase64(null);
        initImageQueue();
    }

    /**
     * Looks under onboarding_resources/ in the app assets and returns null when the file cannot be
     * opened; the caller must close the stream.
     */
    private InputStream openAsset(String assetName){
        String tutorialFile = String.format("onboarding_resources/%s", assetName);

        AssetManager assetManager = this.getAssets();
        InputStream tutorialStream = null;

        try {
            tutorialStream = assetManager.open(tutorialFile);
        } catch (IOException ignored) { }

        return tutorialStream;
    }

    /**
     * A decoding failure counts the same as a missing asset. With a custom background, the frame
     * and title are hidden and the image goes into ivCustomBackground. Otherwise the frame draws
     * the asset, and the title, instructions and custom image view are hidden. Without an asset,
     * custom background mode just hides the frame.
     */
    protected void showBackground(String watermak) {

        InputStream stream = openAsset(watermak);
        Drawable background = null;
        if(stream != null){

            try{
                background = Drawable.createFromStream(stream, "watermark");
            }catch (Exception e){
                background = null;
            }
            try {
                stream.close();
            } catch (IOException ignored) { }

        }else{
            background = null;
        }

        View centerRect = findViewById(R.id.vSquarePoints);
        if (background != null) {

            if(settings.isShowCustomBackground()) {
                centerRect.setBackground(null);
                centerRect.setVisibility(View.GONE);
                findViewById(R.id.tvTitle).setVisibility(View.GONE);
                ImageView customBackground = findViewById(R.id.ivCustomBackground);
                customBackground.setVisibility(View.VISIBLE);
                customBackground.setImageDrawable(background);
            }else{
                findViewById(R.id.tvInstructions).setVisibility(View.GONE);
                findViewById(R.id.tvTitle).setVisibility(View.GONE);
                findViewById(R.id.ivCustomBackground).setVisibility(View.GONE);
                centerRect.setBackground(null);
                centerRect.setBackground(background);
            }

        } else {
            if(settings.isShowCustomBackground()) {
                centerRect.setBackground(null);
                centerRect.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing when extra images are off, because the queue is then null.
     */
    protected void addToImageQueue(Bitmap image) {
        if ( this.imageQueue != null ) {
            this.imageQueue.add(image);
        }
    }

    /**
     * Error base 1, so 101 on the front screen and 201 otherwise.
     */
    protected void cancelCapture(String log) {
        finishWithError(log, "USER_CANCELLED",  1);
    }

    /**
     * Runs once per detection cycle. The image path goes to AnalyticsTracker for PreviewActivity,
     * and capture stops before launching it with request code 2.
     */
    protected void showPreview(String path) {
        if (!previewShown) {
            previewShown = true;
            Intent intent = new Intent(DocumentActivity.this, PreviewActivity.class);

            AnalyticsTracker.getInstance().setPreviewImage(path);
            intent.putExtra("confirmationText", settings.getPreviewConfirmationText());
            intent.putExtra("color", settings.getColor());
            intent.putExtra("previewConfirmationTitle", settings.getPreviewConfirmationTitle());
            intent.putExtra("yesPreviewText", settings.getYesPreviewText());
            intent.putExtra("noPreviewText", settings.getNoPreviewText());
            intent.putExtra("tutorialNextButtonText", settings.getTutorialNextButtonText());
            intent.putExtra("enablePortraitMode", settings.isPortraitMode());
            stopCapture();
            startActivityForResult(intent, 2);
        }
    }

    /**
     * hasError is set first so the barcode tracker drops later detections. The error number adds
     * 100 only for exactly DocumentFrontActivity and 200 for any other class, so base 5 gives 105
     * or 205. Capture is stopped and resources released before the result is set, the log is sent
     * and the activity finishes.
     */
    protected void finishWithError(String log, String errorCode, int errorBase) {
        hasError = true;
        int errorNumber = errorBase + (this.getClass().equals(DocumentFrontActivity.class) ? 100 : 200);
        stopCapture();
        releaseResources();
        LogUtils.log(AnalyticsTracker.getInstance().getLogContext(), AnalyticsTracker.getInstance().getLogSection(), traceTag, log);
        stopRecording();
        Intent intent = new Intent();
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("errorNumber", errorNumber);
        setResult(RESULT_CANCELED, intent);
        saveDocumentLog2(errorNumber);

        finish();
    }

}
