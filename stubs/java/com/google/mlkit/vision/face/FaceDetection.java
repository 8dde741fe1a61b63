// Stand-in for ML Kit's face detection (com.google.mlkit:face-detection is not served): the members the capture SDK calls.
package com.google.mlkit.vision.face;

/** Entry point that hands out face detectors. */
public class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
