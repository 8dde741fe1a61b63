/*
 * Reads ASN.1 BER bytes with MessageReader and checks that the values survive re-encoding. A
 * cipher spec made of an algorithm identifier and an octet-string payload is rebuilt byte for
 * byte. Indefinite-length input re-encodes in the definite form. A 300-byte string uses the long
 * length form. Input cut short of its declared length throws IOException.
 */
package util.text2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

import util.cipher.builders.CipherSpecBuilder;
import util.cipher.builders.DigraphCipher;
import util.cipher.text2.IdentifierValue;

/** The card SDK's wire reader and the cipher specification built on what it reads. */
public class MessageReaderTest {
    // SEQUENCE { SEQUENCE { OID 1.2.840.113549.1.1.1, NULL }, OCTET STRING "abc" }
    private static final byte[] SPEC = {
            0x30, 0x14,
            0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x01, 0x05, 0x00,
            0x04, 0x03, 'a', 'b', 'c'};

    /**
     * Reads exactly one top-level field and asserts that the stream then yields null, so any
     * trailing bytes fail the test.
     */
    private static WireValue readOne(byte[] bytes) throws IOException {
        MessageReader reader = new MessageReader(new ByteArrayInputStream(bytes));
        WireValue value = reader.readField().read();
        assertNull(reader.readField());
        return value;
    }

    @Test
    public void aSpecReadFromItsBytesIsWrittenBackToTheSameBytes() throws IOException {
        CipherSpecBuilder spec = CipherSpecBuilder.with(readOne(SPEC));

        assertArrayEquals("abc".getBytes(), spec.getPayload().getBytes());
        assertArrayEquals(SPEC, spec.toWireValue().encoded());
        WireValue algorithm = DigraphCipher.from(new DigraphCipher(new IdentifierValue("1.2.840.113549.1.1.1")))
                .toWireValue();
        // Expected bytes are the inner algorithm SEQUENCE without its NULL parameters: header 30
        // 0b (11 content bytes), then the OID's full TLV, which is 06 09 plus nine bytes, found at
        // SPEC offsets 4 to 14.
        byte[] withoutParameters = new byte[13];
        withoutParameters[0] = 0x30;
        withoutParameters[1] = 0x0b;
        System.arraycopy(SPEC, 4, withoutParameters, 2, 11);
        assertArrayEquals(withoutParameters, algorithm.encoded());
    }

    @Test
    public void openLengthListsEndAtTheirZeroBytesAndReadAsTheKnownLengthForm() throws IOException {
        // Each 0x80 length is closed by a 00 00 pair. The constructed octet string 24 80 splits
        // "abc" into the chunks "a" and "bc".
        byte[] open = {
                0x30, (byte) 0x80,
                0x30, (byte) 0x80, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01,
                0x01, 0x05, 0x00, 0x00, 0x00,
                0x24, (byte) 0x80, 0x04, 0x01, 'a', 0x04, 0x02, 'b', 'c', 0x00, 0x00,
                0x00, 0x00};

        // Re-encoding must give SPEC exactly, so the chunks have to be joined into one primitive
        // octet string and every length made definite.
        assertArrayEquals(SPEC, CipherSpecBuilder.with(readOne(open)).toWireValue().encoded());
    }

    @Test
    public void longContentsTakeTheLongLengthForm() throws IOException {
        byte[] contents = new byte[300];
        Arrays.fill(contents, (byte) 7);
        byte[] bytes = new byte[4 + contents.length];
        bytes[0] = 0x04;
        // 0x82 says two length bytes follow; 0x01 0x2c is 256 + 44 = 300.
        bytes[1] = (byte) 0x82;
        bytes[2] = 0x01;
        bytes[3] = 0x2c;
        System.arraycopy(contents, 0, bytes, 4, contents.length);

        WireValue value = readOne(bytes);

        assertArrayEquals(contents, ((ByteArrayValue) value).getBytes());
        assertArrayEquals(bytes, value.encoded());
        // encodedLength includes the 4 header bytes, so it is 304 here.
        assertEquals(bytes.length, value.encodedLength());
    }

    @Test
    public void aValueCutShortOfItsLengthFails() {
        // Dropping SPEC's last two bytes leaves the outer header still claiming 0x14 = 20 content
        // bytes with only 18 present.
        byte[] cut = Arrays.copyOf(SPEC, SPEC.length - 2);

        assertThrows(IOException.class, () -> readOne(cut));
        // A declared length of 5 with only 2 content bytes following must fail the same way.
        assertThrows(IOException.class, () -> readOne(new byte[] {0x04, 0x05, 1, 2}));
    }
}
