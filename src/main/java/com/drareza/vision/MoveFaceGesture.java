package com.drareza.vision;

import com.drareza.vuonboardingsdk.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Turning the head slowly towards one shoulder ("SM"). Each frame's head angle (Euler Y, positive
 * to the right) is followed: the gesture is valid once the head reaches minimumAngle degrees in
 * the asked direction, and invalid if two frames ever jump more than maxAngleIncrement degrees
 * apart (a photo swapped or moved in front of the camera) or the time runs out.
 */
public class MoveFaceGesture extends Gesture {

    /** Seconds the customer has to turn. */
    static final int MAX_SECONDS = 8;

    private final FaceDirection direction;
    private final int minimumAngle;
    private final int maxAngleIncrement;
    private final Set<Integer> angles = new HashSet<>();
    private Float lastAngle;
    private int maxAngleReached;
    private int maxAngleJump;

    public MoveFaceGesture(String text, FaceDirection direction, int minimumAngle, int maxAngleIncrement, String helpText) {
        super(text, "SM", direction == FaceDirection.Left ? R.drawable.gesture_move_face_left : R.drawable.gesture_move_face_right,
                0, MAX_SECONDS, 50, helpText);
        this.direction = direction;
        this.minimumAngle = minimumAngle;
        this.maxAngleIncrement = maxAngleIncrement;
    }

    @Override
    public boolean updateState(FaceData face, EyeBaseline baseline) {
        boolean result = super.updateState(face, baseline);
        if (result) {
            float angle = face.getEulerY() - (baseline == null ? 0 : baseline.getEulerY());
            if (lastAngle != null) {
                maxAngleJump = Math.max(maxAngleJump, Math.round(Math.abs(angle - lastAngle)));
            }
            lastAngle = angle;
            int towards = Math.round(direction == FaceDirection.Right ? angle : -angle);
            if (towards > 0) {
                angles.add(towards);
                maxAngleReached = Math.max(maxAngleReached, towards);
                validFrames++;
            } else {
                invalidFrames++;
                result = false;
            }
        }
        return result;
    }

    @Override
    public ValidationResult getResult() {
        if (!isStarted()) {
            return ValidationResult.Processing;
        }
        if (maxAngleJump > maxAngleIncrement) {
            return ValidationResult.Invalid;
        }
        if (maxAngleReached >= minimumAngle) {
            return ValidationResult.Valid;
        }
        return getProgress() >= maxSeconds ? ValidationResult.Invalid : ValidationResult.Processing;
    }

    @Override
    public ValidationResult evaluate() {
        return maxAngleJump <= maxAngleIncrement && maxAngleReached >= minimumAngle ? ValidationResult.Valid : ValidationResult.Invalid;
    }

    @Override
    public String getReason() {
        if (maxAngleJump > maxAngleIncrement) {
            return "Salto de angulo " + maxAngleJump + " mayor a " + maxAngleIncrement;
        }
        return maxAngleReached >= minimumAngle ? "n/a" : "Angulo " + maxAngleReached + " menor a " + minimumAngle;
    }

    public FaceDirection getDirection() {
        return direction;
    }

    public int getUniqueAngles() {
        return angles.size();
    }

    public int getMaxAngleReached() {
        return maxAngleReached;
    }

    public int getMaxAngleJump() {
        return maxAngleJump;
    }
}
