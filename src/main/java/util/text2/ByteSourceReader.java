package util.text2;

import java.io.IOException;

/** A string of bytes (tag 4) of known length, in one piece: read gives its bytes. */
final class ByteSourceReader implements FieldReader {
    private final ByteSource source;

    ByteSourceReader(ByteSource source) {
        this.source = source;
    }

    @Override
    public WireValue read() throws IOException {
        return new ByteArrayValue(source.toByteArray());
    }
}
