package com.drareza.vision;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** Bitmap helpers of the document capture: JPEG base64, scaling to a width, quarter-turn rotation. */
public class BitmapUtils {
    public static String toBase64(Bitmap bitmap) {
        return encodeToBase64(bitmap, null, 90);
    }

    public static String encodeBase64(Bitmap bitmap) {
        return toBase64(bitmap);
    }

    /** Scaled to the width, keeping the aspect ratio. */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        int height = Math.max(1, Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap resize(Bitmap bitmap, int width) {
        return scaleToWidth(bitmap, width);
    }

    public static Bitmap resizeToWidth(Bitmap bitmap, int width) {
        return scaleToWidth(bitmap, width);
    }

    /** Turned clockwise by rotation quarter turns (a Surface.ROTATION_* value); the same bitmap for 0. */
    public static Bitmap rotate(Bitmap bitmap, int rotation) {
        if (rotation % 4 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(90f * rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** JPEG base64 at the quality, scaled to the width first when one is given. */
    public static String encodeToBase64(Bitmap bitmap, Integer width, int quality) {
        if (width != null) bitmap = scaleToWidth(bitmap, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
