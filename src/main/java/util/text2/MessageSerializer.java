package util.text2;

import util.cipher.text2.SequenceValue;

/** The list of a message's values read from data of open length. */
final class MessageSerializer {
    private MessageSerializer() {
    }

    static SequenceValue build(MessageBuilder builder) {
        return new SequenceValue(builder);
    }
}
