package util.common.encoding;

/** The list of the given objects, in their order. */
public class EncodedSequence extends ElementSequence {
    public EncodedSequence(EncodableVector vector) {
        super(vector);
    }
}
