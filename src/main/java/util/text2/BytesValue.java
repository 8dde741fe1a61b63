package util.text2;

/** A value under an application tag (0x40, with 0x20 when constructed), kept as its contents. */
final class BytesValue extends PrimitiveValue {
    BytesValue(boolean constructed, int tag, byte[] contents) {
        super((constructed ? 0x60 : 0x40) | tag, contents);
    }
}
