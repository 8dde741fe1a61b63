package util.callback;

/** Outcome of a decryption through CipherFactory: done, or the data did not open with the session key. */
public enum ResultCode {
    NO_ERROR,
    DECRYPTION_FAILED
}
