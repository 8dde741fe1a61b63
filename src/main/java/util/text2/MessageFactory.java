package util.text2;

import util.cipher.text2.SequenceValue;

/** The list of a message's values read from data of known length. */
final class MessageFactory {
    private MessageFactory() {
    }

    static SequenceValue build(MessageBuilder builder) {
        return new SequenceValue(builder);
    }
}
