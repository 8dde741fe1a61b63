package util.text2;

/** A string of bytes (tag 4). */
public class ByteArrayValue extends PrimitiveValue {
    public ByteArrayValue(byte[] bytes) {
        super(0x04, bytes);
    }

    public final byte[] getBytes() {
        return contents();
    }
}
