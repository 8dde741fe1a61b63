package com.drareza.vision;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * A timed gesture: once started it counts the frames that show it (validFrames) and those that
 * don't (invalidFrames). It is valid as soon as at least minSeconds have passed and the share of
 * valid frames reaches the threshold (doneProbability, a percentage); it is invalid if that has
 * not happened after maxSeconds. Subclasses tell a valid frame in updateState.
 */
public class Gesture implements Gesture2 {

    protected final String gestureName;
    protected final String instruction;
    protected final int iconResource;
    protected final int minSeconds;
    protected final int maxSeconds;
    protected final int threshold;
    protected final String helpText;
    /** The instruction audio played when the gesture is asked for (0: none). */
    protected int progressLimit;
    protected int validFrames;
    protected int invalidFrames;

    private long startTime = -1;
    private Bitmap image;

    public Gesture(String gestureName, String instruction, int iconResource, int minSeconds, int maxSeconds,
                   int doneProbability, String helpText) {
        this.gestureName = gestureName;
        this.instruction = instruction;
        this.iconResource = iconResource;
        this.minSeconds = minSeconds;
        this.maxSeconds = maxSeconds;
        this.threshold = doneProbability;
        this.helpText = helpText;
    }

    @Override
    public boolean isStarted() {
        return startTime >= 0;
    }

    @Override
    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    /** Whole seconds since start, up to maxSeconds. */
    @Override
    public int getProgress() {
        if (!isStarted()) {
            return 0;
        }
        return (int) Math.min(maxSeconds, (SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    @Override
    public int getMaxProgress() {
        return maxSeconds;
    }

    /**
     * Counts nothing before start or without a face (the latter as an invalid frame); otherwise
     * true, and the subclass checks the gesture itself.
     */
    @Override
    public boolean updateState(FaceData face, EyeBaseline baseline) {
        if (!isStarted()) {
            return false;
        }
        if (face == null) {
            invalidFrames++;
            return false;
        }
        return true;
    }

    @Override
    public boolean matches(FaceData face, EyeBaseline baseline) {
        return updateState(face, baseline);
    }

    /** Keeps the frame as the gesture's image. */
    @Override
    public boolean capture(Bitmap bitmap, FaceData face) {
        if (bitmap == null) {
            return false;
        }
        image = bitmap;
        return true;
    }

    @Override
    public Bitmap getImage() {
        return image;
    }

    /** The image as Base64 JPEG, scaled down so that its longer side is at most size pixels. */
    @Override
    public String getEncodedImage(int size) {
        if (image == null) {
            return null;
        }
        Bitmap scaled = image;
        int longer = Math.max(image.getWidth(), image.getHeight());
        if (size > 0 && longer > size) {
            scaled = Bitmap.createScaledBitmap(image, image.getWidth() * size / longer, image.getHeight() * size / longer, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Percentage of valid frames, 0 with none counted. */
    public int getScore() {
        int total = validFrames + invalidFrames;
        return total == 0 ? 0 : Math.round(validFrames * 100f / total);
    }

    @Override
    public ValidationResult getResult() {
        if (!isStarted() || getProgress() < minSeconds) {
            return ValidationResult.Processing;
        }
        if (evaluate() == ValidationResult.Valid) {
            return ValidationResult.Valid;
        }
        return getProgress() >= maxSeconds ? ValidationResult.Invalid : ValidationResult.Processing;
    }

    /** The verdict on the frames counted so far. */
    @Override
    public ValidationResult evaluate() {
        return validFrames > 0 && getScore() >= threshold ? ValidationResult.Valid : ValidationResult.Invalid;
    }

    @Override
    public String getReason() {
        if (evaluate() == ValidationResult.Valid) {
            return "n/a";
        }
        return validFrames + invalidFrames == 0 ? "Sin cuadros" : "Puntaje " + getScore() + " menor a " + threshold;
    }

    @Override
    public String getDetail() {
        return String.format("%s: %d correctos, %d incorrectos, puntaje %d (minimo %d)", gestureName, validFrames,
                invalidFrames, getScore(), threshold);
    }

    @Override
    public String getName() {
        return gestureName;
    }

    public String getGestureName() {
        return gestureName;
    }

    @Override
    public String getInstruction() {
        return instruction;
    }

    @Override
    public String getCaptureText() {
        return gestureName;
    }

    @Override
    public String getHelpText() {
        return helpText;
    }

    @Override
    public int getIconResource() {
        return iconResource;
    }

    @Override
    public int getAudioResource() {
        return progressLimit;
    }

    /** The icon waits for the instruction audio to end, when there is one. */
    @Override
    public boolean isIconDelayed() {
        return progressLimit != 0;
    }

    @Override
    public int getCorrectFrames() {
        return validFrames;
    }

    @Override
    public int getIncorrectFrames() {
        return invalidFrames;
    }

    public int getValidFrames() {
        return validFrames;
    }

    public int getInvalidFrames() {
        return invalidFrames;
    }

    public int getThreshold() {
        return threshold;
    }
}
