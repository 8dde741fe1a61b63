package com.drareza.vision;

import android.graphics.Bitmap;

/**
 * A gesture the selfie test asks for, as the capture screen drives it: started when its
 * instruction is shown, fed every face frame (matches/updateState count the frames that show
 * it), asked for its result, and keeping the image captured while it was performed.
 */
public interface Gesture2 extends BaseGesture {
    boolean isStarted();

    void start();

    int getIconResource();

    int getAudioResource();

    boolean isIconDelayed();

    String getCaptureText();

    String getHelpText();

    boolean updateState(FaceData face, EyeBaseline baseline);

    boolean matches(FaceData face, EyeBaseline baseline);

    boolean capture(Bitmap bitmap, FaceData face);

    Bitmap getImage();

    String getEncodedImage(int size);

    int getProgress();

    int getMaxProgress();

    ValidationResult getResult();

    ValidationResult evaluate();

    String getDetail();
}
