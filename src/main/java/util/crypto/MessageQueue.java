package util.crypto;

/** Plain loop state (fields only) that the string loops of the card SDK share; it holds no table and decodes nothing. */
public final class MessageQueue {
    public static final Object queueLock = new Object();
    public static int queueB;
    public static int queueE;
}
