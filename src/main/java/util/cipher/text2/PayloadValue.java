package util.cipher.text2;

import java.io.IOException;

import util.text2.ByteArrayValue;
import util.text2.FieldReader;

/** The bytes carried under an algorithm identifier; from takes one as it is, or the one an object stands for. */
public class PayloadValue extends ByteArrayValue {
    public PayloadValue(byte[] bytes) {
        super(bytes);
    }

    public static PayloadValue from(Object object) {
        if (object == null || object instanceof PayloadValue) {
            return (PayloadValue) object;
        }
        if (object instanceof FieldReader) {
            try {
                Object value = ((FieldReader) object).read();
                if (value instanceof PayloadValue) {
                    return (PayloadValue) value;
                }
                if (value instanceof ByteArrayValue) {
                    return new PayloadValue(((ByteArrayValue) value).getBytes());
                }
            } catch (IOException e) {
                throw new IllegalArgumentException("unreadable value: " + e.getMessage(), e);
            }
        }
        throw new IllegalArgumentException("not a payload: " + object.getClass().getName());
    }
}
