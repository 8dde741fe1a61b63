/*
 * Converts a YUV 4:2:0 Image to an ARGB_8888 Bitmap in software. toBitmap copies each plane into
 * reusable arrays, and convertYuv walks every output pixel using the planes' row and pixel
 * strides. yuvToArgb then turns one sample into a packed colour with integer arithmetic. The plane
 * and pixel arrays are allocated on the first call and kept, so one converter should serve images
 * of a single size.
 */
package com.drareza.vision;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public class YuvToRgbConverter {
    private final byte[][] planeBuffers = new byte[3][];
    private int[] intArray = null;

    public Bitmap toBitmap(Image image, int width, int height) {
        if (intArray == null) {
            intArray = new int[width * height];
        }

        // A new bitmap is made each call. If conversion throws, the stack trace is printed and the
        // bitmap is returned only partly filled, or not filled at all.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        try {
            Image.Plane[] imagePlanes = image.getPlanes();
            copyPlanes(imagePlanes, planeBuffers);

            int yRowStride = imagePlanes[0].getRowStride();
            // U and V are both read with the U plane's strides, so both chroma planes must share
            // one layout.
            int uvRowStride = imagePlanes[1].getRowStride();
            int uvPixelStride = imagePlanes[1].getPixelStride();

            convertYuv(planeBuffers[0], planeBuffers[1], planeBuffers[2], width, height, yRowStride, uvRowStride, uvPixelStride, intArray);
            bitmap.setPixels(intArray, 0, width, 0, 0, width, height);

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return bitmap;
    }

    private void copyPlanes(Image.Plane[] imagePlanes, byte[][] buffers) {
        for (int i = 0; i < imagePlanes.length; i++) {
            ByteBuffer buffer = imagePlanes[i].getBuffer();
            if (buffers[i] == null) {
                buffers[i] = new byte[buffer.capacity()];
            }

            // Fills the whole array from the buffer's current position, which needs at least that
            // many bytes remaining; otherwise the BufferUnderflowException is caught in toBitmap.
            buffer.get(buffers[i]);
        }
    }

    private void convertYuv(byte[] yBuffer, byte[] uBuffer, byte[] vBuffer, int width, int height, int yRowStride, int uvRowStride, int uvPixelStride, int[] output) {
        int yPos = 0;
        for (int y = 0; y < height; y++) {
            int yBufferPos = y * yRowStride;
            // Each chroma row covers two image rows, and each chroma sample covers two columns, so
            // one U/V pair is shared by a 2x2 block of pixels.
            int uvBufferPos = (y >> 1) * uvRowStride; // y >> 1 == y/2

            for (int x = 0; x < width; x++) {
                // With interleaved chroma (pixel stride 2), x = 5 maps to chroma offset 2 * 2 = 4.
                int uvBufferX = (x >> 1) * uvPixelStride;
                int uvPos = uvBufferPos + uvBufferX;

                int yVal = yBuffer[yBufferPos + x];
                int uVal = uBuffer[uvPos];
                int vVal = vBuffer[uvPos];

                // Masking with 0xFF turns the signed bytes into values from 0 to 255.
                output[yPos++] = yuvToArgb(yVal & 0xFF, uVal & 0xFF, vVal & 0xFF);
            }
        }
    }

    /**
     * Works in integers scaled by 1024: each channel is clamped to 0..262143 (18 bits), and each
     * shift keeps bits 10 to 17 as its 8-bit value. For example, y = 16 with u = v = 128 gives
     * black, 0xff000000. y = 235 with the same chroma gives 1192 * 219 = 261048, and 261048 >> 10
     * = 254 in every channel.
     */
    private int yuvToArgb(int y, int u, int v) {
        y = 1192 * Math.max((y - 16), 0);

        int r = y + 1634 * (v - 128);
        int g = y - 833 * (v - 128) - 400 * (u - 128);
        int b = y + 2066 * (u - 128);

        r = r > 262143 ? 262143 : Math.max(r, 0);
        g = g > 262143 ? 262143 : Math.max(g, 0);
        b = b > 262143 ? 262143 : Math.max(b, 0);

        return 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
    }
}
