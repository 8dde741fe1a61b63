package util.text2;

import java.io.IOException;

/** A set (tag 17) of open length: read gives the set of its values. */
final class ArrayReader implements FieldReader {
    private final MessageReader reader;

    ArrayReader(MessageReader reader) {
        this.reader = reader;
    }

    @Override
    public WireValue read() throws IOException {
        return new ListValue(0x31, reader.readMessage());
    }
}
