package com.drareza.vision;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.RectF;

import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.vision.detector.Detection;
import org.tensorflow.lite.task.vision.detector.ObjectDetector;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The document detector on a TensorFlow Lite model from the app's assets: each bitmap goes to
 * TensorFlow Lite's ObjectDetector (task-vision), which reads the model's own input size and type,
 * and each box is named by its category's label, or, where the model carries none, by the line of
 * the label file at the category's index.
 */
public class TfLiteObjectDetector implements DocumentDetector {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final ObjectDetector objectDetector;
    private final List<String> labels;

    private TfLiteObjectDetector(ObjectDetector objectDetector, List<String> labels) {
        this.objectDetector = objectDetector;
        this.labels = labels;
    }

    /**
     * inputSize and isQuantized are what the model was made for; the task API reads both from the
     * model. A model that can't be read or that TensorFlow Lite refuses gives an IOException.
     */
    public static TfLiteObjectDetector create(AssetManager assets, String modelFilename, String labelFilename,
                                              int inputSize, boolean isQuantized) throws IOException {
        List<String> labels = readLabels(assets, labelFilename);
        ByteBuffer model = readModel(assets, modelFilename);
        try {
            ObjectDetector.ObjectDetectorOptions options = ObjectDetector.ObjectDetectorOptions.builder().build();
            return new TfLiteObjectDetector(ObjectDetector.createFromBufferAndOptions(model, options), labels);
        } catch (IllegalArgumentException | IllegalStateException e) {
            throw new IOException("TensorFlow Lite could not load " + modelFilename, e);
        }
    }

    @Override
    public List<DetectionResult> detect(Bitmap bitmap) {
        List<DetectionResult> results = new ArrayList<>();
        for (Detection detection : objectDetector.detect(TensorImage.fromBitmap(bitmap))) {
            if (detection.getCategories().isEmpty()) continue;
            Category category = detection.getCategories().get(0);
            results.add(new DetectionResult(titleOf(category), category.getScore(), new RectF(detection.getBoundingBox())));
        }
        return results;
    }

    private String titleOf(Category category) {
        if (category.getLabel() != null && !category.getLabel().isEmpty()) return category.getLabel();
        int index = category.getIndex();
        return index >= 0 && index < labels.size() ? labels.get(index) : String.valueOf(index);
    }

    private static List<String> readLabels(AssetManager assets, String labelFilename) throws IOException {
        String name = labelFilename.startsWith(ASSET_PREFIX) ? labelFilename.substring(ASSET_PREFIX.length()) : labelFilename;
        List<String> labels = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(name), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) labels.add(line.trim());
        }
        return labels;
    }

    /** The task API takes the model in a direct buffer. */
    private static ByteBuffer readModel(AssetManager assets, String modelFilename) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = assets.open(modelFilename)) {
            byte[] chunk = new byte[16384];
            for (int n; (n = in.read(chunk)) != -1; ) bytes.write(chunk, 0, n);
        }
        ByteBuffer model = ByteBuffer.allocateDirect(bytes.size()).order(ByteOrder.nativeOrder());
        model.put(bytes.toByteArray());
        model.rewind();
        return model;
    }
}
