/*
 * Logs how many milliseconds pass between successive milestones of a detection flow, tagging every
 * entry with the simple class name of the activity passed to the constructor. The field lastTime
 * holds the moment of the previous logged milestone. Each log method measures the gap from it and
 * then resets it, so a printed figure is the time since the previous logged event and not since
 * construction. For example, with the constructor at 0 ms, a barcode at 1200 ms prints 1200 and a
 * face at 1500 ms prints 300. Six milestones log at most once per instance because of their
 * boolean flags, while camera init and error log on every call.
 */
package com.drareza.vision;

import android.app.Activity;
import android.util.Log;

import java.util.Date;

public class DetectionTimer {
    
    private String tag;
    private Date lastTime;

    /**
     * Package-private, so other classes in the same package can read or reset these flags; a
     * milestone whose flag is already true is skipped silently and does not move lastTime.
     */
    boolean frontProcessed = false, backProcessed = false, frontFinished = false, backFinished = false,
            barcodeDetected = false, faceDetected = false;

    /**
     * Starts the clock, so the first logged milestone reports the time since this object was
     * created.
     */
    public DetectionTimer(Activity parent) {
        tag = parent.getClass().getSimpleName();
        lastTime = new Date();
    }

    public void logBarcodeOk() {
        if(!barcodeDetected) {
            Date currentTime = new Date();
            Log.e(tag, "Barcode Detection OK (" + (currentTime.getTime() - lastTime.getTime()) + " ms)");
            barcodeDetected = true;
            lastTime = new Date();
        }
    }

    public void logFaceOk() {
        if(!faceDetected) {
            Date currentTime = new Date();
            Log.e(tag, "Face Detection OK (" + (currentTime.getTime() - lastTime.getTime()) + " ms)");
            faceDetected = true;
            lastTime = new Date();
        }
    }

    public void logBackFinished() {
        if(!backFinished) {
            Date currentTime = new Date();
            Log.e(tag, "Finished Back (" + (currentTime.getTime() - lastTime.getTime()) + " ms)");
            lastTime = new Date();
            backFinished = true;
            lastTime = new Date();
        }
    }

    public void logFrontFinished() {
        if(!frontFinished) {
            Date currentTime = new Date();
            Log.e(tag, "Finished Front (" + (currentTime.getTime() - lastTime.getTime()) + " ms)");
            lastTime = new Date();
            frontFinished = true;
            lastTime = new Date();
        }
    }

    /**
     * Has no once-only flag, so every call prints and restarts the interval.
     */
    public void logCameraInit() {
        Date currentTime = new Date();
        Log.e(tag, "Initializing Camera (" + (currentTime.getTime() - lastTime.getTime()) + " ms)");
        lastTime = new Date();
    }

    public void logBackProcessing() {
        if(!backProcessed) {
            Date currentTime = new Date();
            Log.e(tag, "Processing Back (" + (currentTime.getTime() - lastTime.getTime()) + " ms)");
            backProcessed = true;
            lastTime = new Date();
        }
    }

    public void logFrontProcessing() {
        if(!frontProcessed) {
            Date currentTime = new Date();
            Log.e(tag, "Processing Front (" + (currentTime.getTime() - lastTime.getTime()) + " ms)");
            frontProcessed = true;
            lastTime = new Date();
        }
    }

    /**
     * Like camera init, this logs on every call and resets the interval for the next milestone.
     */
    public void logError() {
        Date currentTime = new Date();
        Log.e(tag, "Show error (" + (currentTime.getTime() - lastTime.getTime()) + " ms)");
        lastTime = new Date();
    }
}
