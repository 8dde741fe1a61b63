package util.text2;

import java.io.IOException;

/** A list (tag 16) of known length: read gives the list of its values. */
final class DefiniteFixedReader implements FieldReader {
    private final MessageReader reader;

    DefiniteFixedReader(MessageReader reader) {
        this.reader = reader;
    }

    @Override
    public WireValue read() throws IOException {
        return MessageFactory.build(reader.readMessage());
    }
}
