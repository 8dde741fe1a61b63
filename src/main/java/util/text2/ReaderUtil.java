package util.text2;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import util.cipher.text2.IdentifierValue;

/**
 * Reads the parts of tag-length-value data: a tag number (low form in the first byte, or high form in base-128
 * bytes after it), a length (short form, long form of up to four bytes, or -1 for an open length) and a value of
 * one piece. An instance reads whole values from bytes, one after the other.
 */
final class ReaderUtil {
    private final MessageReader reader;

    ReaderUtil(byte[] bytes, boolean lazy) {
        this.reader = new MessageReader(new ByteArrayInputStream(bytes), bytes.length);
    }

    /** The next value, or null after the last. */
    WireValue readValue() throws IOException {
        FieldReader field = reader.readField();
        return field == null ? null : field.read();
    }

    static int readTag(InputStream in, int first) throws IOException {
        int tag = first & 0x1f;
        if (tag == 0x1f) {
            tag = 0;
            int b = in.read();
            if ((b & 0x7f) == 0) {
                throw new IOException("corrupted stream - invalid high tag number found");
            }
            while (b >= 0 && (b & 0x80) != 0) {
                tag |= b & 0x7f;
                tag <<= 7;
                b = in.read();
            }
            if (b < 0) {
                throw new EOFException("EOF found inside tag value.");
            }
            tag |= b & 0x7f;
        }
        return tag;
    }

    static int readLength(InputStream in, int limit, boolean parsing) throws IOException {
        int length = in.read();
        if (length < 0) {
            throw new EOFException("EOF found when length expected");
        }
        if (length == 0x80) {
            return -1;
        }
        if (length > 0x7f) {
            int size = length & 0x7f;
            if (size > 4) {
                throw new IOException("length more than 4 bytes: " + size);
            }
            length = 0;
            for (int i = 0; i < size; i++) {
                int next = in.read();
                if (next < 0) {
                    throw new EOFException("EOF found reading length");
                }
                length = (length << 8) + next;
            }
            if (length < 0) {
                throw new IOException("corrupted stream - negative length found");
            }
            if (length >= limit && !parsing) {
                throw new IOException("corrupted stream - out of bounds length found: " + length + " >= " + limit);
            }
        }
        return length;
    }

    /** A value of one piece: a truth value for tag 1, an identifier for tag 6, else the tag with its contents. */
    static FieldReader createValue(int tag, ByteSource source, byte[][] cache) throws IOException {
        byte[] bytes = source.toByteArray();
        if (tag == 1) {
            return ByteField.fromOctetString(bytes);
        }
        if (tag == 6) {
            return new IdentifierValue(bytes);
        }
        return new PrimitiveValue(tag, bytes);
    }
}
