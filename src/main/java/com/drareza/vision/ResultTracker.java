/*
 * configure stores the frame size and sensor orientation. updateResults swaps in a frame's boxes.
 * drawBoxes and drawLabels map each box onto the canvas through a matrix rebuilt on each call.
 * Every public method is synchronized on the instance, so an update from the detector thread and a
 * draw never interleave. configure should run before drawing, since the matrix divides by the
 * frame size.
 */
package com.drareza.vision;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the document detector's latest boxes, in camera-frame pixels, and draws them with their
 * labels on the overlay over the preview: the frame is turned by the sensor's orientation and
 * scaled to fit the canvas. Results of a frame older than the last one shown are passed over.
 */
public class ResultTracker {
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OutlinedTextPainter labelPainter;
    private final List<DocumentDetector.DetectionResult> results = new ArrayList<>();
    private int frameWidth;
    private int frameHeight;
    private int sensorOrientation;
    /**
     * Starts at -1 so the first result, even for frame 0, is accepted.
     */
    private long lastFrame = -1;

    public ResultTracker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        boxPaint.setColor(Color.GREEN);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4 * density);
        labelPainter = new OutlinedTextPainter(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()));
    }

    public synchronized void configure(int frameWidth, int frameHeight, int sensorOrientation) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.sensorOrientation = sensorOrientation;
    }

    public synchronized void updateResults(List<DocumentDetector.DetectionResult> results, long frameNumber) {
        // An equal frame number is accepted and replaces the list; only strictly older frames are
        // dropped.
        if (frameNumber < lastFrame) return;
        lastFrame = frameNumber;
        // The boxes are copied into this list, so later changes to the caller's list do not alter
        // what is drawn.
        this.results.clear();
        this.results.addAll(results);
    }

    public synchronized void drawBoxes(Canvas canvas) {
        Matrix frameToCanvas = frameToCanvas(canvas);
        for (DocumentDetector.DetectionResult result : results) {
            canvas.drawRect(onCanvas(result, frameToCanvas), boxPaint);
        }
    }

    public synchronized void drawLabels(Canvas canvas) {
        Matrix frameToCanvas = frameToCanvas(canvas);
        for (DocumentDetector.DetectionResult result : results) {
            RectF box = onCanvas(result, frameToCanvas);
            // The label's baseline sits on the box's top edge, so the text appears just above the
            // box.
            labelPainter.drawText(canvas, box.left, box.top,
                    result.getTitle() + " " + Math.round(result.getConfidence() * 100) + "%");
        }
    }

    private static RectF onCanvas(DocumentDetector.DetectionResult result, Matrix frameToCanvas) {
        RectF box = new RectF(result.getLocation());
        frameToCanvas.mapRect(box);
        return box;
    }

    private Matrix frameToCanvas(Canvas canvas) {
        // Math.abs also covers negative orientations; 90 and 270 swap width and height.
        boolean quarterTurn = Math.abs(sensorOrientation) % 180 == 90;
        int turnedWidth = quarterTurn ? frameHeight : frameWidth;
        int turnedHeight = quarterTurn ? frameWidth : frameHeight;
        // Example: a 640×480 frame at orientation 90 turns to 480×640; on a 1080×1920 canvas,
        // scale = min(2.25, 3.0) = 2.25, giving 1080×1440.
        float scale = Math.min(canvas.getWidth() / (float) turnedWidth, canvas.getHeight() / (float) turnedHeight);
        return BitmapUtils.getTransformationMatrix(frameWidth, frameHeight,
                Math.round(turnedWidth * scale), Math.round(turnedHeight * scale), sensorOrientation, false);
    }
}
