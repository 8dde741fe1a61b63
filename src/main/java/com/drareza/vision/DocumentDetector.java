package com.drareza.vision;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.List;

/** A document detector: the boxes found in a bitmap, each with its label and confidence. */
public interface DocumentDetector {

    List<DetectionResult> detect(Bitmap bitmap);

    /** One box: its label, its confidence (0 to 1) and where it lies, in the detected bitmap's pixels until the caller maps it elsewhere. */
    class DetectionResult {
        private final String title;
        private final float confidence;
        private RectF location;

        public DetectionResult(String title, float confidence, RectF location) {
            this.title = title;
            this.confidence = confidence;
            this.location = location;
        }

        public String getTitle() { return title; }
        public float getConfidence() { return confidence; }
        public RectF getLocation() { return location; }
        public void setLocation(RectF location) { this.location = location; }
    }
}
