/*
 * Runs an abstract selfie liveness test. onCreate reads configuration extras, lays out the screen
 * and plays a welcome audio, then subclass camera code feeds onFrame and onFacesUpdated. Frames
 * first build a neutral face baseline, then the gestures from GestureFactory move one at a time
 * from pendingGestures into completedGestures until completeTest or finishCapture ends the run.
 * Success stores gesture selfies in Storage and returns RESULT_OK. Failure either opens
 * SelfieResultActivity, whose answer can restart through startCapture, or returns RESULT_CANCELED
 * with errorCode and errorNumber (300 plus a local code). The flags testFinished, finishing and
 * resultShown, plus one inactivity timer, decide which callbacks still act.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.TypefaceProvider;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.android.material.snackbar.Snackbar;
import com.drareza.vision.AnalyticsTracker;
import com.drareza.vision.AudioPlayer;
import com.drareza.vision.BitmapUtils;
import com.drareza.vision.CloseButtonBrand;
import com.drareza.vision.ColorAnalyzer;
import com.drareza.vision.EyeBaseline;
import com.drareza.vision.FaceData;
import com.drareza.vision.Gesture;
import com.drareza.vision.Gesture2;
import com.drareza.vision.GestureEvaluator;
import com.drareza.vision.GestureFactory;
import com.drareza.vision.MoveFaceGesture;
import com.drareza.vision.PlayServicesChecker;
import com.drareza.vision.ProgressBarBrand;
import com.drareza.vision.ValidationResult;
import com.drareza.vuonboardingsdk.BaseTutorialActivity;
import com.drareza.vuonboardingsdk.LogUtils;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.Utils;
import com.drareza.vuonboardingsdk.customs.CustomBootstrapProgressBar;
import com.drareza.vuonboardingsdk.customs.VuTextView;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.selfie.results.CaptureSelfieResult;
import com.drareza.vuonboardingsdk.selfie.results.TestResult;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.FaceAntispoofLoader;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogTraceLoader;
import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofBody;
import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveSelfieLogBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for capturing selfie.
 */
public abstract class BaseSelfieActivity extends BaseTutorialActivity implements PlayServicesChecker.ErrorListener {
    /**
     * Log tag used for the permission and storage messages in this class.
     */
    private static final String TAG = SelfieActivity.class.getName();

    /**
     * The log name.
     */
    private final String logName = "CaptureSelfie";

    /**
     * The model for the final response.
     */
    private final CaptureSelfieResult captureResult = new CaptureSelfieResult();

    /**
     * The preview
     */
    protected SelfieCameraSourcePreview cameraPreview;

    /**
     * The graphic overlay
     */
    protected SelfieGraphicOverlay graphicOverlay;

    /**
     * The bitmap preview
     */
    protected Bitmap currentBitmap;

    /**
     * The previous bitmap
     */
    protected Bitmap previousBitmap;

    /**
     * Stays false while the welcome audio plays. onFrame and onFacesUpdated ignore every face
     * until it turns true, either at once when the welcome audio is disabled or in
     * welcomeAudioListener when playback completes.
     */
    private boolean welcomeDone = false;
    /**
     * Set once a delayed-icon gesture has had its icon shown through showCurrentGesture.
     * nextGesture clears it, and onFrame uses it to tell whether the gesture is still waiting for
     * its icon.
     */
    private boolean gestureShown = false;

    //region Attributes
    private Date captureStartedAt;
    /**
     * Endpoint for analysis selfie uploads; when it is null or empty, uploadAnalysisSelfies does
     * nothing.
     */
    private String faceAntispoofUrl;
    /**
     * Enables the abrupt-movement comparison in onFrame for gestures other than MoveFaceGesture;
     * read from the validateFrames extra, default true.
     */
    private boolean validateFrames = true;
    /**
     * Zero keeps the default frameLimit; any other value replaces it in onCreate.
     */
    private int cameraFrames;
    /**
     * Only the value 1, which is also the default, opens StaticTutorialActivity before capture and
     * sets tutorialEnabled.
     */
    private int showTutorial;
    /**
     * When true, startCaptureIfPermitted does not start the camera until testComplete has been set
     * from the tutorial result.
     */
    private boolean tutorialEnabled = false;
    /**
     * Set from the tutorial's complete extra (default true) and cleared when the user goes back to
     * the tutorial from the result screen.
     */
    private boolean testComplete = false;
    /**
     * Prevents a second CountDownTimer from being started. The start methods set it at once, and
     * cancelInactivityTimer clears it before its posted cancel runs.
     */
    private boolean inactivityTimerRunning = false;
    /**
     * When true, the welcome audio waits for screen-capture consent in onActivityResult instead of
     * playing directly.
     */
    private Boolean screenRecordingEnabled = false;

    /**
     * Zero until the first frame checked for abrupt movement. It is then set once, and after it is
     * more than 2000 ms old every checked frame is compared with previousBitmap.
     */
    private long lastFrameTime;

    /**
     * Frame rate limit, default 60; onCreate overwrites it with cameraFrames when that extra is
     * non-zero, and only subclasses read it.
     */
    protected Float frameLimit = 60f;
    /**
     * Count of Invalid gesture results, compared with maxResetsBeforeBlock in countBlock before it
     * is incremented.
     */
    private int blockCount;
    private int maxResetsBeforeBlock;

    /**
     * Length of the inactivity timer in seconds, default 60, multiplied by 1000 when the
     * CountDownTimer is built.
     */
    private long maxInactivitySeconds;

    /**
     * Decides in completeTest whether results go to the subclass through onTestFinished or
     * straight to finishCapture. It also picks a 2000 ms or 1000 ms pause after a finished test.
     */
    private boolean returnAnalysisSelfies = true;
    /**
     * When true, a successful capture whose background fails ColorAnalyzer ends the test with the
     * clear-background recommendation.
     */
    private boolean validateWhiteBackground;
    /**
     * Read from the useBackCamera extra for subclasses; checkFrontCamera still requires a
     * front-facing camera.
     */
    protected boolean useBackCamera = false;

    /**
     * Help text used when the tracked face is reported or the MoveFaceGesture timeout fires. It
     * falls back to a default sentence when the extra is null or empty.
     */
    private String keepMobileFirmText;
    /**
     * Help text passed to finishCapture when isMovingAbruptly reports a large frame difference.
     */
    private String avoidMobileMovesText;
    private OrientationEventListener orientationListener;
    /**
     * Instruction shown while the baseline is collected; setStepText never mirrors this exact text
     * into the middle text view.
     */
    private String faceCenterText = "Ubicá tu rostro";
    /**
     * Only created and cancelled from tasks posted to the main looper, so creation and
     * cancellation run in post order.
     */
    private CountDownTimer inactivityTimer;
    // endregion

    // region UI Elements
    private boolean soundMuted = false;
    /**
     * True when bindViews left the bottom close button hidden; resetState only shows that button
     * again when this is false.
     */
    private boolean bottomCloseHidden = false;

    private View topDivider;
    private CircleProgress progressStep1;
    private CircleProgress progressStep2;
    private CircleProgress progressStep3;
    private CircleProgress progressStep4;
    private RelativeLayout fullScreenLoader;
    private BootstrapButton bottomCloseButton;
    private ImageView closeButton;
    /**
     * Last player returned by AudioPlayer. setMuted adjusts it and the lifecycle methods stop it,
     * so each new sound replaces the reference.
     */
    private MediaPlayer audioPlayer;
    private VuTextView stepsText;
    private VuTextView stageIndicator;
    private SelfieOverlayStatusView statusView;
    /**
     * Assigned in onCreate before the first playWelcomeAudio call, because that call hands it to
     * AudioPlayer.
     */
    private MediaPlayer.OnCompletionListener welcomeAudioListener;
    /**
     * Runs when a delayed-icon gesture's instruction audio ends; it releases the player and
     * reveals the gesture.
     */
    private MediaPlayer.OnCompletionListener gestureAudioListener;
    private Button muteButton;
    private Button muteButtonTransparent;

    /**
     * Passed to statusView on every onResume.
     */
    private boolean startupDarkEffect;
    // endregion

    // region Intent properties

    private String backgroundColor;
    private String textColor;
    private String topBarTitle;
    private boolean closeButtonEnabled;
    private String progressCirclesColor;
    private boolean hideCircleProgressBar;
    private boolean showRoundedTopBar;
    private String progressBarColor;
    private boolean hideGestureAnimation;
    private boolean middleInstructionGif;
    private boolean showLeftInstructionGif;
    private boolean hideInstructionsText;
    private String welcomeText;
    private boolean centerInstructionGif;
    private boolean textStepsMoveToBottom;
    private boolean showHorizontalProgress;
    private boolean showBottomTip;
    private String bottomTipText;
    private boolean showStageIndicator;
    private String stageIndicatorColor;
    private boolean hideSoundButton;
    private boolean showLargeSoundIndicator;
    private String soundIndicatorInstructions;
    private String validatingText;
    private String centerProgressColor;
    private boolean showCenterProgressCircle;
    private String closeText;
    private boolean showCloseButtonBorders;
    private boolean showBottomCloseText;
    private String bottomCloseTextColor;
    private String bottomCloseText;

    //endregion

    //region Gestures
    private Integer currentGestureId = -1;
    /**
     * The gesture being evaluated; it is null while the neutral baseline is built and after
     * resetState.
     */
    private Gesture2 currentGesture = null;
    /**
     * Gestures not yet shown. nextGesture takes them from index 0 and sets the list to null once
     * it is empty.
     */
    private List<Gesture2> pendingGestures;
    /**
     * Starts with the neutral gesture at index 0, so its size minus one is the number of finished
     * requested gestures; updateProgress, updateStageIndicator and isMinimumMet rely on this
     * offset.
     */
    private List<Gesture2> completedGestures;
    /**
     * Frames with the face in frame, collected before a baseline exists; onFacesUpdated empties it
     * when the tracked face is reported before a baseline is found.
     */
    private List<FaceData> collectedFrames;
    /**
     * Baseline computed from collectedFrames. Gestures are matched against it, and once it is set
     * the baseline phase is over.
     */
    private EyeBaseline referenceFace;
    /**
     * Number of gestures built from the intent, not counting the neutral baseline.
     */
    private int gestureCount;
    /**
     * Set by completeTest when the last gesture passes. It stops onFrame and onFacesUpdated from
     * acting and keeps the MoveFaceGesture timeout from failing the run.
     */
    private boolean testFinished;
    /**
     * True while SelfieResultActivity is open; the inactivity timer skips its error while it is
     * set.
     */
    private boolean resultShown;
    /**
     * Makes finishCapture run only once; it is cleared again when the result screen asks for a
     * restart.
     */
    private boolean finishing;
    /**
     * Text log of each valid gesture's number and detail, rebuilt empty on every reset.
     */
    private StringBuilder gestureLog;
    /**
     * Target size for resizing and encoding captured images; it is not assigned in this class.
     */
    protected Integer imageSize;
    // endregion

    //region Load audios and images
    private void playWelcomeAudio() {
        // Plays the welcome audio with welcomeAudioListener, which later sets welcomeDone. With
        // disableWelcomeAudio the flag is set at once, so frames are processed immediately.
        if (!getIntent().getBooleanExtra("disableWelcomeAudio", false)) {
            audioPlayer = AudioPlayer.playResourceWithListener(R.raw.selfie_audio, getApplicationContext(), getAssets(), getResources(), welcomeAudioListener, soundMuted);
            welcomeDone = false;
        } else {
            welcomeDone = true;
        }
    }

    private void loadGestureGif(String imageName, InputStream gifAsset, int gif, ImageView gestureInstruction) {
        boolean imageLoaded = false;
        if (gifAsset != null) {
            try {
                Glide.with(getApplicationContext())
                        .load(Uri.parse(String.format("file:///android_asset/onboarding_resources/%s.gif", imageName)))
                        .into(gestureInstruction);
                imageLoaded = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!imageLoaded && gif > 0) {
            Glide.with(getApplicationContext())
                    .load(gif)
                    .into(gestureInstruction);
        }
    }

    private InputStream openAssetStream(String asset) {
        // Takes a full asset path and returns null when it cannot be opened; callers pass the
        // result to closeStream, which accepts null.
        InputStream stream = null;
        AssetManager assets = getAssets();
        try {
            stream = assets.open(asset);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream;
    }

    private InputStream openAsset(String asset) {
        // Adds the onboarding_resources folder, so closeButton.png opens
        // onboarding_resources/closeButton.png. A missing asset yields null without a stack trace,
        // which callers treat as a cue to use the bundled drawable.
        String assetPath = String.format("onboarding_resources/%s", asset);
        InputStream stream = null;
        AssetManager assets = getAssets();


        try {
            stream = assets.open(assetPath);
        } catch (IOException e) {
            stream = null;
        }
        return stream;
    }

    private void closeStream(InputStream stream) {
        // Accepts null so callers can close whatever openAssetStream returned; a failure to close
        // is only printed.
        if (stream == null)
            return;
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadGestureInstructions() {
        // Preloads the face-center and neutral gifs into their own stacked views, which
        // showGestureIcon later brings to the front instead of loading them again. The face-center
        // view is skipped in the middle-gif layout.
        String imageName = getResources().getResourceEntryName(R.drawable.gesture_facecenter);
        String asset = String.format("onboarding_resources/%s.gif", imageName);
        InputStream stream = openAssetStream(asset);

        if (!middleInstructionGif) {
            ImageView gestureInstruction = findViewById(R.id.gesture_instruction_facecenter);
            loadGestureGif(imageName, stream, R.drawable.gesture_facecenter, gestureInstruction);
        }
        closeStream(stream);

        imageName = getResources().getResourceEntryName(R.drawable.gesture_neutral);
        asset = String.format("onboarding_resources/%s.gif", imageName);
        InputStream stream2 = openAssetStream(asset);
        ImageView gestureInstruction = findViewById(R.id.gesture_instruction_neutral);
        loadGestureGif(imageName, stream2, R.drawable.gesture_neutral, gestureInstruction);
        closeStream(stream2);
    }

    private void loadCloseButtonImage() {
        // When a closeButton.png asset exists it replaces the bundled icon, decoded to the current
        // drawable's intrinsic size and scaled to its width; otherwise the layout's icon stays.
        InputStream stream = openAsset("closeButton.png");
        if (stream != null) {
            Bitmap closeBitmap = Utils.decodeBitmapStream(stream, closeButton.getDrawable().getIntrinsicWidth(), closeButton.getDrawable().getIntrinsicHeight());
            Bitmap coloredCloseBitmap = BitmapUtils.scaleToWidth(closeBitmap,
                    closeButton.getDrawable().getIntrinsicWidth());
            closeButton.setImageBitmap(coloredCloseBitmap);
        }
    }

    private void showSoundOffIcon() {
        // Each icon comes from an asset when one is present and from the bundled drawable
        // otherwise. The small button is updated unless hideSoundButton is set, and the large
        // transparent one only with showLargeSoundIndicator.
        if (!hideSoundButton) {
            InputStream stream = openAsset("icon_sound_off.png");
            if (stream != null) {
                muteButton.setBackground(Drawable.createFromStream(stream, null));
                closeStream(stream);
            } else {
                muteButton.setBackgroundResource(R.drawable.icon_sound_off);
            }
        }

        if (showLargeSoundIndicator) {
            InputStream stream = openAsset("icon_sound_off_transparent.png");
            if (stream != null) {
                muteButtonTransparent.setBackground(Drawable.createFromStream(stream, null));
                closeStream(stream);
            } else {
                muteButtonTransparent.setBackgroundResource(R.drawable.icon_sound_off_transparent);
            }
        }
    }

    private void showSoundOnIcon() {
        // Same as showSoundOffIcon with the sound-on images; bindViews also calls it once to set
        // the starting icon.
        if (!hideSoundButton) {
            InputStream stream = openAsset("icon_sound_on.png");
            if (stream != null) {
                muteButton.setBackground(Drawable.createFromStream(stream, null));
                closeStream(stream);
            } else {
                muteButton.setBackgroundResource(R.drawable.icon_sound_on);
            }
        }

        if (showLargeSoundIndicator) {
            InputStream stream = openAsset("icon_sound_on_transparent.png");
            if (stream != null) {
                muteButtonTransparent.setBackground(Drawable.createFromStream(stream, null));
                closeStream(stream);
            } else {
                muteButtonTransparent.setBackgroundResource(R.drawable.icon_sound_on_transparent);
            }
        }
    }

    private void loadProgressTransparence() {
        // One drawable read from the asset is shared by all four overlay images; without the asset
        // the layout's images stay.
        InputStream stream = openAsset("progress_transparence.png");
        if (stream != null) {
            Drawable d = Drawable.createFromStream(stream, null);
            ImageView t1 = findViewById(R.id.transparence_progress_1);
            ImageView t2 = findViewById(R.id.transparence_progress_2);
            ImageView t3 = findViewById(R.id.transparence_progress_3);
            ImageView t4 = findViewById(R.id.transparence_progress_4);

            t1.setImageDrawable(d);
            t2.setImageDrawable(d);
            t3.setImageDrawable(d);
            t4.setImageDrawable(d);
        }
    }
    //endregion

    //region View Setup
    protected void bindViews() {
        // Needs readIntentExtras to have run first, since every branch below reads the fields it
        // fills.
        ConstraintLayout topLayout = findViewById(R.id.topLayout);
        graphicOverlay = findViewById(R.id.faceOverlay);
        ConstraintLayout progressLayout = findViewById(R.id.linearLayout_progress);
        closeButton = findViewById(R.id.btClose);
        progressStep1 = findViewById(R.id.circle_progress_step_1);
        progressStep2 = findViewById(R.id.circle_progress_step_2);
        progressStep3 = findViewById(R.id.circle_progress_step_3);
        progressStep4 = findViewById(R.id.circle_progress_step_4);
        ImageView roundedTopBar = findViewById(R.id.roundedTopBar);
        ImageView closeLeftButton = findViewById(R.id.btClose_left);
        VuTextView roundedHeaderTitle = findViewById(R.id.round_header_title);
        RelativeLayout instructionsContainer = findViewById(R.id.gesture_instruction_container);
        topDivider = findViewById(R.id.topDivisor);
        stepsText = findViewById(R.id.textView_steps);
        statusView = findViewById(R.id.overlay_siluette);

        RelativeLayout middleContainer = findViewById(R.id.gesture_instruction_container_middle);
        VuTextView middleWelcomeText = findViewById(R.id.middle_welcome_text);
        CustomBootstrapProgressBar horizontalPB = findViewById(R.id.horizontalProgress);
        VuTextView bottomTip = findViewById(R.id.txtBottomTip);
        ConstraintLayout mute1Group = findViewById(R.id.layout_sound);
        stageIndicator = findViewById(R.id.stageIndicator);
        muteButton = findViewById(R.id.btMute);
        muteButtonTransparent = findViewById(R.id.btMute_transparent);
        VuTextView muteText = findViewById(R.id.muteText);
        bottomCloseButton = findViewById(R.id.bottomCloseButton);
        VuTextView bottomCloseTextView = findViewById(R.id.txtBottomClose);
        fullScreenLoader = findViewById(R.id.relativeLayout_loader);

        // The middle-gif layout puts gesture animations in a separate image view; showGestureIcon
        // makes the same choice again.
        int imageId = middleInstructionGif ? R.id.gesture_instruction_middle : R.id.gesture_instruction;
        ImageView gestureInstruction = findViewById(imageId);

        // Color strings go through Color.parseColor, so a value that is set but is not a valid
        // color string makes it throw.
        if (backgroundColor != null && !backgroundColor.isEmpty())
            topLayout.setBackgroundColor(Color.parseColor(backgroundColor));

        // The top-right close button is used only when the rounded top bar is off; the rounded bar
        // has its own left close button.
        if (closeButtonEnabled && !showRoundedTopBar) {
            closeButton.setVisibility(View.VISIBLE);
            loadCloseButtonImage();
            closeButton.setOnClickListener(v -> cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente"));
        } else {
            closeButton.setVisibility(View.GONE);
        }

        resetProgressCircles();
        // Counts the configured gestures to hide unused circles: with 2 gestures, steps 3 and 4
        // are hidden and steps 1 and 2 stay. resetState builds the same list from the intent again
        // later.
        gestureCount = GestureFactory.buildGestures(getIntent()).size();
        if (gestureCount < 4)
            progressStep4.setVisibility(View.GONE);
        if (gestureCount < 3)
            progressStep3.setVisibility(View.GONE);
        if (gestureCount < 2)
            progressStep2.setVisibility(View.GONE);
        if (gestureCount < 1)
            progressStep1.setVisibility(View.GONE);

        loadProgressTransparence();

        // The circle row is hidden by hideCircleProgressBar or by the rounded top bar; otherwise
        // it may get its own background color.
        if (hideCircleProgressBar || showRoundedTopBar) {
            progressLayout.setVisibility(View.GONE);
        } else {
            if (progressBarColor != null && !progressBarColor.isEmpty())
                progressLayout.setBackgroundColor(Color.parseColor(progressBarColor));
        }

        if (showRoundedTopBar) {
            roundedTopBar.setVisibility(View.VISIBLE);
            closeLeftButton.setVisibility(View.VISIBLE);
            closeLeftButton.setOnClickListener(v -> cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente"));

            // A missing or empty title falls back to the default string.
            if (topBarTitle == null || topBarTitle.isEmpty())
                topBarTitle = "Captura de selfies";
            roundedHeaderTitle.setVisibility(View.VISIBLE);
            roundedHeaderTitle.setText(topBarTitle);
        }

        // The rounded top bar layout never shows the gesture animation.
        if (hideGestureAnimation || showRoundedTopBar) {
            gestureInstruction.setVisibility(View.GONE);
        } else {
            loadGestureInstructions();
        }

        // Instruction placement options are checked in the order middle, center, left, so only the
        // first enabled one applies. The middle layout hides the top instruction area and keeps
        // its welcome text until showGestureIcon shows the middle views.
        if (middleInstructionGif) {
            if (welcomeText != null) {
                middleWelcomeText.setText(welcomeText);
            }
            stepsText.setVisibility(View.GONE);
            instructionsContainer.setVisibility(View.GONE);
            middleContainer.setVisibility(View.GONE);
        } else if (centerInstructionGif) {
            ConstraintSet set = new ConstraintSet();
            set.clone(topLayout);
            set.connect(R.id.gesture_instruction_container,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    (int) getResources().getDimension(R.dimen._8sdp));
            set.applyTo(topLayout);
        } else if (showLeftInstructionGif) {
            // The left layout drops the circle row and lets the steps text, with zero-size
            // match-constraint dimensions, fill the space right of the gif, aligned to its top and
            // bottom.
            progressLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = stepsText.getLayoutParams();
            params.height = 0;
            params.width = 0;
            stepsText.setLayoutParams(params);

            ConstraintSet set = new ConstraintSet();
            set.clone(topLayout);
            set.clear(R.id.gesture_instruction_container, ConstraintSet.END);
            set.connect(R.id.gesture_instruction_container,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    (int) getResources().getDimension(R.dimen._8sdp));
            set.setMargin(R.id.gesture_instruction_container, ConstraintSet.TOP, (int) getResources().getDimension(R.dimen._8sdp));
            set.clear(R.id.textView_steps, ConstraintSet.BOTTOM);
            set.clear(R.id.textView_steps, ConstraintSet.START);
            set.connect(R.id.textView_steps,
                    ConstraintSet.START,
                    R.id.gesture_instruction_container,
                    ConstraintSet.END,
                    (int) getResources().getDimension(R.dimen._8sdp));
            set.connect(R.id.textView_steps,
                    ConstraintSet.TOP,
                    R.id.gesture_instruction_container,
                    ConstraintSet.TOP);
            set.connect(R.id.textView_steps,
                    ConstraintSet.BOTTOM,
                    R.id.gesture_instruction_container,
                    ConstraintSet.BOTTOM
            );
            set.setMargin(R.id.textView_steps, ConstraintSet.END, (int) getResources().getDimension(R.dimen._8sdp));
            set.constrainDefaultWidth(R.id.textView_steps, 0);
            set.constrainDefaultHeight(R.id.textView_steps, 0);
            set.applyTo(topLayout);
            instructionsContainer.bringToFront();
            stepsText.setGravity(Gravity.CENTER_VERTICAL);
            topDivider.setVisibility(View.VISIBLE);
        }
        if (hideInstructionsText) {
            stepsText.setVisibility(View.GONE);
        }
        // Moves the steps text above the close text; the cast requires its layout params to be
        // RelativeLayout params.
        if (textStepsMoveToBottom) {
            RelativeLayout.LayoutParams stepsTextParams = (RelativeLayout.LayoutParams) stepsText.getLayoutParams();
            stepsTextParams.removeRule(RelativeLayout.BELOW);
            stepsTextParams.addRule(RelativeLayout.ABOVE, R.id.textView_close);
        }
        if (showHorizontalProgress) {
            horizontalPB.setBootstrapBrand(new ProgressBarBrand(this));
            horizontalPB.setVisibility(View.VISIBLE);
        }
        if (showBottomTip) {
            if (textColor != null && !textColor.isEmpty()) {
                bottomTip.setTextColor(Color.parseColor(textColor));
            }
            if (bottomTipText != null && !bottomTipText.isEmpty()) {
                bottomTip.setText(bottomTipText);
            }
            bottomTip.setVisibility(View.VISIBLE);
        }

        if (showStageIndicator) {
            if (stageIndicatorColor != null && !stageIndicatorColor.isEmpty()) {
                stageIndicator.setTextColor(Color.parseColor(stageIndicatorColor));
            }
        }

        // Sets the starting sound-on icons; checkVolume in onCreate may switch to the muted icons
        // afterwards.
        showSoundOnIcon();
        // With the small sound button hidden, the bottom close text gets equal side margins;
        // otherwise the button toggles soundMuted and applies it.
        if (hideSoundButton) {
            muteButton.setVisibility(View.GONE);
            if (bottomCloseTextView.getVisibility() == View.VISIBLE) {
                ConstraintSet set = new ConstraintSet();
                set.clone(topLayout);
                set.setMargin(R.id.txtBottomClose, ConstraintSet.START, (int) getResources().getDimension(R.dimen._8sdp));
                set.setMargin(R.id.txtBottomClose, ConstraintSet.END, (int) getResources().getDimension(R.dimen._8sdp));
                set.applyTo(topLayout);
            }
        } else {
            muteButton.setOnClickListener(v -> setMuted(soundMuted = !soundMuted));
        }

        // The large indicator replaces both the small sound button and the bottom close button.
        if (showLargeSoundIndicator) {
            mute1Group.setVisibility(View.VISIBLE);
            muteButton.setVisibility(View.GONE);
            bottomCloseButton.setVisibility(View.GONE);
            if (soundIndicatorInstructions != null && !soundIndicatorInstructions.isEmpty()) {
                muteText.setText(soundIndicatorInstructions);
            }
            muteButtonTransparent.setOnClickListener(v -> setMuted(soundMuted = !soundMuted));
        }

        if (validatingText != null && !validatingText.isEmpty()) {
            VuTextView centerText = findViewById(R.id.validatingText);
            centerText.setText(validatingText);
        }

        if (showCenterProgressCircle) {
            ProgressBar progressBar = findViewById(R.id.centerProgressBar);
            if (centerProgressColor != null && !centerProgressColor.isEmpty()) {
                progressBar.getProgressDrawable().setColorFilter(Color.parseColor(centerProgressColor), PorterDuff.Mode.SRC_IN);
            }
            progressBar.setVisibility(View.VISIBLE);
        }

        // A closeText enables the bottom close button, colored with textColor or primarySOP and
        // with borders only when asked. Without closeText the button is hidden, and
        // bottomCloseHidden tells resetState not to show it again.
        if (closeText != null && !closeText.isEmpty()) {
            bottomCloseHidden = false;
            CloseButtonBrand brand = new CloseButtonBrand();

            if (textColor != null && !textColor.isEmpty()) {
                brand.setTextColor(Color.parseColor(textColor));
            } else {
                brand.setTextColor(getResources().getColor(R.color.primarySOP));
            }

            if (showCloseButtonBorders) {
                if (textColor != null && !textColor.isEmpty()) {
                    brand.setBorderColor(Color.parseColor(textColor));
                } else {
                    brand.setBorderColor(getResources().getColor(R.color.primarySOP));
                }
            } else {
                brand.setBorderColor(Color.TRANSPARENT);
            }

            bottomCloseButton.setText(closeText);
            bottomCloseButton.setBootstrapBrand(brand);
            bottomCloseButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            bottomCloseButton.setOnClickListener(v -> cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente"));
            bottomCloseButton.setVisibility(View.VISIBLE);
        } else {
            bottomCloseHidden = true;
            bottomCloseButton.setVisibility(View.GONE);
        }

        // The bottom close text option overrides the button, hiding it even when closeText was
        // set, and cancels the capture when tapped.
        if (showBottomCloseText) {
            bottomCloseHidden = true;
            bottomCloseButton.setVisibility(View.GONE);
            bottomCloseTextView.setOnClickListener(v -> cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente"));

            if (bottomCloseText != null && !bottomCloseText.isEmpty()) {
                bottomCloseTextView.setText(bottomCloseText);
            }
            if (bottomCloseTextColor != null && !bottomCloseTextColor.isEmpty()) {
                bottomCloseTextView.setTextColor(Color.parseColor(bottomCloseTextColor));
            }

            bottomCloseTextView.setVisibility(View.VISIBLE);
        }
    }

    private void readIntentExtras() {
        // Defaults: most flags are false, validateFrames and returnAnalysisSelfies are true,
        // showTutorial is 1, cameraFrames is 0, inactivity is 60 s and the reset limit is 20.
        Intent intent = getIntent();
        useBackCamera = intent.getBooleanExtra("useBackCamera", false);
        backgroundColor = intent.getStringExtra("backgroundColor");
        textColor = intent.getStringExtra("textColor");
        topBarTitle = intent.getStringExtra("topBarTitle");
        closeButtonEnabled = intent.getBooleanExtra("buttonCloseEnabled", false);
        progressCirclesColor = intent.getStringExtra("progressCirclesColor");
        hideCircleProgressBar = intent.getBooleanExtra("hideCircleProgressBar", false);
        showRoundedTopBar = intent.getBooleanExtra("showRoundedTopBar", false);
        progressBarColor = intent.getStringExtra("progressBarColor");
        hideGestureAnimation = intent.getBooleanExtra("hideGestureInstructionAnimation", false);
        middleInstructionGif = intent.getBooleanExtra("middleInstructionGif", false);
        showLeftInstructionGif = intent.getBooleanExtra("showLeftInstructionGif", false);
        hideInstructionsText = intent.getBooleanExtra("hideInstructionsText", false);
        welcomeText = intent.getStringExtra("welcomeText");
        centerInstructionGif = intent.getBooleanExtra("centerInstructionGif", false);
        textStepsMoveToBottom = intent.getBooleanExtra("textStepsMoveToBottom", false);
        showHorizontalProgress = intent.getBooleanExtra("showHorizontalProgress", false);
        showBottomTip = intent.getBooleanExtra("showBottomTip", false);
        bottomTipText = intent.getStringExtra("bottomTipText");
        showStageIndicator = intent.getBooleanExtra("showStageIndicator", false);
        stageIndicatorColor = intent.getStringExtra("stageIndicatorColor");
        hideSoundButton = intent.getBooleanExtra("hideSoundButton", false);
        showLargeSoundIndicator = intent.getBooleanExtra("showLargeSoundIndicator", false);
        soundIndicatorInstructions = intent.getStringExtra("soundIndicatorInstructions");
        validatingText = intent.getStringExtra("validatingText");
        centerProgressColor = intent.getStringExtra("centerProgressCircleColor");
        showCenterProgressCircle = intent.getBooleanExtra("showCenterProgressCircle", false);
        closeText = intent.getStringExtra("closeText");
        showCloseButtonBorders = intent.getBooleanExtra("showCloseButtonBorders", false);
        showBottomCloseText = intent.getBooleanExtra("showBottomCloseText", false);
        bottomCloseTextColor = intent.getStringExtra("bottomCloseTextColor");
        bottomCloseText = intent.getStringExtra("bottomCloseText");
        validateFrames = intent.getBooleanExtra("validateFrames", true);
        cameraFrames = intent.getIntExtra("cameraFrames", 0);
        showTutorial = intent.getIntExtra("showTutorial", 1);
        faceAntispoofUrl = intent.getStringExtra("faceAntispoofURL");

        keepMobileFirmText = intent.getStringExtra("keepMobileFirm");
        if (keepMobileFirmText == null || keepMobileFirmText.isEmpty()) {
            keepMobileFirmText = "Mantener firme y a la misma distancia el celular durante todo el proceso.";
        }

        avoidMobileMovesText = intent.getStringExtra("avoidMobileMoves");
        if (avoidMobileMovesText == null || avoidMobileMovesText.isEmpty()) {
            avoidMobileMovesText = "Evitar los movimientos bruscos del celular.";
        }

        returnAnalysisSelfies = intent.getBooleanExtra("returnAnalysisSelfies", true);
        validateWhiteBackground = intent.getBooleanExtra("validateWhiteBackground", false);

        // faceCenterText is replaced even by an empty extra, while the two movement texts above
        // fall back to defaults for empty values.
        if (intent.getStringExtra("faceCenterText") != null) {
            faceCenterText = intent.getStringExtra("faceCenterText");
        }

        // The int extra is widened to long here; the timer multiplies it by 1000.
        maxInactivitySeconds = intent.getIntExtra("maxInactivitySeconds", 60);
        maxResetsBeforeBlock = intent.getIntExtra("maxResetsBeforeBlock", 20);
        screenRecordingEnabled = intent.getBooleanExtra("enableScreenRecording", false);
        startupDarkEffect = intent.getBooleanExtra("enableStartupDarkEffect", false);
    }
    //endregion

    //region UI Updates
    private void resetProgressCircles() {
        // Posted to the UI thread so it can be called from any thread. Each circle goes back to 0
        // with the configured or primary color, and its percentage text is made transparent.
        runOnUiThread(() -> {
            int progressColor = getResources().getColor(R.color.colorPrimary);
            if (progressCirclesColor != null && !progressCirclesColor.isEmpty())
                progressColor = Color.parseColor(progressCirclesColor);
            if (progressStep1 != null) {
                progressStep1.setProgress(0);
                progressStep1.setFinishedColor(progressColor);
                progressStep1.setTextColor(getResources().getColor(R.color.transparent));
            }
            if (progressStep2 != null) {
                progressStep2.setProgress(0);
                progressStep2.setFinishedColor(progressColor);
                progressStep2.setTextColor(getResources().getColor(R.color.transparent));
            }
            if (progressStep3 != null) {
                progressStep3.setProgress(0);
                progressStep3.setFinishedColor(progressColor);
                progressStep3.setTextColor(getResources().getColor(R.color.transparent));
            }
            if (progressStep4 != null) {
                progressStep4.setProgress(0);
                progressStep4.setFinishedColor(progressColor);
                progressStep4.setTextColor(getResources().getColor(R.color.transparent));
            }
        });
    }

    private void setStepText(String text) {
        // The text is mirrored into the middle text view unless it equals faceCenterText.
        // resetState first sets a blank, so the middle view is cleared before the face-center
        // text, which is not mirrored, is shown on top.
        runOnUiThread(() -> {
            stepsText.setText(text);
            String textColor = getIntent().getStringExtra("textColor");
            if (textColor != null && !textColor.isEmpty()) {
                stepsText.setTextColor(Color.parseColor(textColor));
            }
            if (!text.equals(faceCenterText)) {
                VuTextView centerText = findViewById(R.id.middle_textView_steps);
                centerText.setText(text);
            }
        });
    }

    /**
     * Updates the test progress.
     *
     * @param i ranges from 0 to 1.
     */
    private void updateProgress(Double i) {
        // i is the current gesture's share of its own progress. The bar value spreads it over all
        // gestures: with 2 completed entries (neutral plus one), 2 pending and i = 0.5, ((2 - 1) +
        // 0.5) × 100 / (2 + 2) = 37.5, shown as 37.
        runOnUiThread(() -> {
            Double progress = i * 100.0;

            // Nothing is drawn before resetState creates completedGestures, or for i outside 0..1.
            if (completedGestures == null || progress == null || progress < 0 || progress > 100 || i < 0 || i > 100)
                return;

            if (showCenterProgressCircle || showHorizontalProgress) {
                double progreso = 100.0;

                // Once pendingGestures is null (the last gesture was taken) the value stays 100. A
                // computed value outside 0..100 only resets the bars when i is exactly 0.
                if (pendingGestures != null)
                    progreso = (((double) completedGestures.size() - 1) + i) * 100.0 / ((double) pendingGestures.size() + completedGestures.size());

                if (progreso >= 0 && progreso <= 100) {
                    if (showCenterProgressCircle) {
                        ProgressBar pb = (ProgressBar) findViewById(R.id.centerProgressBar);
                        pb.setProgress((int) progreso);
                    }

                    if (showHorizontalProgress) {
                        CustomBootstrapProgressBar progressBar = findViewById(R.id.horizontalProgress);
                        progressBar.setProgress((int) progreso);
                    }
                } else if (i == 0.0) {
                    if (showCenterProgressCircle) {
                        ProgressBar pb = (ProgressBar) findViewById(R.id.centerProgressBar);
                        pb.setProgress(0);
                    }

                    if (showHorizontalProgress) {
                        CustomBootstrapProgressBar progressBar = findViewById(R.id.horizontalProgress);
                        progressBar.setProgress(0);
                    }
                }
            }

            // Circles follow completedGestures.size(): size 1 means the first requested gesture is
            // running, so circle 1 shows its progress; size 3 fills circles 1 and 2 and drives
            // circle 3. Sizes above 4 update no circle.
            switch (completedGestures.size()) {
                case 1:
                    if (progressStep1 != null) {
                        progressStep1.setProgress(progress.intValue());
                    }
                    break;
                case 2:
                    if (progressStep1 != null) {
                        progressStep1.setProgress(100);
                    }
                    if (progressStep2 != null) {
                        progressStep2.setProgress(progress.intValue());
                    }
                    break;
                case 3:
                    if (progressStep1 != null) {
                        progressStep1.setProgress(100);
                    }
                    if (progressStep2 != null) {
                        progressStep2.setProgress(100);
                    }
                    if (progressStep3 != null) {
                        progressStep3.setProgress(progress.intValue());
                    }
                    break;
                case 4:
                    if (progressStep1 != null) {
                        progressStep1.setProgress(100);
                    }
                    if (progressStep2 != null) {
                        progressStep2.setProgress(100);
                    }
                    if (progressStep3 != null) {
                        progressStep3.setProgress(100);
                    }
                    if (progressStep4 != null) {
                        progressStep4.setProgress(progress.intValue());
                    }
                    break;
            }
        });
    }

    private void updateStageIndicator(int i, int total) {
        // Shown on the first update. nextGesture passes completedGestures.size(), so with 3
        // gestures the first one reads 1 / 3.
        if (showStageIndicator) {
            runOnUiThread(() -> {
                if (stageIndicator.getVisibility() != View.VISIBLE) {
                    stageIndicator.setVisibility(View.VISIBLE);
                }
                stageIndicator.setText(String.format("%s / %s", i, total));
            });
        }
    }

    /**
     * Sizes the steps text to the space above the camera preview.
     */
    private void updateOverlayHeight() {
        // Uses on-screen positions, which only hold once the views are laid out, hence the call
        // from onWindowFocusChanged. Outside the left-gif layout the steps text height becomes the
        // distance from guidelineH0 to the preview top, for example 400 − 120 = 280 px.
        int[] locationCameraPreview = new int[2];
        int[] locationTop = new int[2];
        int[] locationDivider = new int[2];
        findViewById(R.id.layoutPreview).getLocationOnScreen(locationCameraPreview);
        findViewById(R.id.guidelineH0).getLocationOnScreen(locationTop);
        topDivider.getLocationOnScreen(locationDivider);

        ViewGroup.LayoutParams params = stepsText.getLayoutParams();
        if (!showLeftInstructionGif) {
            params.height = (showLeftInstructionGif ? locationTop[1] : locationCameraPreview[1] - locationTop[1]);
        }

        stepsText.setLayoutParams(params);
    }

    private void setMuted(boolean muted) {
        // Muting only silences the current player. Unmuting raises the music stream to its maximum
        // when it is at 0, so that the player's volume of 1 can be heard. Errors from the audio
        // calls are logged and ignored.
        runOnUiThread(() -> {
            try {
                if (muted) {
                    showSoundOffIcon();
                    if (audioPlayer != null) {
                        audioPlayer.setVolume(0, 0);
                    }
                } else {
                    showSoundOnIcon();
                    if (audioPlayer != null) {
                        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                        if (currentVolume < 1) {
                            int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            audio.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                        }
                        audioPlayer.setVolume(1, 1);
                    }
                }
            } catch (Exception e) {
                Log.d("JNV", "ERROR_SOUND " + e.getMessage());
            }
        });
    }

    private void showCurrentGesture() {
        // Called when the instruction audio ends or after the delay in startCaptureText; start is
        // skipped if onFrame already started the gesture because the face matched early.
        if (currentGesture != null) {
            gestureShown = true;
            if (!currentGesture.isStarted()) {
                showGestureIcon(currentGesture.getIconResource());
                currentGesture.start();
            }
        }
    }

    private void setLoaderVisible(boolean visible) {
        // Showing the loader hides every close control, so the capture cannot be cancelled while
        // processing. Hiding only hides the small gif; handleRestartResult hides the full-screen
        // loader itself.
        runOnUiThread(() -> {
            ImageView loadingGif = findViewById(R.id.loading_gif);

            if (visible) {
                if (findViewById(R.id.bottomCloseButton).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.bottomCloseButton).setVisibility(View.INVISIBLE);
                }
                if (findViewById(R.id.txtBottomClose).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.txtBottomClose).setVisibility(View.INVISIBLE);
                }
                if (closeButton.getVisibility() == View.VISIBLE) {
                    closeButton.setVisibility(View.INVISIBLE);
                }

                if (getIntent().getBooleanExtra("showFullScreenLoader", false)) {
                    if (muteButton.getVisibility() == View.VISIBLE) {
                        muteButton.setVisibility(View.INVISIBLE);
                    }

                    fullScreenLoader.setVisibility(View.VISIBLE);
                } else {
                    loadingGif.setVisibility(View.VISIBLE);
                }
            } else {
                loadingGif.setVisibility(View.INVISIBLE);
            }
        });
    }
    //endregion

    //region Capture Flow

    /**
     * Shows the current gesture after a delay, if it is still the same gesture.
     */
    private void startCaptureText(String gesture) {
        // After 3000 ms, shows the gesture only if the current gesture still has the same capture
        // text, so a reset or a later gesture in the meantime does not reveal a stale one.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (currentGesture != null && gesture.equals(currentGesture.getCaptureText())) {
                showCurrentGesture();
            }
        }, 3000L);
    }

    private void startCapture() {
        // Resets with deleteLog true, which skips the vibration resetState gives after a failed
        // gesture.
        resetState(true);
    }

    private void resetState(Boolean deleteLog) {
        // Vibrates only when deleteLog is not TRUE and a gesture was running, as after an Invalid
        // result, which passes null.
        if (!Boolean.TRUE.equals(deleteLog) && currentGesture != null)
            vibrate2();
        currentGesture = null;
        completedGestures = null;
        currentGestureId = -1;
        referenceFace = null;
        previousBitmap = null;
        // Returns the instruction area to the face-center animation for the new baseline phase.
        showGestureIcon(R.drawable.gesture_facecenter);

        // Builds the gesture list from the intent again, and gestureCount follows it.
        pendingGestures = GestureFactory.buildGestures(getIntent());
        gestureCount = pendingGestures.size();

        if (closeButtonEnabled) {
            closeButton.setVisibility(View.VISIBLE);
        }
        if (!bottomCloseHidden) {
            runOnUiThread(() -> bottomCloseButton.setVisibility(View.VISIBLE));
        }
        // Hides the success or fail indicator left by showFinalResult.
        runOnUiThread(() -> findViewById(R.id.final_indicator).setVisibility(View.INVISIBLE));

        completedGestures = new ArrayList<>();
        collectedFrames = new ArrayList<>();
        lastFrameTime = 0;
        gestureLog = new StringBuilder();
        testFinished = false;

        setFaceDetected(false);
        setTestBegun(false);

        resetProgressCircles();
        // Stops any running inactivity timer; the welcome listener or a face report starts it
        // again.
        cancelInactivityTimer();
        // Drops selfies kept from an earlier attempt.
        Storage.getInstance().clearSelfies();
        setLoaderVisible(false);
        setStepText(" ");
        setStepText(faceCenterText);
        updateProgress(0.0);

        // Start time reported as beginAt in saveSelfieLog2.
        captureStartedAt = new Date();
    }

    protected void failTest(String[] helpMessages) {
        // Code 9 becomes errorNumber 309. finishWithErrorDetails skips the log call for 309
        // because the failure branch of finishCapture has already sent it with the TestResult.
        String errorCode = "TEST_FAILED";
        String alertMessage = "Fin incorrecto: El usuario reprobó la prueba de vida";

        finishWithErrorDetails(alertMessage, errorCode, 9, helpMessages);
    }

    /**
     * Hands a completed gesture to onTestFinished without ending the test.
     */
    private void completeWithMessage(String message) {
        // Calls completeTest with ok false, which reaches onTestFinished only when
        // returnAnalysisSelfies is set and otherwise does nothing.
        boolean evaluate = false;
        completeTest(message, evaluate);
    }

    private boolean nextGesture() {
        // Size 1 means only the neutral baseline is done, so the face-detected overlay and sound
        // happen once, at the first gesture.
        if (completedGestures.size() == 1) {
            setFaceDetected(true);
        }

        // Returns true when no gestures remain; pendingGestures becomes null so updateProgress
        // shows 100.
        if (pendingGestures.size() == 0) {
            pendingGestures = null;
            return true;
        }

        currentGesture = pendingGestures.get(0);
        pendingGestures.remove(0);

        setStepText(currentGesture.getInstruction());
        // Stage numbers start at 1 because the neutral entry is already in completedGestures.
        updateStageIndicator(completedGestures.size(), gestureCount);
        boolean disableInstructionsAudios = getIntent().getBooleanExtra("disableInstructionsAudios", false);

        // Delayed-icon gestures first show the neutral animation and play their instruction audio.
        // gestureAudioListener reveals and starts the gesture when the audio ends, or
        // startCaptureText does so after 3 s when instruction audio is off. In the middle-gif
        // layout, and for other gestures, the icon is shown and the gesture started at once.
        if (currentGesture.isIconDelayed() && !middleInstructionGif) {
            gestureShown = false;
            showGestureIcon(R.drawable.gesture_neutral);

            if (!disableInstructionsAudios) {
                audioPlayer = AudioPlayer.playResourceWithListener(currentGesture.getAudioResource(), getApplicationContext(), getAssets(), getResources(), gestureAudioListener, soundMuted);
            } else {
                startCaptureText(currentGesture.getCaptureText());
            }
        } else {
            if (!disableInstructionsAudios) {
                audioPlayer = AudioPlayer.playResource(currentGesture.getAudioResource(), getApplicationContext(), getAssets(), getResources(), soundMuted);
            }
            showGestureIcon(currentGesture.getIconResource());
            currentGesture.start();
        }
        return false;
    }

    /**
     * Show completion indicator and close Activity.
     */
    private void finishCapture(String error) {
        // The finishing flag makes this run once. error is a help message for a failure; null
        // means the completed gestures are evaluated.
        if (finishing)
            return;

        updateProgress(1.0);
        // With an error, the final message or the loader is shown and the calling thread sleeps
        // 1.5 s so it stays visible before the result is built.
        if (error != null) {
            if (getIntent().getBooleanExtra("showFinalMessage", false)) {
                showFinalResult(error);
            } else {
                setLoaderVisible(true);
                String processingText = getIntent().getStringExtra("processingText");
                if (processingText == null || processingText.equals("")) {
                    processingText = "Procesando";
                }
                setStepText(processingText);
            }
            SystemClock.sleep(1500);
        }

        disableOrientationListener();
        finishing = true;
        Intent resultIntent = new Intent();

        String[] helpMessages;
        // A single error string becomes the help message list; otherwise the invalid gesture names
        // are used, and their count decides isMinimumMet. For example, 3 gestures,
        // minimumValidGestures 2 and 1 invalid name still pass.
        if (error != null)
            helpMessages = new String[]{error};
        else
            helpMessages = GestureEvaluator.getInvalidGestureNames(completedGestures);

        // The TestResult minimum defaults to gestureCount when the extra is absent.
        TestResult testResult =
                new TestResult(getIntent().getIntExtra("minimumValidGestures", gestureCount),
                        completedGestures);

        captureResult.addTestResult(testResult);

        boolean minimumMet = isMinimumMet(helpMessages.length);

        // An error fails the attempt even if the minimum would be met.
        if (minimumMet && error == null) {
            // The camera is stopped before the gesture images are encoded and stored.
            stopCameraPreview();
            releaseCamera();

            // Only gestures that captured an image are sent, encoded at imageSize.
            List<SelfieBody> gestureSelfies = new ArrayList<>();
            for (Gesture2 g : completedGestures) {
                if (g.getImage() != null) {
                    String img = g.getEncodedImage(imageSize);
                    SelfieBody selfie = new SelfieBody(img, g.getName());
                    gestureSelfies.add(selfie);
                }
            }

            Storage.getInstance().setSelfies(gestureSelfies);

            // When recording was active, the video path is passed back in the result intent.
            if (screenRecorder != null) {
                String videoPath = screenRecorder.stop();
                resultIntent.putExtra(MediaRecordComponent.videoPath, videoPath);
            }

            setResult(RESULT_OK, resultIntent);

            if (getIntent().getBooleanExtra("saveLogsToDisk", false))
                saveLogToDisk(LogUtils.getLog(true));

            uploadAnalysisSelfies();

            LogUtils.log(LogUtils.getLogBody());
            // Reports outcome 300 to the log trace service.
            saveSelfieLog2(300, testResult);
            resultIntent.putExtra("captureSelfieResult", captureResult);
            finish();
        } else {
            // Failure outcome 309 is reported here with the TestResult; failTest and
            // finishWithErrorDetails do not report it again.
            saveSelfieLog2(309, testResult);

            if (getIntent().getBooleanExtra("saveLogsToDisk", false))
                saveLogToDisk(LogUtils.getLog(false));
            LogUtils.log(LogUtils.getLogBody());

            // By default a failure shows SelfieResultActivity with the help messages and styling
            // extras; otherwise the activity finishes with TEST_FAILED.
            if (getIntent().getBooleanExtra("showResultInFailure", true)) {
                resultIntent.putExtra("helpMessages", helpMessages);

                Intent intent = new Intent(this, SelfieResultActivity.class);
                intent.putExtra("helpMessages", helpMessages);
                intent.putExtra("color", getIntent().getStringExtra("color"));
                intent.putExtra("resultsTitle", getIntent().getStringExtra("resultsTitle"));
                intent.putExtra("resultsSubtitle", getIntent().getStringExtra("resultsSubtitle"));
                intent.putExtra("resultsContinueButtonText", getIntent().getStringExtra("resultsContinueButtonText"));
                intent.putExtra("watchRecommendationsAgain", getIntent().getStringExtra("watchRecommendationsAgain"));
                intent.putExtra("watchRecommendationsAgainColor", getIntent().getStringExtra("watchRecommendationsAgainColor"));
                intent.putExtra("resultsCompactVersion", getIntent().getBooleanExtra("resultsCompactVersion", false));
                intent.putExtra("titleColor", getIntent().getStringExtra("resultsTitleColor"));
                if (tutorialEnabled)
                    intent.putExtra("showTutorial", 1);
                // resultShown keeps the inactivity timer from ending the activity while the result
                // screen is open.
                resultShown = true;
                uploadAnalysisSelfies();
                stopCameraPreview();
                releaseCamera();
                // The result screen's answer arrives in handleRestartResult.
                resultLauncher.launch(intent, this::handleRestartResult);
            } else {
                failTest(helpMessages);
            }
        }
    }

    private void completeTest(String message, boolean ok) {
        // With ok true the whole test is done: progress is full, testFinished is set, the final
        // message or the loader is shown, and the thread pauses 2 s or 1 s depending on
        // returnAnalysisSelfies.
        boolean successful;
        if (ok) {
            updateProgress(1.0);
            testFinished = true;
            if (getIntent().getBooleanExtra("showFinalMessage", false)) {
                showFinalResult(null);
            } else {
                setLoaderVisible(true);
                String processingText = getIntent().getStringExtra("processingText");
                if (processingText == null || processingText.equals("")) {
                    processingText = "Procesando";
                }
                setStepText(processingText);
            }

            showGestureIcon(R.drawable.gesture_neutral);

            // Switches the overlay back to its no-face color, skipped when no gestures were
            // configured.
            if (gestureCount > 0) {
                setFaceDetected(false);
            }
            successful = wasTestSuccessful();

            if (returnAnalysisSelfies) {
                SystemClock.sleep(2000);
            } else {
                SystemClock.sleep(1000);
            }
        } else {
            successful = ok;
        }
        // Results go to onTestFinished when returnAnalysisSelfies is set and either ok is false or
        // the subclass judged the test successful. Otherwise an ok test goes to
        // finishCapture(null), and a non-ok call does nothing.
        if ((returnAnalysisSelfies && !ok) || (returnAnalysisSelfies && ok && successful)) {
            onTestFinished(message, ok);
        } else if (ok) {
            finishCapture(null);
        }
    }

    /**
     * Subclass verdict, read in completeTest after the last gesture; true sends results to
     * onTestFinished when returnAnalysisSelfies is set.
     */
    protected abstract boolean wasTestSuccessful();

    /**
     * Handles gestures and overlay updates for a detected face.
     *
     * @param largestFaceData The detected face data
     */
    protected void onFrame(List<FaceData> dataList, FaceData largestFaceData) {
        // Processes one frame using only the largest face. While a gesture runs, a frame with
        // several faces is ignored unless that face has the tracked id.
        FaceData faceData = largestFaceData;

        if (testFinished || finishing)
            return;

        if (faceData == null)
            return;

        if (currentGesture != null && faceData.getId() != currentGestureId && dataList.size() > 1)
            return;

        // The gesture icon is still pending after its instruction
        boolean showGesture = currentGesture != null && currentGesture.isIconDelayed() && (!gestureShown);
        // Any frame with a face stops the inactivity timer, even before the welcome audio ends.
        cancelInactivityTimer();

        if (!welcomeDone)
            return;

        // completedGestures holds the neutral entry plus every finished gesture, so size − 1 ==
        // gestureCount means all gestures are done.
        if (completedGestures.size() - 1 == gestureCount)
            return;

        // Baseline phase: frames with the face in frame are collected until computeBaseline
        // returns a result. Then the face id is locked, the neutral gesture captures this frame
        // and becomes completedGestures[0], and the first real gesture is taken.
        if (currentGesture == null && GestureEvaluator.isFaceInFrame(faceData)) {
            collectedFrames.add(faceData);
            if (referenceFace == null) {
                referenceFace = GestureEvaluator.computeBaseline(collectedFrames);
                if (referenceFace != null) {
                    currentGestureId = faceData.getId();
                    Gesture neutral = GestureFactory.createNeutralGesture(getIntent());

                    neutral.capture(currentBitmap, faceData);
                    completedGestures.add(neutral);

                    completeWithMessage(neutral.getName());
                }
            }

            // nextGesture returns true only when no gestures are pending. With gestureCount 0 the
            // test completes directly; otherwise finishCapture evaluates the results.
            if (referenceFace != null) {
                if (nextGesture()) {
                    if (gestureCount == 0) {
                        vibrate2();
                        completeTest("SD", true);
                    } else {
                        finishCapture(null);
                    }
                }
            }
            // The baseline phase does not go on to the gesture checks in the same frame.
            return;
        }

        // MoveFaceGesture captures any frame where the face is back in a neutral pose relative to
        // the baseline.
        if (currentGesture != null && currentGesture.getClass().equals(MoveFaceGesture.class)) {
            if (GestureEvaluator.isNeutralFace(faceData, referenceFace)) {
                currentGesture.capture(currentBitmap, faceData);
            }
        }

        // The progress share is getProgress over getMaxProgress, so 3 of 10 draws 30 %.
        if (currentGesture != null)
            updateProgress((double) currentGesture.getProgress() / currentGesture.getMaxProgress());

        // A delayed-icon gesture whose icon is not yet shown can still start early when the face
        // already matches; until it starts, the rest of the frame is skipped.
        if (showGesture && !currentGesture.isStarted()) {
            if (currentGesture.matches(faceData, referenceFace)) {
                currentGesture.start();
                showGestureIcon(currentGesture.getIconResource());
            }

            if (!currentGesture.isStarted()) {
                return;
            }
        }
        // isFaceCentered ends the capture itself when it returns false.
        if (!isFaceCentered(faceData))
            return;

        // Check for movements that are too fast
        if (currentGesture != null && validateFrames && !currentGesture.getClass().equals(MoveFaceGesture.class)) {
            // Movement check: the first frame only records lastFrameTime. Once that moment is more
            // than 2000 ms old, each frame is compared with previousBitmap and then stored as the
            // new previousBitmap; the first comparison has no previous bitmap and only stores one.
            if (lastFrameTime > 0) {
                if ((new Date().getTime() - lastFrameTime) > 2000) {
                    if (previousBitmap != null && isMovingAbruptly(currentBitmap, previousBitmap, faceData)) {
                        String message = "Se detectó un movimiento brusco en frente de la camara";
                        LogUtils.addSecurityEventMessage(message);
                        finishCapture(avoidMobileMovesText);
                        return;
                    }
                    previousBitmap = currentBitmap;
                }
            } else {
                lastFrameTime = new Date().getTime();
            }
        }

        // A matching frame is captured. When validateWhiteBackground is on and that frame's
        // background fails, the test ends with the configured or default recommendation.
        if (currentGesture != null && currentGesture.matches(faceData, referenceFace)) {
            if (currentGesture.capture(currentBitmap, faceData)) {
                if (validateWhiteBackground && !ColorAnalyzer.isBackgroundValid(currentBitmap, faceData, imageSize)) {
                    String message = "El fondo de la cara a validar debe ser blanco";
                    LogUtils.addSecurityEventMessage(message);
                    String clearBackgroundProcess = getIntent().getStringExtra("clearBackgroundProcessRecommendation");
                    if (clearBackgroundProcess == null || clearBackgroundProcess.equals("")) {
                        clearBackgroundProcess = "Recorda realizar el proceso con un fondo de color claro";
                    }
                    finishCapture(clearBackgroundProcess);

                    return;
                }
            }
        }

        // Alert reports the gesture to the subclass with a delayed sound but keeps it running.
        // Valid records the gesture, captures a frame if none exists, logs it and moves on.
        // Invalid counts a block and restarts from the baseline.
        if (currentGesture != null && currentGesture.isStarted()) {
            ValidationResult result = currentGesture.getResult();
            if (result.equals(ValidationResult.Alert)) {
                completeWithMessage(currentGesture.getName());
                vibrate2();

                AudioPlayer.playResourceDelayed(R.raw.correct, getApplicationContext());
            } else if (result.equals(ValidationResult.Valid)) {
                // MoveFaceGesture is not reported to onTestFinished or vibrated here, but it is
                // still logged and completed.
                if (!currentGesture.getClass().equals(MoveFaceGesture.class)) {
                    completeWithMessage(currentGesture.getName());
                    vibrate2();
                }
                LogUtils.addGestureToLog(currentGesture);

                audioPlayer = AudioPlayer.playResource(R.raw.correct, getApplicationContext(), getAssets(), getResources(), soundMuted);
                // Takes the current frame as the gesture image when none was captured yet;
                // finishCapture only sends gestures that have an image.
                if (currentGesture.getImage() == null) {
                    currentGesture.capture(currentBitmap, faceData);
                }

                // Numbering uses size + 1 before the add, so the first real gesture is logged as
                // Gesto 2, because the neutral entry counts.
                gestureLog.append(String.format("Gesto %s", completedGestures.size() + 1));
                gestureLog.append(System.getProperty("line.separator"));
                gestureLog.append(String.format("Detalle: %s", currentGesture.getDetail()));
                gestureLog.append(System.getProperty("line.separator"));

                completedGestures.add(currentGesture);
                // When this was the last gesture, the test completes with the SD message and ok
                // true.
                if (nextGesture()) {
                    completeTest("SD", true);
                }
            } else if (result.equals(ValidationResult.Invalid)) {
                // countBlock may already end the activity; resetState still runs afterwards.
                countBlock();
                resetState(null);
            }
        }
    }

    protected void onFacesUpdated(List<FaceData> faceDataList) {
        // Reacts to a list of face reports only after the welcome audio. It does nothing once the
        // test is finished, or during the baseline phase when frames have already been gathered.
        if (!welcomeDone)
            return;

        if (testFinished || (currentGesture == null && collectedFrames.size() > 0)) {
            return;
        }
        // During MoveFaceGesture a report starts the 2 s test timeout instead of the face-report
        // handling below.
        if (currentGesture != null && currentGesture.getClass().equals(MoveFaceGesture.class)) {
            startTestTimeout();
        } else {
            boolean faceOut = false;
            // faceOut becomes true when any non-null entry carries currentGestureId, the id locked
            // at the baseline (−1 before that).
            for (int i = 0; i < faceDataList.size(); i++) {
                faceOut |= faceDataList.get(i) != null && faceDataList.get(i).getId() == currentGestureId;
            }

            // With a baseline, the capture ends with keepMobileFirmText; without one, frame
            // collection starts over. In both cases the inactivity timer is started if it is not
            // running.
            if (faceOut) {
                if (referenceFace != null) {
                    String message = "La cara se alejó de la cámara";
                    LogUtils.addSecurityEventMessage(message);
                    finishCapture(keepMobileFirmText);
                } else {
                    collectedFrames = new ArrayList<>();
                }
                startInactivityTimer();
            }
        }
    }
    //endregion

    //region validation functions
    private boolean isFaceCentered(FaceData faceData) {
        // Only gestures other than MoveFaceGesture are checked; with no gesture or with
        // MoveFaceGesture the face counts as centered. A failed check ends the capture with the
        // silhouette message before returning false.
        boolean isCentered = true;
        if (currentGesture != null && !currentGesture.getClass().equals(MoveFaceGesture.class)) {
            isCentered = GestureEvaluator.isFaceInFrame(faceData);
        }
        if (!isCentered) {
            String message = "La cara no está centrada con respecto al foco de la cámara";
            LogUtils.addSecurityEventMessage(message);
            String placeFaceSilhouette = getIntent().getStringExtra("placeFaceInSilhouette");
            if (placeFaceSilhouette == null || placeFaceSilhouette.equals("")) {
                placeFaceSilhouette = "Coloca tu rostro dentro de la silueta.";
            }
            finishCapture(placeFaceSilhouette);
        }
        return isCentered;
    }

    private boolean isMinimumMet(int invalidCount) {
        // The neutral entry is left out of totalGestures. A minimum below 1 or above the total
        // becomes the total: with 3 gestures, a minimum of 5 becomes 3, so one invalid gesture (3
        // − 1 = 2 < 3) fails.
        int totalGestures = completedGestures.size() - 1;
        int minimumGestures = getIntent().getIntExtra("minimumValidGestures", totalGestures);
        if (minimumGestures < 1 || minimumGestures > totalGestures)
            minimumGestures = totalGestures;

        return (totalGestures - invalidCount) >= minimumGestures;
    }

    private boolean isMovingAbruptly(Bitmap current, Bitmap lastBitmap, FaceData faceData) {
        // Both frames are resized to imageSize before the face-region difference is computed; a
        // difference above 0.15 counts as abrupt.
        double diff = 0;

        Bitmap cm = BitmapUtils.resize(current, imageSize);
        Bitmap lm = BitmapUtils.resize(lastBitmap, imageSize);

        diff = ColorAnalyzer.computeRegionDifference(cm, lm, faceData);

        return diff > 0.15;
    }

    private void setFaceDetected(Boolean cameraEnabled) {
        // true also plays the correct sound; on the UI thread the overlay switches between two
        // transparent colors.
        if (cameraEnabled) {
            audioPlayer = AudioPlayer.playResource(R.raw.correct, getApplicationContext(), getAssets(), getResources(), soundMuted);
        }

        runOnUiThread(() -> {
            statusView.setFaceDetected(cameraEnabled);
            if (cameraEnabled) {
                statusView.setBackgroundColor(getResources().getColor(R.color.overlay_transparent));
            } else {
                statusView.setBackgroundColor(getResources().getColor(R.color.overlay_transparent_2));
            }
        });
    }

    private void setTestBegun(Boolean testBegun) {
        // When the welcome audio is disabled, the beginWithoutPreview extra is overwritten to
        // false in this activity's intent. The overlay's test-begun state therefore only changes
        // when the welcome audio is enabled and beginWithoutPreview is true.
        if (getIntent().getBooleanExtra("disableWelcomeAudio", false)) {
            getIntent().putExtra("beginWithoutPreview", false);
        }
        if (statusView != null && getIntent().getBooleanExtra("beginWithoutPreview", false)) {
            runOnUiThread(() -> {
                statusView.setTestBegun(testBegun);
                if (testBegun) {
                    statusView.setBackgroundColor(getResources().getColor(R.color.overlay_transparent_3));
                } else {
                    statusView.setBackgroundColor(getResources().getColor(R.color.overlay_transparent_4));
                }
            });
        }
    }

    private boolean isSuccessful(String error) {
        // Same rule that finishCapture applies: no error and enough valid gestures.
        String[] invalidResults = GestureEvaluator.getInvalidGestureNames(completedGestures);
        return error == null && isMinimumMet(invalidResults.length);
    }

    private void showFinalResult(String error) {
        // Picks the success or fail text and indicator from the extras or their defaults, and
        // hides the bottom close button and the stage indicator.
        String message;
        int indicator;
        if (isSuccessful(error)) {
            message = getIntent().getStringExtra("finalSuccessMessage");
            if ("".equals(message) || message == null) {
                message = "Validación correcta";
            }
            indicator = R.drawable.selfie_success;
        } else {
            message = getIntent().getStringExtra("finalFailMessage");
            if ("".equals(message) || message == null) {
                message = "Validación incorrecta";
            }
            indicator = R.drawable.selfie_fail;
        }
        runOnUiThread(() -> {
            bottomCloseButton.setVisibility(View.INVISIBLE);
            stageIndicator.setVisibility(View.INVISIBLE);
        });
        showFinalIndicator(indicator);
        setStepText(message);
    }

    private void countBlock() {
        // Compares before incrementing: with the default limit of 20, the 21st Invalid result
        // (blockCount 20) ends the activity with code 7, errorNumber 307.
        if (blockCount++ >= maxResetsBeforeBlock) {
            String errorCode = "MAX_BLOCK_DETECTED";
            int errCode = 7;
            String alertMessage = "Fin incorrecto: Se supero el maximo de bloqueos";
            finishWithError(alertMessage, errorCode, errCode);
        }
    }
    //endregion
    //region Gesture Feedback
    private void showGestureIcon(int gesture) {
        // The face-center and neutral gifs are preloaded, so they are only brought to the front.
        // Any other drawable id is turned into its resource name and loaded, from an asset gif if
        // present, into the top or middle instruction view, which is then brought forward.
        runOnUiThread(() -> {
            if (gesture == R.drawable.gesture_facecenter) {
                if (!middleInstructionGif) {
                    findViewById(R.id.gesture_instruction_facecenter).bringToFront();
                }
                return;
            } else if (gesture == R.drawable.gesture_neutral) {
                findViewById(R.id.gesture_instruction_neutral).bringToFront();
                return;
            }

            findViewById(R.id.middle_welcome_text).setVisibility(View.INVISIBLE);
            if (middleInstructionGif) {
                findViewById(R.id.middle_textView_steps).setVisibility(View.VISIBLE);
                findViewById(R.id.gesture_instruction_middle).setVisibility(View.VISIBLE);
            }

            String imageName = getResources().getResourceEntryName(gesture);
            String asset = String.format("onboarding_resources/%s.gif", imageName);
            InputStream stream = openAssetStream(asset);
            int gestureInstructionId = middleInstructionGif ? R.id.gesture_instruction_middle : R.id.gesture_instruction;
            ImageView gestureInstruction = findViewById(gestureInstructionId);
            loadGestureGif(imageName, stream, gesture, gestureInstruction);
            closeStream(stream);
            int idRes = middleInstructionGif ? R.id.gesture_instruction_middle : R.id.gesture_instruction;
            findViewById(idRes).bringToFront();
        });
    }

    private void showFinalIndicator(int gesture) {
        // Loads the success or fail gif into final_indicator and hides the middle gesture view;
        // resetState hides the indicator again.
        runOnUiThread(() -> {
            String imageName = getResources().getResourceEntryName(gesture);
            String asset = String.format("onboarding_resources/%s.gif", imageName);
            InputStream stream = openAssetStream(asset);
            ImageView gestureInstruction = findViewById(R.id.final_indicator);
            loadGestureGif(imageName, stream, gesture, gestureInstruction);
            closeStream(stream);
            findViewById(R.id.gesture_instruction_middle).setVisibility(View.INVISIBLE);
            gestureInstruction.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Vibrate the phone.
     */
    private void vibrate2() {
        // Fixed 500 ms vibration.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);
    }
    //endregion

    //region Analysis upload
    private void uploadAnalysisSelfies() {
        // Sends each analysis selfie kept in Storage as its own asynchronous request.
        if (!hasFaceAntispoofUrl()) {
            return;
        }
        List<SelfieBody> selfies = Storage.getInstance().getAnalysisSelfies();
        for (SelfieBody selfie : selfies) {
            uploadFaceAntispoof(selfie.getFile());
        }
    }

    protected void saveAnalysisSelfie(byte[] data, String gesture, boolean finishCapture) {
        // Decodes twice: a bounds-only pass reads the size, Utils.calculateSize picks
        // inSampleSize, then the bitmap is decoded and base64-encoded at imageSize with quality
        // 95. With finishCapture true, the capture is then evaluated without an error.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int originalHeight = options.outHeight;
        int originalWidth = options.outWidth;
        options.inSampleSize = Utils.calculateSize(options, originalWidth, originalHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        String file = BitmapUtils.encodeToBase64(bitmap, imageSize, 95);
        SelfieBody selfie = new SelfieBody(file, gesture);
        Storage.getInstance().addAnalysisSelfies(selfie);
        if (finishCapture) {
            finishCapture(null);
        }
    }
    //endregion

    //region Storage
    private void saveLogToDisk(String log) {
        // Writes to Documents/vulogs under a timestamped name. mkdirs returns false for a folder
        // that already exists, so isDirectory covers that case; write failures are only logged.
        try {
            String fileName = String.format("vu_sdk_logs_%s.txt", new SimpleDateFormat("dd-MM-yyyy_HH_mm_ss").format(new Date()));
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            File dir = new File(path, "vulogs");
            boolean created = dir.mkdirs();
            if (created || dir.isDirectory()) {
                File file = new File(dir, fileName);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(log.getBytes());
                }
            }
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }
    //endregion

    //region cancel/error

    protected abstract void stopCameraPreview();

    @Override
    public void onServicesError(String message, int errorNumber) {
        // Called by PlayServicesChecker; the message becomes the errorCode extra and the number is
        // offset by 300 like the other codes.
        showUnsupportedDeviceToast();
        finishWithError("Dispositivo no apto para el análisis", message, errorNumber);
    }

    protected void cancelCapture(String log) {
        // USER_CANCELLED with code 1, reported as errorNumber 301.
        int errorCode = 1;
        String errorMessage = "USER_CANCELLED";
        finishWithError(log, errorMessage, errorCode);
    }

    protected void finishWithError(String log, String errorMessage, int errCode) {
        finishWithErrorDetails(log, errorMessage, errCode, null);
    }

    protected void finishWithErrorDetails(String log, String errorMessage, int errCode, String[] helpErrors) {
        // Stops the camera and any recording, then returns RESULT_CANCELED with errorCode,
        // errorNumber = errCode + 300 (5 becomes 305), the accumulated captureSelfieResult and any
        // help messages.
        stopCameraPreview();
        releaseCamera();
        LogUtils.log(AnalyticsTracker.getInstance().getIdentifier(), AnalyticsTracker.getInstance().getOperationId(), logName, log);
        stopScreenRecording();
        Intent resultIntent = new Intent();

        if (errorMessage == null)
            errorMessage = "USER_CANCELLED";

        resultIntent.putExtra("errorCode", errorMessage);
        errCode = errCode + 300;
        // 309 is skipped because the failure branch of finishCapture already reported it with a
        // TestResult.
        if (errCode != 309)
            saveSelfieLog2(errCode, null);

        resultIntent.putExtra("errorNumber", errCode);
        resultIntent.putExtra("captureSelfieResult", captureResult);

        if (helpErrors != null)
            resultIntent.putExtra("helpMessages", helpErrors);

        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    private void saveSelfieLog2(int actev, TestResult testResult) {

        // Skipped without a trace id. actev is the outcome number (300 success, 309 failed test,
        // other 30x values for errors); the call is asynchronous, and both outcomes are only
        // logged.
        if (AnalyticsTracker.getInstance().getTraceId() == null)
            return;

        LogUtils.logInit(AnalyticsTracker.getInstance().getIdentifier(), "saveSelfieLog");

        SaveSelfieLogBody body = new SaveSelfieLogBody(testResult);
        body.setTraceId(AnalyticsTracker.getInstance().getTraceId());
        body.setBeginAt(captureStartedAt);
        body.setEndAt(new Date());
        body.setCaptureResponseNumber(actev);

        String url = VUOnboardingSDK.getInstance().getInstanceLogTraceServiceURL();
        String apikey = VUOnboardingSDK.getInstance().getInstanceLogTraceServiceAPIKEY();
        HashMap<String, String> uriArgs = VUOnboardingSDK.getInstance().getInstanceLogTraceServiceArgs();
        String urlArgs = VUOnboardingSDK.getInstance().getInstanceLogTraceServiceUrlArgs();

        OnboardingLogTraceLoader loader = new OnboardingLogTraceLoader(url, apikey, uriArgs);

        Call<GenericResponse> call = loader.saveSelfieLog(body, urlArgs);

        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getIdentifier(), "saveSelfieLog", response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getIdentifier(), "saveSelfieLog", t);
            }
        });
    }

    protected abstract void releaseResources();

    protected abstract void releaseCamera();

    private void checkVolume() {
        // In onCreate this runs before any audio starts, so only the icons change there. A silent
        // music stream with a visible sound button starts muted, and a hidden sound button forces
        // sound on.
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        double volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (!hideSoundButton && volume < 1) {
            soundMuted = true;
            setMuted(true);
        } else if (hideSoundButton) {
            soundMuted = false;
            setMuted(false);
        }
    }

    protected abstract void pauseCamera();

    protected abstract void startCameraPreview();

    protected abstract void showCameraPermissionError();

    protected abstract void startAnalysis();
    //endregion

    //region inactivity timers
    private void startTestTimeout() {
        // A single 2000 ms timer created on the main looper. If it fires before the test is
        // finished, it ends the capture with keepMobileFirmText on a new thread, keeping the 1.5 s
        // sleep in finishCapture off the main thread.
        if (!inactivityTimerRunning) {
            inactivityTimerRunning = true;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> inactivityTimer = new CountDownTimer(2000, 2000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (!testFinished) {
                        LogUtils.addSecurityEventMessage("El tiempo de espera de la prueba fue superado");
                        new Thread(() -> finishCapture(keepMobileFirmText)).start();
                    }
                }
            }.start());
        }

    }

    private void startInactivityTimer() {
        // One-shot timer of maxInactivitySeconds (60 s gives 60000 ms) created on the main looper;
        // unless the result screen is open, it ends the activity with code 8, errorNumber 308.
        if (!inactivityTimerRunning) {
            inactivityTimerRunning = true;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> inactivityTimer = new CountDownTimer(maxInactivitySeconds * 1000L, maxInactivitySeconds * 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (!resultShown) {
                        String errorCode = "MAX_INACTIVITY_DETECTED";
                        int errCode = 8;
                        String alertMessage = "Fin incorrecto: Se supero el tiempo maximo de inactividad";
                        finishWithError(alertMessage, errorCode, errCode);
                    }
                }
            }.start());
        }
    }

    private void cancelInactivityTimer() {
        // The flag is cleared at once so a new timer can be requested. The cancel itself is posted
        // to the main looper, so it also cancels a timer whose creation was posted earlier.
        inactivityTimerRunning = false;

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (inactivityTimer != null) {
                inactivityTimer.cancel();
                inactivityTimer = null;
            }
        });
    }
    //endregion

    //region Tutorial Flow
    private void openTutorial() {
        // Forwards the recommendation texts to StaticTutorialActivity; handleSelfieResult receives
        // its result.
        Intent intent = new Intent(this, StaticTutorialActivity.class);

        intent.putExtra("color", getIntent().getStringExtra("color"));
        intent.putExtra("clearBackgroundRecommendation", getIntent().getStringExtra("clearBackgroundRecommendation"));
        intent.putExtra("lightEnvironmentRecommendation", getIntent().getStringExtra("lightEnvironmentRecommendation"));
        intent.putExtra("clearFaceRecommendation", getIntent().getStringExtra("clearFaceRecommendation"));
        intent.putExtra("centerMobileRecommendation", getIntent().getStringExtra("centerMobileRecommendation"));
        intent.putExtra("tutorialNextButtonText", getIntent().getStringExtra("tutorialNextButtonText"));

        resultLauncher.launch(intent, this::handleSelfieResult);
    }

    private void handleSelfieResult(ActivityResult result) {
        // Tutorial accepted: capture may begin once testComplete is set, and the welcome audio
        // starts directly or after screen-recording consent. Any other result cancels with
        // errorNumber 301.
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK) {
            resultShown = false;
            testComplete = data.getBooleanExtra("complete", true);
            if (screenRecordingEnabled) {
                screenRecorder = new MediaRecordComponent(this);
                screenRecorder.requestPermission(this);
            } else {
                playWelcomeAudio();
            }
        } else {
            String errorMessage = "USER_CANCELLED";
            int errCode = 1;
            String alertMessage = "Fin incorrecto: El usuario finalizo la captura manualmente";
            finishWithError(alertMessage, errorMessage, errCode);
        }
    }

    private void handleRestartResult(ActivityResult result) {
        // OK first resets the state and clears finishing so frames are processed again, then
        // restores the controls that the loader hid. restart resumes with the welcome audio,
        // tutorial reopens the tutorial, and anything else ends with TEST_FAILED (309).
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK) {
            startCapture();
            finishing = false;
            boolean continueTest = data.getBooleanExtra("restart", false);
            boolean goToTutorial = data.getBooleanExtra("tutorial", false);
            if (middleInstructionGif) {
                findViewById(R.id.middle_textView_steps).setVisibility(View.INVISIBLE);
                findViewById(R.id.gesture_instruction_middle).setVisibility(View.INVISIBLE);
                findViewById(R.id.middle_welcome_text).setVisibility(View.VISIBLE);
            }

            fullScreenLoader.setVisibility(View.INVISIBLE);
            if (!hideSoundButton) {
                muteButton.setVisibility(View.VISIBLE);
            }
            if (showBottomCloseText) {
                findViewById(R.id.txtBottomClose).setVisibility(View.VISIBLE);
            }
            muteButtonTransparent.setVisibility(View.VISIBLE);

            if (continueTest) {
                resultShown = false;
                startInactivityTimer();
                playWelcomeAudio();
            } else if (goToTutorial) {
                testComplete = false;
                openTutorial();
            } else {
                String errorCode = "TEST_FAILED";
                int errCode = 9;
                String alertMessage = "Fin incorrecto: El usuario reprobó la prueba de vida";

                finishWithError(alertMessage, errorCode, errCode);
            }
        } else {
            String errorCode = "TEST_FAILED";
            int errCode = 9;
            String alertMessage = "Fin incorrecto: El usuario reprobó la prueba de vida";

            finishWithError(alertMessage, errorCode, errCode);
        }
    }

    @Override
    protected void cancelTutorial() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screen-capture consent: OK starts recording and then the welcome audio; a cancel ends
        // with SCREEN_RECORDING_ERROR, errorNumber 303.
        if (requestCode == RECORD_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                screenRecorder.start(resultCode, data);
                playWelcomeAudio();
            } else if (resultCode == RESULT_CANCELED) {
                finishWithError("No se pudo iniciar la grabación",
                        "SCREEN_RECORDING_ERROR", 3);
            }
        }
    }
    //endregion

    //region facia antispoof
    private boolean hasFaceAntispoofUrl() {
        return faceAntispoofUrl != null && !faceAntispoofUrl.equals("");
    }

    private void uploadFaceAntispoof(String file) {
        // Each upload carries the device info string; responses are only logged.
        FaceAntispoofBody body = new FaceAntispoofBody(file);
        body.setInfo(buildDeviceInfo());
        FaceAntispoofLoader loader = new FaceAntispoofLoader(faceAntispoofUrl);
        Call<FaceAntispoofGenericResponse> call = loader.upload(body);

        call.enqueue(new Callback<FaceAntispoofGenericResponse>() {
            @Override
            public void onResponse(Call<FaceAntispoofGenericResponse> call,
                                   Response<FaceAntispoofGenericResponse> response) {
                Log.d("FAS", "FAS: OK");
            }

            @Override
            public void onFailure(Call<FaceAntispoofGenericResponse> call, Throwable t) {
                Log.d("FAS", "FAS: KO");
            }
        });
    }

    private String buildDeviceInfo() {
        // Builds a pipe-separated line with the timestamp, a fixed source name, the model, the
        // manufacturer, the OS release and the codename.
        String timestamp = new SimpleDateFormat("dd-MM-yy:HH:mm:ss").format(new Date());
        String deviceName = Build.MODEL;
        String deviceManufacturer = Build.MANUFACTURER;
        String deviceOsVersion = Build.VERSION.RELEASE;
        String deviceOsName = Build.VERSION.CODENAME;

        StringBuilder deviceInfo = new StringBuilder();

        deviceInfo.append(String.format("| Timestamp: %s|", timestamp));
        deviceInfo.append(String.format("Source: %s|", "VU ONBOARDING SDK"));
        deviceInfo.append(String.format("Device Name: %s|", deviceName));
        deviceInfo.append(String.format("Device Manufacturer: %s|", deviceManufacturer));
        deviceInfo.append(String.format("OS Version: %s|", deviceOsVersion));
        deviceInfo.append(String.format("OS Name: %s|", deviceOsName));

        return deviceInfo.toString();
    }
    //endregion

    //region screen recording component
    private void stopScreenRecording() {
        // Stops the recording and sets RESULT_CANCELED with the video path; callers that set a
        // result afterwards replace this one.
        if (screenRecorder != null) {
            Intent resultIntent = new Intent();
            String videoPath = screenRecorder.stop();
            resultIntent.putExtra(MediaRecordComponent.videoPath, videoPath);
            setResult(RESULT_CANCELED, resultIntent);
        }
    }

    private MediaRecordComponent screenRecorder;
    /**
     * Request code checked in onActivityResult for the screen-capture consent.
     */
    private static final int RECORD_REQUEST_CODE = 2503;
    //endregion

    //region lifecycle
    @Override
    public void onCreate(Bundle bundle) {
        // Order matters: readIntentExtras fills the fields that bindViews reads,
        // welcomeAudioListener is assigned before the first playWelcomeAudio, and startCapture
        // needs the bound views.
        super.onCreate(bundle);
        TypefaceProvider.registerDefaultIconSets();

        LogUtils.logInit(AnalyticsTracker.getInstance().getIdentifier(), AnalyticsTracker.getInstance().getOperationId(), logName);

        if (getIntent().getBooleanExtra("useLandscapeMode", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.vu_activity_selfie);
        PlayServicesChecker.setErrorShown(getIntent().getBooleanExtra("forceHMS", false));
        checkFrontCamera();
        readIntentExtras();
        bindViews();

        if (cameraFrames != 0)
            frameLimit = Float.valueOf(cameraFrames);

        // With the tutorial on, the welcome audio waits for handleSelfieResult; otherwise it
        // starts below, directly or after screen-recording consent.
        if (showTutorial == 1) {
            tutorialEnabled = true;
            openTutorial();
        }

        welcomeAudioListener = mp -> {
            welcomeDone = true;
            setTestBegun(true);
            startInactivityTimer();
            mp.release();
        };

        checkVolume();

        if (showTutorial != 1) {
            if (screenRecordingEnabled) {
                screenRecorder = new MediaRecordComponent(this);
                screenRecorder.requestPermission(this);
            } else {
                playWelcomeAudio();
            }
        }

        gestureAudioListener = mp -> {
            mp.release();
            try {
                showCurrentGesture();
            } catch (Exception e) {
            }
        };

        // Initial reset, done even while the tutorial is open; the camera only starts through
        // startCaptureIfPermitted.
        startCapture();

        ImageView loadingGif = findViewById(R.id.loading_gif);
        Glide.with(getApplicationContext())
                .load(R.drawable.cargando)
                .into(loadingGif);
    }

    private void checkFrontCamera() {
        // Scans the cameras with the legacy Camera API for a front-facing one. If none exists, it
        // shows a dialog whose positive button ends the activity with CAMERA_PERMISSION_DENIED
        // (305).
        boolean hasFrontCamera = false;
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        for (int id = 0; id < android.hardware.Camera.getNumberOfCameras(); id++) {
            android.hardware.Camera.getCameraInfo(id, info);
            if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
                hasFrontCamera = true;
                break;
            }
        }

        if (!hasFrontCamera) {
            String errorTitle = getIntent().getStringExtra("cameraNotAvailableTitle");
            if (errorTitle == null || errorTitle.equals("")) {
                errorTitle = "Camara no disponible";
            }

            String errorDescription = getIntent().getStringExtra("cameraNotAvailableDescription");
            if (errorDescription == null || errorDescription.equals("")) {
                errorDescription = "La aplicación requiere camara frontal para poder funcionar.";
            }

            String understood = getIntent().getStringExtra("understoodText");
            if (understood == null || understood.equals("")) {
                understood = "Entendido";
            }

            String finalUnderstood = understood;
            String finalErrorDescription = errorDescription;
            String finalErrorTitle = errorTitle;
            runOnUiThread(() -> {
                MessageDialog dialog = new MessageDialog.Builder(this)
                        .setTitle(finalErrorTitle)
                        .setMessage(finalErrorDescription)
                        .setPositiveText(finalUnderstood)
                        .setNegativeText("No")
                        .setOnPositiveListener(() -> {
                            int errCode = 5;
                            String errorMessage = "CAMERA_PERMISSION_DENIED";
                            String alertMessage = "Fin incorrecto: No hay permisos para utilizar la camara";

                            finishWithError(alertMessage, errorMessage, errCode);
                        })
                        .build();
                dialog.show();
            });
        }
    }

    private void requestCameraPermission() {
        // Uses request code 2, handled in onRequestPermissionsResult; when a rationale is due, a
        // Snackbar asks first.
        String[] permissions = {Manifest.permission.CAMERA};
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, 2);
            return;
        }

        View.OnClickListener listener = view -> ActivityCompat.requestPermissions(this, permissions, 2);
        Snackbar.make(graphicOverlay, R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, listener)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 3 is storage for recording: a denial ends with errorNumber 304, and a grant
        // prepares the recorder at videoQualityLevel. Code 2 is the camera. Other codes, including
        // 1 for log storage, go to super.
        if (requestCode == 3) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                showStoragePermissionToast();

                finishWithError("Se denegó el permiso al almacenamiento para grabar la pantalla", "STORAGE_PERMISSION_DENIED", 4);
            } else {
                int videoQualityLevel = getIntent().getIntExtra("videoQualityLevel", MediaRecordComponent.videoQualityLevelDefault);
                screenRecorder.prepare(this, videoQualityLevel);
            }
        }
        if (requestCode == 2) {
            // An empty result array counts as denied.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCaptureIfPermitted();
            } else {
                Log.e(TAG, "Permission not granted: results len = " + grantResults.length +
                        " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));

                DialogInterface.OnClickListener listener = (dialog, id) -> {
                    int errCode = 5;
                    String errMessage = "CAMERA_PERMISSION_DENIED";
                    String alertMessage = "Fin incorrecto: No hay permisos para utilizar la camara";

                    finishWithError(alertMessage, errMessage, errCode);
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name)
                        .setMessage(R.string.no_camera_permission)
                        .setPositiveButton(R.string.ok, listener)
                        .show();
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resumes a paused player, then starts the camera or asks for permission;
            // startAnalysis runs on every resume.
            if (audioPlayer != null && !audioPlayer.isPlaying()) {
                audioPlayer.start();
            }
        } catch (Exception e) {
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCaptureIfPermitted();
        } else {
            requestCameraPermission();
        }
        if (getIntent().getBooleanExtra("saveLogsToDisk", false)) {
            // Storage permission is requested, with code 1, only when logs are saved to disk.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Write Permission is granted");
            } else {
                String[] storagePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                int requestCode = 1;
                ActivityCompat.requestPermissions(this, storagePermission, requestCode);
            }
        }

        statusView.setEnableStartupDarkEffect(startupDarkEffect);
        startAnalysis();
    }

    private void startCaptureIfPermitted() {
        // With the tutorial on, the camera waits for testComplete. Without Play Services, the
        // subclass shows its camera error instead.
        if (!tutorialEnabled || (tutorialEnabled && testComplete)) {
            if (PlayServicesChecker.checkPlayServices(this, true)) {
                startCameraPreview();
            } else {
                showCameraPermissionError();
            }
        }
    }

    /**
     * Subclass hook called from completeTest with the gesture name or SD, and whether the whole
     * test completed.
     */
    protected abstract void onTestFinished(String topMessage, boolean returnSelfie);

    @Override
    public void onBackPressed() {
        // Back stops the recording and cancels with errorNumber 301.
        stopScreenRecording();
        cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Sizes the steps text again each time window focus changes, once positions are known.
        updateOverlayHeight();
    }

    private void disableOrientationListener() {
        // Called when finishCapture gets past its guard.
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops audio, ignoring IllegalStateException from the player, then releases the subclass
        // resources.
        try {
            Utils.stopAudio(audioPlayer);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        releaseResources();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Audio and camera are paused on stop as well as on pause.
        try {
            Utils.stopAudio(audioPlayer);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        pauseCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the audio may throw IllegalStateException, which is only printed before the
        // camera is paused.
        try {
            Utils.stopAudio(audioPlayer);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        pauseCamera();
    }
    //endregion
}
