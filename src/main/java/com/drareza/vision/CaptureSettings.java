/*
 * Holds the plain values a capture screen is configured with, as getter and setter pairs over
 * private fields, plus a protected country field that subclasses read directly. Several getters
 * are aliases that return the same field, and two setters write one field, so a value set under
 * one name is seen under every alias. The barcode rule is a hook: isBarcodeRequired defers to
 * hasSpecialIdFormat, and subclasses such as FrontDocumentSettings replace it with their own test
 * by country.
 */
package com.drareza.vision;

import com.drareza.vuonboardingsdk.Constants;

/**
 * What a document capture is set up for, read from the capture screen's intent extras: the country
 * whose document is scanned, texts, checks (blur, dark, glare), timeouts, preview and tutorial.
 * Some settings are read under several names (portrait mode is also fixed rotation; focus on touch
 * is also auto/fixed focus; the face or barcode maximum wait is the detection timeout).
 */
public class CaptureSettings {

    /**
     * Protected so subclasses can compare it directly, as FrontDocumentSettings does against
     * ARGENTINA. It starts as DESCONOCIDO, so if the country is never set, such country checks
     * come out false.
     */
    protected Constants.Countries country = Constants.Countries.DESCONOCIDO;

    /**
     * No defaults are given beyond Java's own. Until a setter runs, every flag reads false, every
     * count and timeout reads 0 and every text reads null, so callers of the text getters must
     * handle null.
     */
    private boolean audioEnabled;
    private int barcodeCaptureTimeout;
    private int detectionTimeout;
    /**
     * Each of the blur, dark and glare checks has three separate values: an enabled flag, a
     * NotTakePhoto flag and a threshold. This class links none of them, so a threshold is kept
     * even while its check is disabled.
     */
    private boolean blurEnabled;
    private boolean blurNotTakePhoto;
    private int blurThreshold;
    private boolean buttonTutorialCloseEnabled;
    private int captureTimeout;
    private String color;
    private String confirmationText;
    private boolean darkEnabled;
    private boolean darkNotTakePhoto;
    private int darkThreshold;
    private String documentTutorialTitle;
    private int extraImagesAmount;
    private boolean focusOnTouch;
    private boolean forceHms;
    private boolean glareEnabled;
    private boolean glareNotTakePhoto;
    private int glareThreshold;
    private String instructions;
    private String noPreviewText;
    private boolean portraitMode;
    private String previewConfirmationText;
    private String previewConfirmationTitle;
    private String qrTutorialDescription;
    private String qrTutorialTitle;
    private boolean returnExtraImages;
    private boolean screenRecordingEnabled;
    private boolean showCustomBackground;
    private boolean showPreview;
    private boolean showTutorial;
    private String title;
    private String tutorialDescription;
    private String tutorialNextButtonText;
    private String tutorialTitle;
    private String yesPreviewText;
    private boolean delayedCameraStart;

    public boolean isAudioEnabled() { return audioEnabled; }
    public void setAudioEnabled(boolean audioEnabled) { this.audioEnabled = audioEnabled; }
    /**
     * barcodeCaptureTimeout is its own field, apart from the detection timeout that
     * setBarcodeDetectionMaximumWait writes, so setting one leaves the other unchanged.
     */
    public int getBarcodeCaptureTimeout() { return barcodeCaptureTimeout; }
    public void setBarcodeCaptureTimeout(int barcodeCaptureTimeout) { this.barcodeCaptureTimeout = barcodeCaptureTimeout; }
    public int getDetectionTimeout() { return detectionTimeout; }
    /**
     * Both maximum-wait setters write the same field, so the later call wins:
     * setFaceDetectionMaximumWait(10) and then setBarcodeDetectionMaximumWait(20) leaves
     * getDetectionTimeout() at 20.
     */
    public void setFaceDetectionMaximumWait(int detectionTimeout) { this.detectionTimeout = detectionTimeout; }
    public void setBarcodeDetectionMaximumWait(int detectionTimeout) { this.detectionTimeout = detectionTimeout; }
    public boolean isBlurEnabled() { return blurEnabled; }
    public void setBlurEnabled(boolean blurEnabled) { this.blurEnabled = blurEnabled; }
    public boolean isBlurNotTakePhoto() { return blurNotTakePhoto; }
    public void setBlurNotTakePhoto(boolean blurNotTakePhoto) { this.blurNotTakePhoto = blurNotTakePhoto; }
    public int getBlurThreshold() { return blurThreshold; }
    public void setBlurThreshold(int blurThreshold) { this.blurThreshold = blurThreshold; }
    public boolean isButtonTutorialCloseEnabled() { return buttonTutorialCloseEnabled; }
    public void setButtonTutorialCloseEnabled(boolean buttonTutorialCloseEnabled) { this.buttonTutorialCloseEnabled = buttonTutorialCloseEnabled; }
    public int getCaptureTimeout() { return captureTimeout; }
    public void setCaptureTimeout(int captureTimeout) { this.captureTimeout = captureTimeout; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public String getConfirmationText() { return confirmationText; }
    public void setConfirmationText(String confirmationText) { this.confirmationText = confirmationText; }
    public boolean isDarkEnabled() { return darkEnabled; }
    public void setDarkEnabled(boolean darkEnabled) { this.darkEnabled = darkEnabled; }
    public boolean isDarkNotTakePhoto() { return darkNotTakePhoto; }
    public void setDarkNotTakePhoto(boolean darkNotTakePhoto) { this.darkNotTakePhoto = darkNotTakePhoto; }
    public int getDarkThreshold() { return darkThreshold; }
    public void setDarkThreshold(int darkThreshold) { this.darkThreshold = darkThreshold; }
    public String getDocumentTutorialTitle() { return documentTutorialTitle; }
    public void setDocumentTutorialTitle(String documentTutorialTitle) { this.documentTutorialTitle = documentTutorialTitle; }
    public int getExtraImagesAmount() { return extraImagesAmount; }
    public void setExtraImagesAmount(int extraImagesAmount) { this.extraImagesAmount = extraImagesAmount; }
    /**
     * These three getters return the one focusOnTouch flag, so auto-focus mode and fixed focus
     * always read the same value. Giving them separate meanings would need separate fields.
     */
    public boolean isFocusOnTouch() { return focusOnTouch; }
    public boolean isAutoFocusMode() { return focusOnTouch; }
    public boolean isFixedFocus() { return focusOnTouch; }
    public void setFocusOnTouch(boolean focusOnTouch) { this.focusOnTouch = focusOnTouch; }
    public boolean isForceHms() { return forceHms; }
    public void setForceHms(boolean forceHms) { this.forceHms = forceHms; }
    public boolean isGlareEnabled() { return glareEnabled; }
    public void setGlareEnabled(boolean glareEnabled) { this.glareEnabled = glareEnabled; }
    public boolean isGlareNotTakePhoto() { return glareNotTakePhoto; }
    public void setGlareNotTakePhoto(boolean glareNotTakePhoto) { this.glareNotTakePhoto = glareNotTakePhoto; }
    public int getGlareThreshold() { return glareThreshold; }
    public void setGlareThreshold(int glareThreshold) { this.glareThreshold = glareThreshold; }
    public String getInstructions() { return instructions; }
    public void setInstructions(String instructions) { this.instructions = instructions; }
    public String getNoPreviewText() { return noPreviewText; }
    public void setNoPreviewText(String noPreviewText) { this.noPreviewText = noPreviewText; }
    /**
     * isPortraitMode, isPortrait and isFixedRotation all read portraitMode, so
     * setPortraitMode(true) also reports a fixed rotation.
     */
    public boolean isPortraitMode() { return portraitMode; }
    public boolean isPortrait() { return portraitMode; }
    public boolean isFixedRotation() { return portraitMode; }
    public void setPortraitMode(boolean portraitMode) { this.portraitMode = portraitMode; }
    public String getPreviewConfirmationText() { return previewConfirmationText; }
    public void setPreviewConfirmationText(String previewConfirmationText) { this.previewConfirmationText = previewConfirmationText; }
    public String getPreviewConfirmationTitle() { return previewConfirmationTitle; }
    public void setPreviewConfirmationTitle(String previewConfirmationTitle) { this.previewConfirmationTitle = previewConfirmationTitle; }
    public String getQrTutorialDescription() { return qrTutorialDescription; }
    public void setQrTutorialDescription(String qrTutorialDescription) { this.qrTutorialDescription = qrTutorialDescription; }
    public String getQrTutorialTitle() { return qrTutorialTitle; }
    public void setQrTutorialTitle(String qrTutorialTitle) { this.qrTutorialTitle = qrTutorialTitle; }
    public boolean isReturnExtraImages() { return returnExtraImages; }
    public void setReturnExtraImages(boolean returnExtraImages) { this.returnExtraImages = returnExtraImages; }
    public boolean isScreenRecordingEnabled() { return screenRecordingEnabled; }
    public void setScreenRecordingEnabled(boolean screenRecordingEnabled) { this.screenRecordingEnabled = screenRecordingEnabled; }
    public boolean isShowCustomBackground() { return showCustomBackground; }
    public void setShowCustomBackground(boolean showCustomBackground) { this.showCustomBackground = showCustomBackground; }
    /**
     * isShowPreview and isPreviewEnabled are two names for the same flag.
     */
    public boolean isShowPreview() { return showPreview; }
    public boolean isPreviewEnabled() { return showPreview; }
    public void setShowPreview(boolean showPreview) { this.showPreview = showPreview; }
    public boolean isShowTutorial() { return showTutorial; }
    public void setShowTutorial(boolean showTutorial) { this.showTutorial = showTutorial; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    /**
     * Both getters share the tutorial description, while the document tutorial's title has its own
     * field. A document tutorial can therefore show its own title with the general description.
     */
    public String getTutorialDescription() { return tutorialDescription; }
    public String getDocumentTutorialDescription() { return tutorialDescription; }
    public void setTutorialDescription(String tutorialDescription) { this.tutorialDescription = tutorialDescription; }
    public String getTutorialNextButtonText() { return tutorialNextButtonText; }
    public void setTutorialNextButtonText(String tutorialNextButtonText) { this.tutorialNextButtonText = tutorialNextButtonText; }
    public String getTutorialTitle() { return tutorialTitle; }
    public void setTutorialTitle(String tutorialTitle) { this.tutorialTitle = tutorialTitle; }
    public String getYesPreviewText() { return yesPreviewText; }
    public void setYesPreviewText(String yesPreviewText) { this.yesPreviewText = yesPreviewText; }
    /**
     * Both names read the same delayedCameraStart flag.
     */
    public boolean isDelayedCameraStart() { return delayedCameraStart; }
    public boolean isCameraStartDeferred() { return delayedCameraStart; }

    public Constants.Countries getCountry() { return country; }
    public void setCountry(Constants.Countries country) { this.country = country; }

    /**
     * getScanCountry and setScanCountry are a second pair of names over the same country field as
     * getCountry and setCountry, so either setter changes what all four accessors see.
     */
    public Constants.Countries getScanCountry() {
        return country;
    }

    /**
     * A null passed here is stored as given, and country checks such as the one in
     * FrontDocumentSettings then come out false.
     */
    public void setScanCountry(Constants.Countries country) {
        this.country = country;
    }

    /** Whether the capture must read the document's code; on the back, the documents with a special id format. */
    public boolean isBarcodeRequired() {
        // The answer follows hasSpecialIdFormat, which is false in this class, so these base
        // settings alone never require a barcode. FrontDocumentSettings replaces this method with
        // its own country test.
        return hasSpecialIdFormat();
    }

    /** Whether the country's document needs its own reading rules; CountryIdRule says which. */
    public boolean hasSpecialIdFormat() {
        // A subclass that overrides this to return true also makes isBarcodeRequired true, unless
        // it overrides that method as well.
        return false;
    }
}
