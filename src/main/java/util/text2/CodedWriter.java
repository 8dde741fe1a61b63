package util.text2;

import java.io.IOException;
import java.io.OutputStream;

/** Writes tag-length-value encoded values to a stream. */
public class CodedWriter {
    private final OutputStream out;

    public CodedWriter(OutputStream out) {
        this.out = out;
    }

    /** A one-byte value: the tag (when asked for), the length 1, then the byte. */
    void write(boolean withTag, int tag, byte contents) throws IOException {
        if (withTag) {
            out.write(tag);
        }
        out.write(1);
        out.write(contents);
    }

    /** Any value: the tag (when asked for), the length (short or long form), then the contents. */
    void write(boolean withTag, int tag, byte[] contents) throws IOException {
        if (withTag) {
            out.write(tag);
        }
        int length = contents.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            int size = 0;
            for (int rest = length; rest != 0; rest >>>= 8) {
                size++;
            }
            out.write(0x80 | size);
            for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
                out.write(length >>> shift);
            }
        }
        out.write(contents);
    }
}
