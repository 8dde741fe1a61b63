package com.drareza.vision;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Bitmap rotation by the camera's degrees. */
public class BitmapTransforms {
    private BitmapTransforms() {
    }

    /** The bitmap turned clockwise by degrees; the same bitmap for 0. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
