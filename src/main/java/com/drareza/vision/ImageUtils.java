/*
 * Compares images by one colour channel. toChannelGrid samples a channel of a Bitmap every step
 * pixels into a grid of values from 0 to 1. absoluteDifference subtracts two such grids cell by
 * cell, and sumValues totals a grid, so chaining them gives a single difference score for two
 * same-sized bitmaps. Grids are indexed [x][y].
 */
package com.drareza.vision;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ImageUtils {
    /**
     * Samples pixel (x*step, y*step) into channels[x][y]; for example, a 100x50 bitmap with step
     * 10 gives a 10x5 grid. Channel 1 is red, 2 is green and 3 is blue, and any other value
     * returns the grid all zeros. step must be positive.
     */
    public static float[][] toChannelGrid(Bitmap bitmap, int channel, int step) {
        float[][] channels = new float[bitmap.getWidth() / step][bitmap.getHeight() / step];

        int bufferIndex = 0;
        int rowIndex = 0;
        int bitmapSize = bitmap.getWidth() * bitmap.getHeight();
        int[] buffer = new int[bitmapSize];
        // Reads every pixel once in row-major order, so pixel (x, y) sits at y * width + x.
        bitmap.getPixels(buffer, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        switch (channel) {
            case 1:
                for (int i = 0; i < bitmap.getHeight() / step; i++) {
                    // Start of sampled row i, which is image row i * step.
                    rowIndex = i * step * bitmap.getWidth();
                    for (int j = 0; j < channels.length; j++) {
                        bufferIndex = rowIndex + j;
                        if (bufferIndex <= bitmapSize) {
                            int pixel = buffer[j * step + rowIndex];
                            // Dividing by 255 maps the channel to the range 0 to 1; a channel
                            // value of 51 becomes 0.2.
                            float red = Color.red(pixel) / 255.0F;
                            channels[j][i] = red;
                        }
                    }
                }
                break;
            case 2:
                for (int i = 0; i < bitmap.getHeight() / step; i++) {
                    rowIndex = i * step * bitmap.getWidth();
                    for (int j = 0; j < channels.length; j++) {
                        bufferIndex = rowIndex + j;
                        if (bufferIndex <= bitmapSize) {
                            int pixel = buffer[j * step + rowIndex];
                            float green = Color.green(pixel) / 255.0F;
                            channels[j][i] = green;
                        }
                    }
                }
                break;
            case 3:
                for (int i = 0; i < bitmap.getHeight() / step; i++) {
                    rowIndex = i * step * bitmap.getWidth();
                    for (int j = 0; j < channels.length; j++) {
                        bufferIndex = rowIndex + j;
                        if (bufferIndex <= bitmapSize) {
                            int pixel = buffer[j * step + rowIndex];
                            float blue = Color.blue(pixel) / 255.0F;
                            channels[j][i] = blue;
                        }
                    }
                }
                break;
            default:
        }

        return channels;
    }

    /**
     * Sizes come from channel1, so channel2 must be at least as large in both directions, and
     * channel1 needs at least one column.
     */
    public static float[][] absoluteDifference(float[][] channel1, float[][] channel2) {
        float[][] difference = new float[channel1.length][channel1[0].length];

        for (int i = 0; i < difference[0].length; i++) {
            for (int j = 0; j < difference.length; j++) {
                difference[j][i] = Math.abs(channel1[j][i] - channel2[j][i]);
            }
        }

        return difference;
    }

    /**
     * Reads channel[0] for the height, so an empty outer array throws.
     */
    public static double sumValues(float[][] channel) {
        double sum = 0.0;
        int width = channel.length;
        int height = channel[0].length;

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                sum += channel[j][i];
            }
        }

        return sum;
    }
}
