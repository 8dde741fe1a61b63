/*
 * Records the device screen to a video file in DCIM while an onboarding capture screen is shown.
 * prepare() configures a MediaRecorder from the display metrics and the high-quality camcorder
 * profile. If no projection exists yet, it asks the user for screen-capture consent through
 * MEDIA_PROJECTION_REQUEST_CODE. The host activity then passes the result to start(), which starts
 * MediaRecorderService in the foreground, builds the projection and a virtual display that feeds
 * the recorder's surface, and starts recording. stop() finishes the file, tears these down and
 * returns its path.
 */
package com.drareza.vuonboardingsdk.document.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;

import com.drareza.vuonboardingsdk.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings("deprecation")
public class MediaRecordComponent {

    /**
     * Lets the host activity recognise the screen-capture consent result in onActivityResult
     * before calling start.
     */
    public static final int MEDIA_PROJECTION_REQUEST_CODE = 2503;
    /**
     * Level 3 has no case of its own in getEncodingBitRate, so the default gives 1048576 bits per
     * second.
     */
    public static Integer videoQualityLevelDefault = 3;
    private Boolean isRecordActive = false;
    public static String videoPath = "videoPath";
    /**
     * Holds the full output path built in initScreenRecorder; stop() returns it.
     */
    private String fileScreenRecord = "";

    private final Activity activity;

    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    private MediaRecorder screenRecorder;
    private MediaProjectionManager mediaProjectionManager;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    /**
     * Built by initializeScreenRecorder; createVirtualDisplay and initScreenRecorder read it, so
     * prepare must run before start.
     */
    private RecordingInfo recordingInfo;

    public MediaRecordComponent(Activity activity){
        this.activity = activity;

    }

    /**
     * Picks the video size: the display size when the camera profile can hold it, otherwise the
     * profile's short side kept and the other side stretched to the display aspect ratio. Example:
     * portrait 1080x2340 display with a 1280x720 profile gives frame 720x1280, too small, so the
     * height becomes 2340*720/1080 = 1560 and the result is 720x1560.
     */
    private RecordingInfo calculateRecordingInfo(int displayWidth, int displayHeight, int displayDensity, boolean isLandscapeDevice, int cameraWidth, int cameraHeight, int cameraFrameRate, int scalePercentage) {
        // Scale the display size before any maximum size calculations
        displayWidth = displayWidth * scalePercentage / 100;
        displayHeight = displayHeight * scalePercentage / 100;
        // -1 is what initializeScreenRecorder passes when CamcorderProfile.get returned null.
        if (cameraWidth == -1 && cameraHeight == -1) {
            // No camera profile. Fall back to the display size.
            return new RecordingInfo(displayWidth, displayHeight, cameraFrameRate, displayDensity);
        }
        // The camera's long side is matched to the display's long side: width in landscape, height
        // in portrait.
        int frameWidth = isLandscapeDevice ? cameraWidth : cameraHeight;
        int frameHeight = isLandscapeDevice ? cameraHeight : cameraWidth;
        if (frameWidth >= displayWidth && frameHeight >= displayHeight) {
            // Frame can hold the entire display. Use exact values.
            return new RecordingInfo(displayWidth, displayHeight, cameraFrameRate, displayDensity);
        }

        // Calculate new width or height to preserve aspect ratio.
        if (isLandscapeDevice) {
            frameWidth = displayWidth * frameHeight / displayHeight;
        } else {
            frameHeight = displayHeight * frameWidth / displayWidth;
        }
        return new RecordingInfo(frameWidth, frameHeight, cameraFrameRate, displayDensity);
    }

    private VirtualDisplay createVirtualDisplay() {
        // AUTO_MIRROR mirrors the default display into the recorder's input surface at the
        // computed size and density.
        return mediaProjection.createVirtualDisplay("Activity", recordingInfo.width, recordingInfo.height, recordingInfo.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, screenRecorder.getSurface(), null , null);
    }

    private void destroyMediaProjection() {
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }

        // Stops the foreground service that start() launched.
        activity.stopService(new Intent(activity, MediaRecorderService.class));
    }

    private Integer getEncodingBitRate(Integer typeVideo) {
        // Values are bits per second for setVideoEncodingBitRate; 1 is 400 x 1024, 4 is 1.25 MiB
        // and 5 is 1.5 MiB, and 3 and any unknown level fall to 1 MiB.
        switch (typeVideo){
            case 1:
                return 409600;
            case 2:
                return 768000;
            case 4:
                return 1310720;
            case 5:
                return 1572864;
            default:
                return 1 * 1024 * 1024;
        }
    }

    private String getNameByActivityName(String className) {
        // Matches the simple class name of the host activity, so the file name tags which capture
        // screen was recorded.
        switch (className) {
            case "DocumentFrontActivity":
            case "CaptureFrontActivity":
                return "CaptureFront";
            case "DocumentBackActivity":
            case "CaptureBackActivity":
                return "CaptureBack";
            case "DocumentBarcodeActivity":
                return "CaptureQR";
            case "SelfieActivity":
                return "CaptureSelfie";
            default:
                return "NO_ACTIVITY";
        }
    }

    /**
     * MediaRecorder requires this order: source, then output format, then encoder, then size,
     * rate, file and bit rate, then prepare. Reordering throws IllegalStateException. An
     * IOException is printed, and the recorder is released and cleared.
     */
    private void initScreenRecorder(Activity activity, Integer typeVideo) {
        try {
            // Also builds recordingInfo and mediaProjectionManager, which later steps and start()
            // depend on.
            initializeScreenRecorder();

            screenRecorder.setVideoSource(android.media.MediaRecorder.VideoSource.SURFACE);
            screenRecorder.setOutputFormat(android.media.MediaRecorder.OutputFormat.THREE_GPP);
            screenRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

            screenRecorder.setVideoSize(recordingInfo.width, recordingInfo.height);
            screenRecorder.setVideoFrameRate(recordingInfo.frameRate);
            String fileDir = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
            // Example name: /Onboarding_CaptureSelfie_05-03-2024-14_30_00.mp4 for SelfieActivity;
            // resolution in seconds means two recordings started in the same second on the same
            // screen share a path.
            String fileName = "/Onboarding_" + getNameByActivityName(activity.getClass().getSimpleName()) + "_" + new SimpleDateFormat("dd-MM-yyyy-HH_mm_ss").format(new Date()) + ".mp4";
            fileScreenRecord = fileDir +  fileName;
            screenRecorder.setOutputFile(fileScreenRecord);
            screenRecorder.setVideoEncodingBitRate(getEncodingBitRate(typeVideo));

            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            int orientation = ORIENTATIONS.get(rotation + 90);
            screenRecorder.setOrientationHint(orientation);

            // Only the IOException from prepare is caught; an IllegalStateException from an
            // earlier call would reach the caller.
            screenRecorder.prepare();

        } catch (IOException e) {
            e.printStackTrace();
            screenRecorder.release();
            screenRecorder = null;
        }
    }

    private void initializeScreenRecorder() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int displayWidth = metrics.widthPixels;
        int displayHeight = metrics.heightPixels;
        int displayDensity = metrics.densityDpi;
        boolean isLandscapeDevice = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // QUALITY_HIGH refers to the back camera's best profile; a null result is handled just
        // below with -1 sizes and 30 fps.
        CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        recordingInfo = calculateRecordingInfo(
                displayWidth,
                displayHeight,
                displayDensity,
                isLandscapeDevice,
                camcorderProfile == null ? -1 : camcorderProfile.videoFrameWidth,
                camcorderProfile == null ? -1 : camcorderProfile.videoFrameHeight,
                camcorderProfile == null ? 30 : camcorderProfile.videoFrameRate,
                100
        );

        screenRecorder = new MediaRecorder();
        mediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    private void recordScreen(Activity activity) {
        if (mediaProjection == null) {
            // The result comes back to the activity's onActivityResult with
            // MEDIA_PROJECTION_REQUEST_CODE; the activity must pass it to start().
            activity.startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), MEDIA_PROJECTION_REQUEST_CODE);
            return;
        }
        isRecordActive = true;
    }

    private void stopRecordScreen() {
        // Nothing was recorded if start never created the virtual display, so there is nothing to
        // release.
        if(virtualDisplay == null){
            return;
        }
        virtualDisplay.release();
        destroyMediaProjection();
    }

    static final class RecordingInfo {
        final int width;
        final int height;
        final int frameRate;
        final int densityDpi;
        RecordingInfo(int width, int height, int frameRate, int densityDpi) {
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
            this.densityDpi = densityDpi;
        }
    }

    /**
     * An intent extra "recordingNotAvailableMessage" overrides the Spanish default text.
     */
    protected String getRecordingNotAvailableMessage(Activity activity){
        String msg = activity.getIntent().getStringExtra("recordingNotAvailableMessage");
        if(msg == null){
            msg = "La grabación no esta disponible en este sistema operativo";
        }

        return msg;
    }

    public void prepare(Activity activity, Integer typeVideo){
        initScreenRecorder(activity, typeVideo);
        // A failed prepare leaves screenRecorder null, so no consent is requested.
        if (screenRecorder != null) {
            recordScreen(activity);
        }
    }

    public void requestPermission(Activity activity) {
        requestPermission(activity, getRecordingNotAvailableMessage(activity));
    }

    /**
     * Call only after prepare, with the result from the consent request; it needs screenRecorder
     * and mediaProjectionManager.
     */
    public void start(Integer resultCode, Intent data) {
        //record screen
        activity.startService(new Intent(activity, MediaRecorderService.class));

        // Handler() uses the calling thread's Looper, so start must run on a thread that has one,
        // such as the main thread. The 200 ms wait gives the foreground service time to start
        // before the projection is requested.
        new Handler().postDelayed(() -> {
            mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
            virtualDisplay = createVirtualDisplay();
            isRecordActive = true;
            screenRecorder.start();
        }, 200);
    }

    public String stop() {
        // Without an active recording this only returns the current path; the recorder is neither
        // stopped nor released.
        if (isRecordActive) {
            isRecordActive = false;
            screenRecorder.stop();
            // The recorder is stopped and reset before the projection is torn down, so the file is
            // finalized while the virtual display still exists.
            screenRecorder.reset();
            stopRecordScreen();
            mediaProjection = null;
            screenRecorder.release();
        }

        return fileScreenRecord;
    }

    public void requestPermission(Activity activity, String msg){
        // Above Android 9 (P) no storage permission is requested; the message is shown as a toast
        // instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Toast.makeText(new ContextThemeWrapper(activity, R.style.DialogCustom), msg, Toast.LENGTH_LONG).show();
        } else {
            String[] PERMISSIONS = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            int REQUEST_EXTERNAL_STORAGE = 3;
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
