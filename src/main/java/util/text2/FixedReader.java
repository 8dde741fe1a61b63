package util.text2;

import java.io.IOException;

/** A list (tag 16) of open length: read gives the list of its values. */
final class FixedReader implements FieldReader {
    private final MessageReader reader;

    FixedReader(MessageReader reader) {
        this.reader = reader;
    }

    @Override
    public WireValue read() throws IOException {
        return MessageSerializer.build(reader.readMessage());
    }
}
