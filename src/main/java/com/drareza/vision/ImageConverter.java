package com.drareza.vision;

import android.graphics.Bitmap;

/** Bitmap to ARGB pixel array, row by row. */
public class ImageConverter {
    private ImageConverter() {
    }

    public static int[] toPixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }
}
