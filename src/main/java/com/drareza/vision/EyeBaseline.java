package com.drareza.vision;

/**
 * The customer's neutral face, averaged over the first frames of the test: the gestures are judged
 * against it (eyes open, no smile, head straight).
 */
public class EyeBaseline {
    private final float leftEyeOpen;
    private final float rightEyeOpen;
    private final float smiling;
    private final float eulerY;
    private final float eulerZ;

    public EyeBaseline(float leftEyeOpen, float rightEyeOpen, float smiling, float eulerY, float eulerZ) {
        this.leftEyeOpen = leftEyeOpen;
        this.rightEyeOpen = rightEyeOpen;
        this.smiling = smiling;
        this.eulerY = eulerY;
        this.eulerZ = eulerZ;
    }

    public float getLeftEyeOpen() {
        return leftEyeOpen;
    }

    public float getRightEyeOpen() {
        return rightEyeOpen;
    }

    public float getSmiling() {
        return smiling;
    }

    public float getEulerY() {
        return eulerY;
    }

    public float getEulerZ() {
        return eulerZ;
    }
}
