package util.sdk.secure.validation;

/** Fails at once on a missing argument of an SDK call. */
public final class CallbackChecker {

    private CallbackChecker() {
    }

    public static void check(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("null argument");
        }
    }
}
