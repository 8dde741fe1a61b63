package com.drareza.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers of the document capture: JPEG base64, scaling to a width, quarter-turn rotation;
 * NV21 camera frames to ARGB, pixels, dark and glare checks, the detector's input and its frame mapping.
 */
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

    /** An ARGB image converted from a camera frame, copied into a bitmap of the same size. */
    public static class RgbImage {
        private final int width, height;
        private final int[] pixels;

        RgbImage(int width, int height, int[] pixels) {
            this.width = width;
            this.height = height;
            this.pixels = pixels;
        }

        public void copyTo(Bitmap bitmap) {
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }
    }

    /** Converts an NV21 frame (Y plane, then interleaved V/U at half resolution). */
    public static RgbImage yuvToRgb(Context context, int width, int height, byte[] nv21) {
        int[] argb = new int[width * height];
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            int uvp = frameSize + (j >> 1) * width;
            int u = 0, v = 0;
            for (int i = 0; i < width; i++) {
                int y = Math.max(0, (0xff & nv21[j * width + i]) - 16);
                if ((i & 1) == 0 && uvp + 1 < nv21.length) {
                    v = (0xff & nv21[uvp++]) - 128;
                    u = (0xff & nv21[uvp++]) - 128;
                }
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v), g = clamp(y1192 - 833 * v - 400 * u), b = clamp(y1192 + 2066 * u);
                argb[j * width + i] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return new RgbImage(width, height, argb);
    }

    public static RgbImage toBitmap(Context context, int width, int height, byte[] nv21) {
        return yuvToRgb(context, width, height, nv21);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 262143);
    }

    public static int[] getPixels(Bitmap bitmap, int x, int y, int width, int height) {
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, x, y, width, height);
        return pixels;
    }

    /** Mean luminance (0-255) of the image. */
    static double meanLuminance(int[] pixels) {
        double sum = 0;
        for (int p : pixels) sum += luminance(p);
        return pixels.length == 0 ? 0 : sum / pixels.length;
    }

    private static int luminance(int p) {
        return (299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000;
    }

    /** Dark when the mean luminance is below the threshold. */
    public static boolean isDark(Bitmap bitmap, int threshold) {
        return meanLuminance(getPixels(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight())) < threshold;
    }

    /** Glared when more than threshold percent of the pixels are saturated (luminance 250 or more). */
    public static boolean isGlared(Bitmap bitmap, int threshold) {
        int[] pixels = getPixels(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int saturated = 0;
        for (int p : pixels) if (luminance(p) >= 250) saturated++;
        return pixels.length > 0 && saturated * 100.0 / pixels.length > threshold;
    }

    /** The model input is read as RGB only: the bitmap is marked opaque, in place. */
    public static void prepareInput(Bitmap bitmap) {
        bitmap.setHasAlpha(false);
    }

    /**
     * Maps a source frame onto a destination: turned by rotation degrees (a multiple of 90, may be
     * negative) about its centre, then scaled to the destination, stretched on each axis, or by one
     * factor that fills it (the overflow centred) when maintainAspectRatio is set.
     */
    public static Matrix getTransformationMatrix(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                                 int rotation, boolean maintainAspectRatio) {
        Matrix matrix = new Matrix();
        boolean quarterTurn = Math.abs(rotation) % 180 == 90;
        int turnedWidth = quarterTurn ? srcHeight : srcWidth;
        int turnedHeight = quarterTurn ? srcWidth : srcHeight;
        matrix.postTranslate(-srcWidth / 2f, -srcHeight / 2f);
        matrix.postRotate(rotation);
        float scaleX = dstWidth / (float) turnedWidth;
        float scaleY = dstHeight / (float) turnedHeight;
        if (maintainAspectRatio) {
            float scale = Math.max(scaleX, scaleY);
            matrix.postScale(scale, scale);
        } else {
            matrix.postScale(scaleX, scaleY);
        }
        matrix.postTranslate(dstWidth / 2f, dstHeight / 2f);
        return matrix;
    }
}
