/*
 * A smile gesture whose per-frame check adds a smile test on top of the base Gesture checks,
 * counting each tested frame as valid or invalid.
 */
package com.drareza.vision;

import android.util.Log;

import com.drareza.vuonboardingsdk.R;

public class SmileGesture extends Gesture implements Gesture2 {

    public SmileGesture(String gestureName, int min, int max, int doneProbability, String helpText) {
        super(gestureName, "SS", R.drawable.gesture_smile, min, max, doneProbability, helpText);
        progressLimit = R.raw.instruction_smile;
    }

    @Override
    public boolean updateState(FaceData face, EyeBaseline baseline) {
        // Only frames the base class accepts are tested; a frame without a smile is counted as
        // invalid and reported as false.
        boolean result = super.updateState(face, baseline);
        if (result) {
            boolean end = !GestureEvaluator.isSmiling(face, baseline);

            if (end) {
                Log.d("STEP 1", "Smile: " + face.getSmilingProbability() + " Left: " + face.getLeftEyeOpenProbability() + " Right: " + face.getRightEyeOpenProbability());
                invalidFrames++;
                result = false;
            } else {
                validFrames++;
            }
        }
        return result;
    }
}
