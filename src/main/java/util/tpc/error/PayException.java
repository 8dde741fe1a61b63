/*
 * Base for checked exceptions that pair an ErrorCode with a message. Subclasses supply
 * getErrorCode and may set rawMessage, which getRawMessage returns. getErrorCodeTrace lists this
 * exception's code first, then recurses into the cause for as long as each cause is a
 * PayException.
 */
package util.tpc.error;

import java.util.ArrayList;
import java.util.List;

/**
 * Exception carrying an {@link ErrorCode}; {@link #getErrorCodeTrace()} also collects the codes of nested causes.
 */
public abstract class PayException extends Exception {
    private static int sequence = 0;
    private static int sequenceNext = 1;
    /**
     * No constructor here sets this field, so it stays null unless a subclass assigns it.
     */
    protected String rawMessage;

    /**
     * Being private, it blocks no-argument construction, so subclasses must pass a message or a
     * cause.
     */
    private PayException() {
    }

    public PayException(String detailMessage) {
        super(detailMessage);
    }

    public PayException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public PayException(Throwable throwable) {
        super(throwable);
    }

    public abstract ErrorCode getErrorCode();

    public String getRawMessage() {
        int current = sequence;
        int i = current + 87;
        sequenceNext = i % 128;
        String message = rawMessage;
        int j = current + 121;
        sequenceNext = j % 128;
        if ((j % 2 == 0 ? ']' : 'F') == ']') {
            ((PayException) null).baseHashCode();
            throw null;
        }
        return message;
    }

    /**
     * For A caused by PayException B caused by an IOException, the result is [A's code, B's code];
     * the walk stops at the first cause that is not a PayException.
     */
    public List<ErrorCode> getErrorCodeTrace() {
        List<ErrorCode> localList = new ArrayList<ErrorCode>();
        localList.add(getErrorCode());
        boolean bool = getCause() instanceof PayException;
        // 40 marks a PayException cause and 97 anything else, including a null cause.
        byte b = (byte) (bool ? 40 : 97);
        if (b != 97) {
            int i = sequenceNext + 125;
            sequence = i % 128;
            if (i % 2 != 0) {
                localList.addAll(((PayException) getCause()).getErrorCodeTrace());
                ((PayException) null).baseHashCode();
                throw null;
            }
            localList.addAll(((PayException) getCause()).getErrorCodeTrace());
            sequenceNext = (sequence + 67) % 128;
        }
        int j = sequenceNext + 1;
        sequence = j % 128;
        return localList;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
