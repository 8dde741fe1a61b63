/*
 * Blurs packed ARGB pixels with one normalised Gaussian weight row, run along rows and then along
 * columns.
 */
package com.drareza.vision;

/** Gaussian blur of the given sigma (kernel radius 3 sigma), as two one-dimensional passes. */
public class ConvolutionFilter {
    private float sigma = 1f;

    public void setSigma(float sigma) {
        this.sigma = sigma;
    }

    public int[] apply(int[] pixels, int width, int height) {
        // The radius is three sigma, rounded up, and at least 1. Sigma 1 gives 3 and 7 weights;
        // sigma 0.2 gives 1 and 3 weights.
        int radius = Math.max(1, (int) Math.ceil(3 * sigma));
        float[] weights = new float[2 * radius + 1];
        float sum = 0;
        for (int i = -radius; i <= radius; i++) {
            weights[i + radius] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += weights[i + radius];
        }
        // Scales the weights to add up to 1, so a flat area keeps its brightness.
        for (int i = 0; i < weights.length; i++) {
            weights[i] /= sum;
        }
        return pass(pass(pixels, width, height, weights, radius, true), width, height, weights, radius, false);
    }

    private static int[] pass(int[] in, int width, int height, float[] w, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float r = 0, g = 0, b = 0;
                for (int i = -radius; i <= radius; i++) {
                    // Offsets past an edge are clamped: at x = 0 with radius 3, the three left
                    // taps all read column 0.
                    int sx = horizontal ? Math.min(width - 1, Math.max(0, x + i)) : x;
                    int sy = horizontal ? y : Math.min(height - 1, Math.max(0, y + i));
                    int p = in[sy * width + sx];
                    r += w[i + radius] * ((p >> 16) & 0xff);
                    g += w[i + radius] * ((p >> 8) & 0xff);
                    b += w[i + radius] * (p & 0xff);
                }
                // Keeps the centre pixel's alpha and rounds each weighted colour sum.
                out[y * width + x] = (in[y * width + x] & 0xff000000) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
            }
        }
        return out;
    }
}
