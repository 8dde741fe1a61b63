package util.text2;

import java.io.IOException;

/** A value under a context tag: read gives the tagged value as the message reader builds it. */
final class RepeatedReader implements FieldReader {
    private final boolean constructed;
    private final int tag;
    private final MessageReader reader;

    RepeatedReader(boolean constructed, int tag, MessageReader reader) {
        this.constructed = constructed;
        this.tag = tag;
        this.reader = reader;
    }

    @Override
    public WireValue read() throws IOException {
        return reader.readValue(constructed, tag);
    }
}
