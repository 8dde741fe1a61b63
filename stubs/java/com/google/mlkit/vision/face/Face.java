// Stand-in for ML Kit's face detection (com.google.mlkit:face-detection is not served): the members the capture SDK calls.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

/** One detected face, as ML Kit reports it. */
public class Face {
    private final Rect boundingBox;
    private final Integer trackingId;
    private final Float smilingProbability;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;

    public Face(Rect boundingBox, Integer trackingId, Float smilingProbability, Float leftEyeOpenProbability,
                Float rightEyeOpenProbability, float headEulerAngleY, float headEulerAngleZ) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
        this.smilingProbability = smilingProbability;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
    }

    public Rect getBoundingBox() { return boundingBox; }
    public Integer getTrackingId() { return trackingId; }
    public Float getSmilingProbability() { return smilingProbability; }
    public Float getLeftEyeOpenProbability() { return leftEyeOpenProbability; }
    public Float getRightEyeOpenProbability() { return rightEyeOpenProbability; }
    public float getHeadEulerAngleY() { return headEulerAngleY; }
    public float getHeadEulerAngleZ() { return headEulerAngleZ; }
}
