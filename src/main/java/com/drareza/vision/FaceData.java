/*
 * Holds one detected face's id, box corner, size, classification probabilities and head angles as
 * plain values. It can be built from either an ML Kit face or a Play Services vision face, so
 * later code reads a single type. Fields are set only in the constructors and are read through
 * getters.
 */
package com.drareza.vision;

import android.graphics.PointF;

import com.google.android.gms.vision.face.Face;

public class FaceData {
    private int faceId;
    private PointF position;
    private float width;
    private float height;
    private float smilingProbability;
    private float leftEyeOpenProbability;
    private float rightEyeOpenProbability;
    private float eulerY;
    private float eulerZ;

    /**
     * ML Kit returns null for the tracking id and the probabilities when tracking or
     * classification is off. These become 0, so a stored 0 may also mean the value was not
     * computed.
     */
    public FaceData(com.google.mlkit.vision.face.Face hmsFace) {
        faceId = hmsFace.getTrackingId() != null ? hmsFace.getTrackingId() : 0;
        // Position is the bounding box's top-left corner, and width and height are the box's size.
        position = new PointF(hmsFace.getBoundingBox().left, hmsFace.getBoundingBox().top);
        width = hmsFace.getBoundingBox().width();
        height = hmsFace.getBoundingBox().height();

        smilingProbability = hmsFace.getSmilingProbability() != null ? hmsFace.getSmilingProbability() : 0;
        leftEyeOpenProbability = hmsFace.getLeftEyeOpenProbability() != null ? hmsFace.getLeftEyeOpenProbability() : 0;
        rightEyeOpenProbability = hmsFace.getRightEyeOpenProbability() != null ? hmsFace.getRightEyeOpenProbability() : 0;
        eulerY = hmsFace.getHeadEulerAngleY();
        eulerZ = hmsFace.getHeadEulerAngleZ();
    }

    /**
     * Vision faces supply id, position, size, probabilities and angles directly, so this
     * constructor needs no null checks.
     */
    public FaceData(Face gmsFace) {
        faceId = gmsFace.getId();
        position = gmsFace.getPosition();
        width = gmsFace.getWidth();
        height = gmsFace.getHeight();
        smilingProbability = gmsFace.getIsSmilingProbability();
        leftEyeOpenProbability = gmsFace.getIsLeftEyeOpenProbability();
        rightEyeOpenProbability = gmsFace.getIsRightEyeOpenProbability();
        eulerY = gmsFace.getEulerY();
        eulerZ = gmsFace.getEulerZ();
    }

    public float getEulerY() {
        return eulerY;
    }

    public float getEulerZ() {
        return eulerZ;
    }

    public float getHeight() {
        return height;
    }

    public int getId() {
        return faceId;
    }

    public float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public PointF getPosition() {
        return position;
    }

    public float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    public float getSmilingProbability() {
        return smilingProbability;
    }

    public float getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return "VuFace{" +
                "id=" + faceId +
                ", position=" + position +
                ", width=" + width +
                ", height=" + height +
                ", smilingProbability=" + smilingProbability +
                ", leftEyeOpenProbability=" + leftEyeOpenProbability +
                ", rightEyeOpenProbability=" + rightEyeOpenProbability +
                ", eulerY=" + eulerY +
                ", eulerZ=" + eulerZ +
                '}';
    }
}
