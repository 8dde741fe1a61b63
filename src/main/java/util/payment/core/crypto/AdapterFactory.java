package util.payment.core.crypto;

/** Marks a generated JSON adapter of the provisioning models; it declares no members. */
public interface AdapterFactory {
}
