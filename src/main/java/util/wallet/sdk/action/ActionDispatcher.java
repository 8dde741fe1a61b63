package util.wallet.sdk.action;

/**
 * The card core's dispatch of an action on its stored data, with only what the tree names: the kinds of action
 * (keep all, clear, has a next one).
 */
public final class ActionDispatcher {

    /** The kind of action. */
    public enum ActionKind {
        RETAIN_ALL,
        CLEAR,
        HAS_NEXT
    }

    private ActionDispatcher() {
    }
}
