package util.cipher.text2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

import util.text2.FieldReader;
import util.text2.PrimitiveValue;

/**
 * A dotted object identifier such as 1.2.840.113549.1.1.1 (tag 6): the first two arcs in one number (40 * first +
 * second), then each arc in base 128, seven bits a byte, the high bit set on all bytes but an arc's last.
 */
public class IdentifierValue extends PrimitiveValue {
    private final String id;

    public IdentifierValue(String id) {
        super(0x06, encode(id));
        this.id = id;
    }

    /** The identifier whose encoded contents (the arcs in base 128) are given. */
    public IdentifierValue(byte[] contents) {
        super(0x06, contents);
        this.id = decode(contents);
    }

    public final String getId() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }

    public static IdentifierValue from(Object object) {
        if (object == null || object instanceof IdentifierValue) {
            return (IdentifierValue) object;
        }
        if (object instanceof FieldReader) {
            try {
                Object value = ((FieldReader) object).read();
                if (value instanceof IdentifierValue) {
                    return (IdentifierValue) value;
                }
            } catch (IOException e) {
                throw new IllegalArgumentException("unreadable value: " + e.getMessage(), e);
            }
        }
        throw new IllegalArgumentException("not an identifier: " + object.getClass().getName());
    }

    private static byte[] encode(String id) {
        String[] arcs = id.split("\\.");
        if (arcs.length < 2) {
            throw new IllegalArgumentException("an identifier has at least two arcs: " + id);
        }
        int first = Integer.parseInt(arcs[0]);
        BigInteger second = new BigInteger(arcs[1]);
        if (first < 0 || first > 2 || second.signum() < 0 || (first < 2 && second.intValue() >= 40)) {
            throw new IllegalArgumentException("bad first arcs: " + id);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeArc(out, second.add(BigInteger.valueOf(40L * first)));
        for (int i = 2; i < arcs.length; i++) {
            BigInteger arc = new BigInteger(arcs[i]);
            if (arc.signum() < 0) {
                throw new IllegalArgumentException("negative arc: " + id);
            }
            writeArc(out, arc);
        }
        return out.toByteArray();
    }

    private static String decode(byte[] contents) {
        StringBuilder id = new StringBuilder();
        BigInteger arc = BigInteger.ZERO;
        boolean first = true;
        for (int i = 0; i < contents.length; i++) {
            arc = arc.shiftLeft(7).or(BigInteger.valueOf(contents[i] & 0x7f));
            if ((contents[i] & 0x80) != 0) {
                if (i == contents.length - 1) {
                    throw new IllegalArgumentException("identifier ends inside an arc");
                }
                continue;
            }
            if (first) {
                int top = arc.compareTo(BigInteger.valueOf(80)) >= 0 ? 2 : arc.intValue() / 40;
                id.append(top).append('.').append(arc.subtract(BigInteger.valueOf(40L * top)));
                first = false;
            } else {
                id.append('.').append(arc);
            }
            arc = BigInteger.ZERO;
        }
        if (first) {
            throw new IllegalArgumentException("empty identifier");
        }
        return id.toString();
    }

    private static void writeArc(ByteArrayOutputStream out, BigInteger arc) {
        int groups = Math.max(1, (arc.bitLength() + 6) / 7);
        for (int i = groups - 1; i >= 0; i--) {
            int bits = arc.shiftRight(7 * i).intValue() & 0x7f;
            out.write(i > 0 ? bits | 0x80 : bits);
        }
    }
}
