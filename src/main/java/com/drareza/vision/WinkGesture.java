/*
 * Each frame first runs the base Gesture check; only when that passes is the face tested with
 * GestureEvaluator.isWinking, counting a valid or an invalid frame.
 */
package com.drareza.vision;

import com.drareza.vuonboardingsdk.R;

/** One eye closed, the other open ("SG"). */
public class WinkGesture extends Gesture {

    public WinkGesture(String gestureName, int min, int max, int doneProbability, String helpText) {
        super(gestureName, "SG", R.drawable.gesture_wink, min, max, doneProbability, helpText);
    }

    @Override
    public boolean updateState(FaceData face, EyeBaseline baseline) {
        // Frames the base check rejects count as neither valid nor invalid.
        boolean result = super.updateState(face, baseline);
        if (result) {
            result = GestureEvaluator.isWinking(face, baseline);
            if (result) {
                validFrames++;
            } else {
                invalidFrames++;
            }
        }
        return result;
    }
}
