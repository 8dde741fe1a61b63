package util.text2;

/** A value under a context tag, read from data of open length; written as VarintValue writes it. */
final class PackedValue extends VarintValue {
    PackedValue(boolean explicit, int tag, FieldReader value) {
        super(explicit, tag, value);
    }
}
