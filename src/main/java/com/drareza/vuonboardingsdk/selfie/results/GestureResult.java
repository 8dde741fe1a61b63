/*
 * Serializable snapshot of one Gesture, copied when the object is built. It stores the frame
 * counts, the threshold and the verdict of evaluate, and works out a percentage score from the
 * counts. All fields are final and are read only through getters.
 */
package com.drareza.vuonboardingsdk.selfie.results;

import com.drareza.vision.Gesture;
import com.drareza.vision.ValidationResult;

import java.io.Serializable;

public class GestureResult implements Serializable {

    private final String gestureCode;
    private final String gestureName;
    private final int invalidFrames;
    private final int minimumScore;
    private final int score;
    private final int validFrames;
    private final boolean approved;

    public GestureResult(Gesture gesture){

        this.gestureCode = gesture.getInstruction();
        this.gestureName = gesture.getGestureName();
        this.validFrames = gesture.getValidFrames();
        this.invalidFrames = gesture.getInvalidFrames();
        // The minimum score is whatever the gesture reports as its threshold. This class never
        // compares it against score.
        this.minimumScore = gesture.getThreshold();
        // Valid frames as a rounded percentage of all frames. For example, 7 valid and 2 invalid
        // gives 77.78, which rounds to 78. With zero frames in total the division gives NaN, and
        // Math.round turns that into 0.
        this.score = (int)Math.round((double)validFrames / (validFrames + invalidFrames) * 100);
        // The approval comes only from the gesture's own evaluate result, not from the score
        // computed above.
        this.approved = gesture.evaluate() == ValidationResult.Valid;

    }

    public String getGestureCode() {
        return gestureCode;
    }

    public String getGestureName() {
        return gestureName;
    }

    public int getInvalidFrames() {
        return invalidFrames;
    }

    public int getMinimumScore() {
        return minimumScore;
    }

    public int getScore() {
        return score;
    }

    public int getValidFrames() {
        return validFrames;
    }

    public boolean isApproved() {
        return approved;
    }
}
