/*
 * Output pixels are per-channel weighted sums over a size × size neighbourhood centred on the
 * source pixel, read from the input array only, so results never feed later pixels.
 */
package com.drareza.vision;

/**
 * Convolves each colour channel with a square kernel (row by row, odd size), clamping the result
 * to 0..255 and repeating the border pixels; alpha kept.
 */
public class KernelFilter {
    private final float[] kernel;
    private final int size;

    public KernelFilter(float[] kernel) {
        this.kernel = kernel;
        // Size is the rounded square root of the kernel length: 9 entries give 3, 25 give 5.
        this.size = (int) Math.round(Math.sqrt(kernel.length));
    }

    public int[] apply(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        // With size 3, half is 1, so offsets run from -1 to 1 around the pixel.
        int half = size / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float r = 0, g = 0, b = 0;
                for (int ky = 0; ky < size; ky++) {
                    // Clamping the coordinate repeats the edge: at y = 0 with half 1, the row
                    // above reads row 0 again.
                    int sy = Math.min(height - 1, Math.max(0, y + ky - half));
                    for (int kx = 0; kx < size; kx++) {
                        int sx = Math.min(width - 1, Math.max(0, x + kx - half));
                        int p = pixels[sy * width + sx];
                        float k = kernel[ky * size + kx];
                        r += k * ((p >> 16) & 0xff);
                        g += k * ((p >> 8) & 0xff);
                        b += k * (p & 0xff);
                    }
                }
                out[y * width + x] = (pixels[y * width + x] & 0xff000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
            }
        }
        return out;
    }

    private static int clamp(float v) {
        // Example: a sum of 300.4 becomes 255, and -3.2 becomes 0.
        return Math.min(255, Math.max(0, Math.round(v)));
    }
}
