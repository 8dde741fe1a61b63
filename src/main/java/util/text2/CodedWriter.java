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
}
