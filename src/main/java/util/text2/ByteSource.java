/*
 * Limits reads from the underlying stream to a known number of bytes, counting them down in
 * remaining. When the count reaches zero, it tells an enclosing BufferedStream to look for its two
 * zero end bytes again.
 */
package util.text2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The contents of a value of known length: reads end after that many bytes. When they are done, an enclosing
 * value of open length looks for its end marker again.
 */
final class ByteSource extends InputStream {
    private final InputStream in;
    private final int length;
    private final int limit;
    private int remaining;

    ByteSource(InputStream in, int length, int limit) {
        if (length < 0) {
            throw new IllegalArgumentException("negative length");
        }
        this.in = in;
        this.length = length;
        this.limit = limit;
        this.remaining = length;
        // An empty value has no bytes to read, so the enclosing end check is turned back on at
        // once.
        if (length == 0) {
            reachedEnd();
        }
    }

    int remaining() {
        return remaining;
    }

    @Override
    public int read() throws IOException {
        if (remaining == 0) {
            return -1;
        }
        int b = in.read();
        if (b < 0) {
            throw new EOFException("length " + length + " object truncated by " + remaining);
        }
        // The count is lowered before the check, so the last byte is returned and also turns the
        // end check back on.
        if (--remaining == 0) {
            reachedEnd();
        }
        return b;
    }

    byte[] toByteArray() throws IOException {
        if (remaining == 0) {
            return new byte[0];
        }
        // A count at or above limit is refused before the array is allocated; with length 10 and
        // limit 10 this throws.
        if (remaining >= limit) {
            throw new IOException("corrupted stream - out of bounds length found: " + remaining + " >= " + limit);
        }
        byte[] bytes = new byte[remaining];
        int read = 0;
        while (read < bytes.length) {
            // InputStream.read may return fewer bytes than asked for, so the loop runs until the
            // array is full.
            int n = in.read(bytes, read, bytes.length - read);
            if (n < 0) {
                throw new EOFException("length " + length + " object truncated by " + (bytes.length - read));
            }
            read += n;
        }
        remaining = 0;
        reachedEnd();
        return bytes;
    }

    private void reachedEnd() {
        if (in instanceof BufferedStream) {
            ((BufferedStream) in).setEndCheck(true);
        }
    }
}
