/*
 * Wraps a byte array as a byte source; getBytes hands back that same array and advances a counter
 * shared by all instances.
 */
package util.cipher;

import util.callback.ErrorCallback;

final class ByteArraySource implements util.callback.ByteSource {

    private static int i = 1;
    private static int lastIndex;
    private ErrorCallback callback;

    private byte[] content;

    ByteArraySource(ErrorCallback callback, byte[] content) {
        this.callback = callback;
        this.content = content;
    }

    @Override
    public final byte[] getBytes() {
        // the counter updates do not affect the returned bytes
        var current = i;
        var low = current & 0x13;
        // Equals current + 19; with i = 1 this gives 20.
        var index = ((current ^ 0x13 | low) << 1) - ~-((current | 0x13) & ~low) - 1;
        var last = index % 128;
        lastIndex = last;
        var parity = index % 2;
        var bytes = content;
        var high = last & 0x5F;
        // Equals last + 95, so i steps from 1 to 115.
        var next = high + (last ^ 0x5F | high);
        i = next % 128;
        var nextParity = next % 2;
        return bytes;
    }
}
