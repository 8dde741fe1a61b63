package util.secure.payment.view;

/**
 * A card view bound to the card cloud's data (TokenClient.bindView). The cloud is not rebuilt, so no binding is
 * ever made; the type and its options carry no members that a caller reads.
 */
public final class ViewBinding {
    private ViewBinding() {
    }

    /** How a binding shows its data. */
    public static final class Options {
    }
}
