// Stand-in for ML Kit's face detection (com.google.mlkit:face-detection is not served): the members the capture SDK calls.
package com.google.mlkit.vision.face;

/** Detector options; the stand-in detector keeps them but has no model to tune. */
public class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    final int performanceMode;
    final int landmarkMode;
    final int classificationMode;

    private FaceDetectorOptions(Builder b) {
        performanceMode = b.performanceMode;
        landmarkMode = b.landmarkMode;
        classificationMode = b.classificationMode;
    }

    public static class Builder {
        private int performanceMode = PERFORMANCE_MODE_FAST;
        private int landmarkMode = LANDMARK_MODE_NONE;
        private int classificationMode = CLASSIFICATION_MODE_NONE;

        public Builder setPerformanceMode(int mode) { performanceMode = mode; return this; }
        public Builder setLandmarkMode(int mode) { landmarkMode = mode; return this; }
        public Builder setClassificationMode(int mode) { classificationMode = mode; return this; }
        public FaceDetectorOptions build() { return new FaceDetectorOptions(this); }
    }
}
