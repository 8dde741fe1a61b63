package util.payment.provisioning;

/** The card settings TokenClient.applyOptions hands to the card cloud's client; no caller reads a member. */
public final class Options {
}
