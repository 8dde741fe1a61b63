// Stand-in for ML Kit's face detection (com.google.mlkit:face-detection is not served): the members the capture SDK calls.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

/**
 * The face detector. ML Kit's model runs only on Android devices; this stand-in has no model, so
 * every image completes with no face found (as ML Kit answers for an image without a face).
 */
public class FaceDetector {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        return Tasks.forResult(Collections.<Face>emptyList());
    }

    public void close() {
    }
}
