package util.cipher.text2;

import java.io.IOException;

import util.text2.FieldReader;
import util.text2.ListValue;
import util.text2.MessageBuilder;

/** An ordered list of values; from takes one as it is, or the list that an object stands for. */
public abstract class WireSequence extends ListValue {
    protected WireSequence(MessageBuilder builder) {
        super(builder);
    }

    public static WireSequence from(Object object) {
        if (object == null || object instanceof WireSequence) {
            return (WireSequence) object;
        }
        if (object instanceof FieldReader) {
            try {
                Object value = ((FieldReader) object).read();
                if (value instanceof WireSequence) {
                    return (WireSequence) value;
                }
            } catch (IOException e) {
                throw new IllegalArgumentException("unreadable value: " + e.getMessage(), e);
            }
        }
        throw new IllegalArgumentException("not a sequence: " + object.getClass().getName());
    }
}
