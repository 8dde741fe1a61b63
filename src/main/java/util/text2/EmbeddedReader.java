/*
 * Reads every piece of a constructed string of bytes through the message reader and joins their
 * contents, in order, into one ByteArrayValue.
 */
package util.text2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** A string of bytes (tag 4) sent in pieces: read joins the pieces into one. */
final class EmbeddedReader implements FieldReader {
    private final MessageReader reader;

    EmbeddedReader(MessageReader reader) {
        this.reader = reader;
    }

    @Override
    public WireValue read() throws IOException {
        MessageBuilder pieces = reader.readMessage();
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (int i = 0; i < pieces.size(); i++) {
            WireValue piece = pieces.get(i).read();
            // Each piece must read as a PrimitiveValue, which includes ByteArrayValue; a nested
            // list stops the read with an IOException.
            if (!(piece instanceof PrimitiveValue)) {
                throw new IOException("unknown piece in a string of bytes: " + piece.getClass().getName());
            }
            joined.write(((PrimitiveValue) piece).contents());
        }
        return new ByteArrayValue(joined.toByteArray());
    }
}
