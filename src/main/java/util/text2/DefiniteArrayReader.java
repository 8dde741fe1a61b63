package util.text2;

import java.io.IOException;

/** A set (tag 17) of known length: read gives the set of its values. */
final class DefiniteArrayReader implements FieldReader {
    private final MessageReader reader;

    DefiniteArrayReader(MessageReader reader) {
        this.reader = reader;
    }

    @Override
    public WireValue read() throws IOException {
        return new ListValue(0x31, reader.readMessage());
    }
}
