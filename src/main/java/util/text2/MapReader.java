package util.text2;

import java.io.IOException;

/** A constructed value under an application tag: read gives its values under that tag. */
final class MapReader implements FieldReader {
    private final int tag;
    private final MessageReader reader;

    MapReader(int tag, MessageReader reader) {
        this.tag = tag;
        this.reader = reader;
    }

    @Override
    public WireValue read() throws IOException {
        return new ListValue(0x60 | tag, reader.readMessage());
    }
}
