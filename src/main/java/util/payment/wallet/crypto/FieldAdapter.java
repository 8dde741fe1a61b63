package util.payment.wallet.crypto;

/** Marks a generated JSON adapter of the wallet models; it declares no members. */
public interface FieldAdapter {
}
