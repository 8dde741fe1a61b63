/*
 * A plain holder for the capture options. Each field starts at the default written here and is
 * read back unchanged through its getter, with no checks and no derived values.
 */
package com.drareza.vuonboardingsdk.flexibleIDCapture.parameters;

/** Options of the flexible ID capture (VUOnboardingSDK.captureFlexibleID passes each one as an extra). */
public class FlexIDParameters {
    /**
     * Starts true, as faceMandatory does; every other boolean option here starts false.
     */
    private boolean showTutorial = true;
    private boolean disableResultsScreen;
    private boolean faceMandatory = true;
    private boolean preventFrontFaceDetection;
    private boolean preventBackFaceDetection;
    private boolean debugMode;
    /**
     * Starts at 0.5. No range check is made, so any float is kept as given.
     */
    private float detectionMinimumScore = 0.5f;
    /**
     * Starts null, as primaryColor does, until a value is stored.
     */
    private String documentType;
    /**
     * The front and back autocapture timeouts both start at 10000.
     */
    private int frontAutocaptureTimeOut = 10000;
    private boolean frontBarcodeScanner;
    /**
     * Starts as an empty array rather than null, so a caller can loop over it without a null
     * check. The getter hands back this same array, so changing the returned array changes the
     * option.
     */
    private int[] frontBarcodeFormats = new int[0];
    private int backAutocaptureTimeOut = 10000;
    private boolean backBarcodeScanner;
    private int[] backBarcodeFormats = new int[0];
    /**
     * Starts at 200 and is returned exactly as stored.
     */
    private int blurThreshold = 200;
    private boolean preventCaptureWhenBlurDetected;
    private String primaryColor;

    public boolean isShowTutorial() { return showTutorial; }
    public boolean isDisableResultsScreen() { return disableResultsScreen; }
    public boolean isFaceMandatory() { return faceMandatory; }
    public boolean isPreventFrontFaceDetection() { return preventFrontFaceDetection; }
    public boolean isPreventBackFaceDetection() { return preventBackFaceDetection; }
    public boolean isDebugMode() { return debugMode; }
    public float getDetectionMinimumScore() { return detectionMinimumScore; }
    public String getDocumentType() { return documentType; }
    public int getFrontAutocaptureTimeOut() { return frontAutocaptureTimeOut; }
    public boolean getFrontBarcodeScanner() { return frontBarcodeScanner; }
    public int[] getFrontBarcodeFormats() { return frontBarcodeFormats; }
    public int getBackAutocaptureTimeOut() { return backAutocaptureTimeOut; }
    public boolean getBackBarcodeScanner() { return backBarcodeScanner; }
    public int[] getBackBarcodeFormats() { return backBarcodeFormats; }
    public int getBlurThreshold() { return blurThreshold; }
    public boolean isPreventCaptureWhenBlurDetected() { return preventCaptureWhenBlurDetected; }
    public String getPrimaryColor() { return primaryColor; }
}
