package com.drareza.vision;

import com.drareza.vuonboardingsdk.R;

/** The neutral face the test starts from ("SN"): eyes open, no smile, head straight. */
public class NeutralGesture extends Gesture {

    public NeutralGesture(String text, int min, int max, String helpText) {
        super(text, "SN", R.drawable.gesture_neutral, min, max, 50, helpText);
    }

    @Override
    public boolean updateState(FaceData face, EyeBaseline baseline) {
        boolean result = super.updateState(face, baseline);
        if (result) {
            result = GestureEvaluator.isNeutralFace(face, baseline);
            if (result) {
                validFrames++;
            } else {
                invalidFrames++;
            }
        }
        return result;
    }
}
