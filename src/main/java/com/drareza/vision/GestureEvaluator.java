package com.drareza.vision;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the face detector's values (eye-open and smiling probabilities, head angles) against the
 * customer's neutral baseline.
 */
public class GestureEvaluator {

    /** Frames averaged into the baseline. */
    static final int BASELINE_FRAMES = 5;
    /** Head angles (degrees) within which the face counts as looking at the camera. */
    static final float MAX_STRAIGHT_ANGLE = 12f;
    static final float CLOSED_EYE = 0.3f;
    static final float OPEN_EYE = 0.6f;
    static final float SMILE = 0.6f;

    private GestureEvaluator() {
    }

    /** A face was found and it looks straight at the camera. */
    public static boolean isFaceInFrame(FaceData face) {
        return face != null && face.getWidth() > 0 && face.getHeight() > 0
                && Math.abs(face.getEulerY()) <= MAX_STRAIGHT_ANGLE && Math.abs(face.getEulerZ()) <= MAX_STRAIGHT_ANGLE;
    }

    /**
     * The baseline once enough frames are collected (the last BASELINE_FRAMES, averaged), and only
     * if the face in them is neutral: eyes open and no smile. Null until then.
     */
    public static EyeBaseline computeBaseline(List<FaceData> frames) {
        if (frames == null || frames.size() < BASELINE_FRAMES) {
            return null;
        }
        float left = 0, right = 0, smile = 0, y = 0, z = 0;
        for (FaceData f : frames.subList(frames.size() - BASELINE_FRAMES, frames.size())) {
            left += f.getLeftEyeOpenProbability();
            right += f.getRightEyeOpenProbability();
            smile += f.getSmilingProbability();
            y += f.getEulerY();
            z += f.getEulerZ();
        }
        EyeBaseline baseline = new EyeBaseline(left / BASELINE_FRAMES, right / BASELINE_FRAMES, smile / BASELINE_FRAMES,
                y / BASELINE_FRAMES, z / BASELINE_FRAMES);
        if (baseline.getLeftEyeOpen() < OPEN_EYE || baseline.getRightEyeOpen() < OPEN_EYE || baseline.getSmiling() >= SMILE) {
            return null;
        }
        return baseline;
    }

    public static boolean isSmiling(FaceData face, EyeBaseline baseline) {
        float threshold = baseline == null ? SMILE : Math.max(SMILE, baseline.getSmiling() + 0.3f);
        return face.getSmilingProbability() >= threshold;
    }

    public static boolean areEyesClosed(FaceData face, EyeBaseline baseline) {
        return isClosed(face.getLeftEyeOpenProbability(), baseline == null ? 1f : baseline.getLeftEyeOpen())
                && isClosed(face.getRightEyeOpenProbability(), baseline == null ? 1f : baseline.getRightEyeOpen());
    }

    /** Exactly one eye closed while the other stays open. */
    public static boolean isWinking(FaceData face, EyeBaseline baseline) {
        boolean leftClosed = isClosed(face.getLeftEyeOpenProbability(), baseline == null ? 1f : baseline.getLeftEyeOpen());
        boolean rightClosed = isClosed(face.getRightEyeOpenProbability(), baseline == null ? 1f : baseline.getRightEyeOpen());
        return leftClosed != rightClosed
                && Math.max(face.getLeftEyeOpenProbability(), face.getRightEyeOpenProbability()) >= OPEN_EYE;
    }

    /** Eyes open, no smile and the head turned no more than the straight-face angle from the baseline. */
    public static boolean isNeutralFace(FaceData face, EyeBaseline baseline) {
        if (face == null || baseline == null) {
            return false;
        }
        return !isSmiling(face, baseline)
                && face.getLeftEyeOpenProbability() >= OPEN_EYE && face.getRightEyeOpenProbability() >= OPEN_EYE
                && Math.abs(face.getEulerY() - baseline.getEulerY()) <= MAX_STRAIGHT_ANGLE;
    }

    /** The help texts of the gestures that ended invalid, in their order. */
    public static String[] getInvalidGestureNames(List<Gesture2> gestures) {
        List<String> names = new ArrayList<>();
        for (Gesture2 g : gestures) {
            if (!"SN".equals(g.getInstruction()) && g.evaluate() == ValidationResult.Invalid) {
                names.add(g.getHelpText());
            }
        }
        return names.toArray(new String[0]);
    }

    private static boolean isClosed(float open, float baselineOpen) {
        return open <= CLOSED_EYE || open <= baselineOpen * 0.4f;
    }
}
