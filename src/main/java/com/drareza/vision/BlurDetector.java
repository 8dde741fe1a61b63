/*
 * Decides whether a bitmap is blurred by optionally cropping it to its central half, turning it
 * gray, smoothing it with a sigma-5 convolution, applying a horizontal Sobel kernel and measuring
 * how wide the resulting edges are. measureBlur returns the average edge width as a percentage of
 * the image width, and isBlurred compares that percentage with the static threshold.
 */
package com.drareza.vision;

import android.graphics.Bitmap;

import androidx.constraintlayout.solver.widgets.Rectangle;

public class BlurDetector {
    /**
     * Compared against measureBlur's percentage, so 0.8 means that edges averaging more than 0.8%
     * of the width count as blurred.
     */
    public static float threshold = 0.8f;

    public static boolean isBlurred(Bitmap bitmap, int brightnessThreshold, boolean cropBitmap) {
        if (cropBitmap)
            bitmap = cropToCenter(bitmap);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] inPixels = ImageConverter.toPixels(bitmap);

        GrayscaleFilter grayFilter = new GrayscaleFilter();
        inPixels = grayFilter.apply(inPixels, width, height);

        ConvolutionFilter beforeMeasureFiler = new ConvolutionFilter();
        beforeMeasureFiler.setSigma(5);
        inPixels = beforeMeasureFiler.apply(inPixels, width, height);

        float[] horizontalKernelSobel = new float[]{
                1f, 0, -1f,
                2f, 0, -2f,
                1f, 0, -1f
        };
        KernelFilter sobelFilter = new KernelFilter(horizontalKernelSobel);
        inPixels = sobelFilter.apply(inPixels, width, height);

        Bitmap filtered = Bitmap.createBitmap(inPixels, 0, width, width, height, Bitmap.Config.RGB_565);
        try {
            // When measureBlur throws, as it does when no edge is found, the image is reported as
            // not blurred.
            return measureBlur(filtered, brightnessThreshold) > threshold;
        } catch (Exception e) {
        }
        return false;

    }

    public static Rectangle getCenterBounds(Bitmap b) {
        int imgWidth = b.getWidth();
        int imgHeight = b.getHeight();

        Rectangle rectangle = new Rectangle();
        // Takes the middle half in each dimension: for a 400x300 image the bounds are x=100, y=75,
        // 200 wide and 150 high.
        rectangle.setBounds(imgWidth / 4, imgHeight / 4, imgWidth / 2, imgHeight / 2);
        return rectangle;
    }

    public static float measureBlur(Bitmap image, int brightnessThreshold) {

        final int w = image.getWidth();
        final int h = image.getHeight();

        final int THRESHOLD = brightnessThreshold;

        int totalEdges = 0;
        int totalIntensityWidth = 0;

        // For each row
        for (int j = 0; j < h; j++) {
            int current, prev = 0, firstColWithEdge = -1;

            // For each column
            for (int i = 0; i < w; i++) {
                // The low byte of the pixel, its blue channel, serves as the intensity.
                current = image.getPixel(i, j) & 0x000000ff;
                // A falling step after a black pixel closes the run; it counts as an edge only when bright enough
                if (firstColWithEdge >= 0 && i > firstColWithEdge && current < prev) {
                    if (prev >= THRESHOLD) {
                        // The width counts the pixels strictly between the black pixel and the
                        // falling step: for the row 0, 40, 120, 90 with threshold 100, the drop at
                        // column 3 follows 120 and adds 3 - 0 - 1 = 2.
                        totalIntensityWidth += i - firstColWithEdge - 1;
                        totalEdges++;
                    }
                    firstColWithEdge = -1;
                }

                // Remember the last black pixel of the row
                if (current == 0x00000000) {
                    firstColWithEdge = i;
                }

                prev = current;
            }

        }

        float avg = totalEdges != 0 ? totalIntensityWidth / totalEdges / w : 0;

        // Integer average; throws ArithmeticException when no edge was found
        float avg_intensity_blured = (float) (totalIntensityWidth / totalEdges);
        // With w = 200 and an integer average width of 2, this gives 1%, which is above the
        // default threshold.
        float percent = avg_intensity_blured / ((float) w) * 100f;

        return percent;

    }

    public static Bitmap cropToCenter(Bitmap bitmap) {

        Rectangle rectangle = getCenterBounds(bitmap);
        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, rectangle.x,
                rectangle.y, rectangle.width, rectangle.height);

        return croppedBitmap;
    }
}
