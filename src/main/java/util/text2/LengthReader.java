package util.text2;

import java.io.IOException;

/** An external value (tag 8), constructed: read gives its parts under that tag. */
final class LengthReader implements FieldReader {
    private final MessageReader reader;

    LengthReader(MessageReader reader) {
        this.reader = reader;
    }

    @Override
    public WireValue read() throws IOException {
        return new ListValue(0x28, reader.readMessage());
    }
}
