/*
 * Chooses camera picture and preview sizes from the device's supported lists. Both lists go
 * through the same chooseSize rule, so the two choices follow the same aspect and memory test.
 */
package com.drareza.vision;

import android.hardware.Camera;
import android.util.Size;

import java.util.List;

public class SizeSelector {
    public static Size getPictureSize(Camera.Parameters parameters) {
        List<Camera.Size> outputSizes = parameters.getSupportedPictureSizes();
        return chooseSize(outputSizes);
    }

    public static Size getPreviewSize(Camera.Parameters parameters) {
        return chooseSize(parameters.getSupportedPreviewSizes());
    }

    // Widest 16:9 size whose estimated buffer fits in the remaining heap; else the first size.
    private static Size chooseSize(List<Camera.Size> sizes) {
        // Heap still available to the app, which is the maximum heap minus the amount now in use.
        long freeMemory = Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());

        Camera.Size biggestResolution = null;
        for (Camera.Size size : sizes) {
            int sizeWidth = size.width;
            int sizeHeight = size.height;
            // Estimates 16 bytes per pixel; 1920x1080 comes to 33,177,600 bytes.
            long bufferSize =  4 * 4 * sizeWidth * sizeHeight;

            // Integer division makes this test loose: 1920x1080 gives 120 == 120 and passes, while
            // 640x480 gives 40 against 53 and fails.
            boolean isHdResolution = sizeWidth / 16 == sizeHeight / 9;
            boolean isBiggest = biggestResolution == null || sizeWidth > biggestResolution.width;
            boolean canFitInMemory = bufferSize < freeMemory;

            if (isHdResolution) {
                if (isBiggest) {
                    if (canFitInMemory) {
                        biggestResolution = size;
                    }
                }
            }
        }

        // Falls back to the first listed size; an empty list throws IndexOutOfBoundsException
        // here.
        if (biggestResolution == null) {
            return new Size(sizes.get(0).width, sizes.get(0).height);
        }
        return new Size(biggestResolution.width, biggestResolution.height);
    }
}
