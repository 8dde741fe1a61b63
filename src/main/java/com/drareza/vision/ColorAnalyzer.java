package com.drareza.vision;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

//region ColorAnalyzer

/**
 * Provides basic functionality for sampling backgrounds and assisting into background evaluation
 */
public class ColorAnalyzer {
    
    public ColorAnalyzer() {

    }

    /**
     * Samples the average color of pixels around a face and checks to see if it's a background-like
     * color
     * @param bitmap full capture image
     * @param faceData face information
     * @param rotation frame rotation
     * @return flag depending on whether or not a color valid for a background has been found
     */
    public static boolean isBackgroundValid(Bitmap bitmap, FaceData faceData, int rotation) {
        // sampleBackgroundColor returns null for a negative x; stopping here keeps that null from
        // being indexed below.
        if (faceData.getPosition().x < 0)
            return false;

        // The face coordinates are applied to the rotated bitmap, so they must already be in the
        // rotated frame.
        int[] rgb = sampleBackgroundColor(BitmapTransforms.rotateBitmap(bitmap, rotation), faceData);

        // ColorUtils gives hue in degrees (0–360) and saturation and lightness in 0–1, the scales
        // the bounds below use.
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(Color.rgb(rgb[0], rgb[1], rgb[2]), hsl);
        float hue = hsl[0], saturation = hsl[1];
        double lightness = hsl[2];
        
        return (0.7 <= lightness && lightness <= 0.8)
                &&
                // is non saturated gray color
                (saturation <= 0.1
                        ||
                        // is pastel color
                        ((0.1 <= saturation && saturation <= 0.4)
                                &&
                                ((0.3 <= hue && hue <= 70.)
                                )
                        )
                );
    }

    /**
     * Samples average color from an image on a rectangular area of the specified size around a region
     * of interest
     * @param bitmap complete image captured
     * @param faceData face bounding box
     * @return average color of the neighbouring pixels
     */
    private static int[] sampleBackgroundColor(Bitmap bitmap, FaceData faceData) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];

        int faceWidth = (int) Math.ceil(faceData.getWidth()), faceHeight = (int) Math.ceil(faceData.getHeight());
        int faceX = (int) Math.ceil(faceData.getPosition().x), faceY = (int) Math.ceil(faceData.getPosition().y);

        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        if (faceX < 0)
            return null;

        // The region is the middle half of the face box, e.g. a 200x200 face at (100, 100) gives
        // x=150, y=150, size 100x100.
        int roiX = faceX + faceWidth / 4, roiY = faceY + faceHeight / 4, roiWidth = faceWidth / 2, roiHeight = faceHeight / 2;

        // throws if the region of interest does not lie inside the bitmap
        Bitmap.createBitmap(bitmap, roiX, roiY, roiWidth, roiHeight);

        int totalRed = 0, totalGreen = 0, totalBlue = 0, totalPixels = 0;
        int[] rgbValue = new int[3];
        // Every second row and column is read, from the top of the image to the bottom of the
        // region; rows up to roiY are summed whole, lower rows only where x is at or left of roiX
        // or at or right of its right edge.
        for(int y = 0; y < roiY + roiHeight; y += 2) {
            int yIndex = y * w;
            for(int x = 0; x < w; x += 2) {
                if(y <= roiY || roiX >= x || x >= roiX + roiWidth) {
                    int pixel = pixels[yIndex + x];
                    int red = Color.red(pixel);
                    int green = Color.green(pixel);
                    int blue = Color.blue(pixel);

                    totalRed += red;
                    totalGreen += green;
                    totalBlue += blue;
                    totalPixels++;
                }
            }
        }

        // Once createBitmap has accepted the region, roiY is not negative, so row 0 is counted and
        // totalPixels is at least one.
        rgbValue[0] = totalRed / totalPixels;
        rgbValue[1] = totalGreen / totalPixels;
        rgbValue[2] = totalBlue / totalPixels;

        Log.d("WhiteBackground", "" + rgbValue[0] + "\t" + rgbValue[1] + "\t" + rgbValue[2] + "\t" + totalPixels);

        return rgbValue;
    }

    /**
     * Yields the average difference between two RGB images based on the corresponding face coordinates
     * @param bitmap1 first RGB bitmap
     * @param bitmap2 second RGB bitmap
     * @param faceData face coordinates
     * @return the average difference
     */
    public static double computeRegionDifference(Bitmap bitmap1, Bitmap bitmap2, FaceData faceData) {
        double result = 0;

        int faceWidth = (int) Math.ceil(faceData.getWidth()),
                faceHeight = (int) Math.ceil(faceData.getHeight());
        int faceX = (int) Math.ceil(faceData.getPosition().x);
        int faceY = (int) Math.ceil(faceData.getPosition().y);

        // The patch is a quarter of the face size, starting 3/8 across and halfway down, e.g. a
        // 160x160 face at (0, 0) gives x=60, y=80, size 40x40; both bitmaps must contain it or
        // createBitmap throws.
        int comparison1X = faceX + faceWidth * 3 / 8;
        int comparison1Y = faceY + faceHeight * 4 / 8;
        int comparison1Width = faceWidth / 4;
        int comparison1Height = faceHeight / 4;

        Bitmap b1 = Bitmap.createBitmap(bitmap1, comparison1X, comparison1Y, comparison1Width,
                comparison1Height);
        Bitmap b2 = Bitmap.createBitmap(bitmap2, comparison1X, comparison1Y, comparison1Width,
                comparison1Height);
        
        float[][] channel1 = ImageUtils.toChannelGrid(b1, 1, 2), channel2 = ImageUtils.toChannelGrid(b2, 1, 2);
        float[][] diff = ImageUtils.absoluteDifference(channel1, channel2);

        // Mean of the per-cell absolute differences.
        result = ImageUtils.sumValues(diff) / diff.length / diff[0].length;

        return result;
    }
}
//endregion
