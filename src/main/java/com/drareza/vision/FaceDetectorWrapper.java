/*
 * Runs ML Kit face detection on a Bitmap synchronously and returns the first face as FaceData. The
 * constructor selects accurate mode with landmarks and classification, or fast mode with neither;
 * in fast mode FaceData's probabilities stay at 0. Each wrapper owns one detector, which is reused
 * until close.
 */
package com.drareza.vision;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class FaceDetectorWrapper {
    FaceDetector detector;

    public FaceDetectorWrapper(boolean accurateMode) {
        FaceDetectorOptions options;
        if (accurateMode) {
            options = new FaceDetectorOptions.Builder()
                    .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                    .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                    .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                    .build();
        } else {
            options = new FaceDetectorOptions.Builder()
                    .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                    .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                    .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
                    .build();
        }

        // The options are fixed here, so a different mode needs a new wrapper.
        detector = FaceDetection.getClient(options);
    }

    /**
     * Blocks the caller through Tasks.await, which throws on the main thread, so call it from a
     * worker thread. Rotation 0 means the bitmap must already be upright. Returns null when
     * detection fails or finds no face, and only the first face in ML Kit's list is returned.
     */
    public FaceData detectFace(Bitmap bitmap) {
        InputImage input = InputImage.fromBitmap(bitmap, 0);
        List<Face> faces;
        try {
            faces = Tasks.await(detector.process(input));
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }

        if (faces != null && faces.size() > 0)
            return new FaceData(faces.get(0));

        return null;
    }

    /**
     * Releases the detector's resources. The wrapper must not be used afterwards.
     */
    public void close() {
        detector.close();
    }
}
