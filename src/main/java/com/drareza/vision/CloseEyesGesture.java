/*
 * Counts a frame as valid only when both eyes read as closed against the customer's baseline.
 */
package com.drareza.vision;

import com.drareza.vuonboardingsdk.R;

/** Both eyes closed ("SO"). */
public class CloseEyesGesture extends Gesture {

    public CloseEyesGesture(String gestureName, int min, int max, int doneProbability, String helpText) {
        super(gestureName, "SO", R.drawable.gesture_close_eyes, min, max, doneProbability, helpText);
    }

    @Override
    public boolean updateState(FaceData face, EyeBaseline baseline) {
        // The base check returns false before start, and for a missing face it has already counted
        // an invalid frame. So each started frame that has a face is counted here exactly once.
        boolean result = super.updateState(face, baseline);
        if (result) {
            result = GestureEvaluator.areEyesClosed(face, baseline);
            if (result) {
                validFrames++;
            } else {
                invalidFrames++;
            }
        }
        return result;
    }
}
