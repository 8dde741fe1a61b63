/*
 * Replaces each ARGB pixel by its luminance in red, green and blue, keeping alpha.
 */
package com.drareza.vision;

/** Luminance (0.299 R + 0.587 G + 0.114 B) into all three channels; alpha kept. */
public class GrayscaleFilter {

    public int[] apply(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Example: pure red 0xFFFF0000 gives round(0.299 × 255) = 76.
            int gray = Math.round(0.299f * ((p >> 16) & 0xff) + 0.587f * ((p >> 8) & 0xff) + 0.114f * (p & 0xff));
            out[i] = (p & 0xff000000) | (gray << 16) | (gray << 8) | gray;
        }
        return out;
    }
}
