package util.text2;

/** A value that could not be read while enumerating the records of a message. */
public class RecordException extends IllegalStateException {
    public RecordException(String message, Throwable cause) {
        super(message, cause);
    }
}
