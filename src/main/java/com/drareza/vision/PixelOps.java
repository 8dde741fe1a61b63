/*
 * Converts packed ARGB ints in place between straight and premultiplied alpha. The range runs from
 * offset to offset + length and must lie inside the array.
 */
package com.drareza.vision;

public class PixelOps {
    /**
     * Scales each colour by alpha / 255 and truncates; for example, alpha 128 with red 200 gives
     * 0.502 * 200, which is 100.
     */
    public static void premultiply(int[] pixels, int offset, int length) {
        int i = offset;
        int end =  offset + length;

        while (i < end) {
            int p = pixels[i];
            int a = (p >> 24) & 0xFF;
            float f = a * (1 / 255.0f);
            int r = (int)(f * ((p >> 16) & 0xFF));
            int g = (int)(f * ((p >> 8) & 0xFF));
            int b = (int)(f * (p & 0xFF));
            pixels[i++] = (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    /**
     * Divides each colour by alpha / 255 and caps it at 255; for example, alpha 128 with red 100
     * gives 100 * 1.992, which is 199, slightly below the original 200 because of the earlier
     * truncation.
     */
    public static void unpremultiply(int[] pixels, int offset, int length) {
        int i = offset;
        int end = offset + length;

        while (i < end) {
            int p = pixels[i];
            int a = (p >> 24) & 0xFF;
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;

            // Alpha 0 is skipped because dividing by it is impossible; alpha 255 would be
            // unchanged anyway.
            if (a == 0 || a == 255) {
                // Fully transparent or fully opaque pixels are left unchanged
                i++;
                continue;
            } else {
                float rev = (255.0f / a);
                r = (int)((r * rev));
                g = (int)((g * rev));
                b = (int)((b * rev));
                if (r > 255) r = 255;
                if (g > 255) g = 255;
                if (b > 255) b = 255;
                pixels[i++] = (a << 24) | (r << 16) | (g << 8) | b;
            }
        }
    }
}
