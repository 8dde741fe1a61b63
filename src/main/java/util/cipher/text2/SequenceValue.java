package util.cipher.text2;

import util.text2.MessageBuilder;

/** The list of the given values, in their order. */
public class SequenceValue extends WireSequence {
    public SequenceValue(MessageBuilder builder) {
        super(builder);
    }
}
