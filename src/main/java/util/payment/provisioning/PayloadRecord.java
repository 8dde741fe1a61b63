package util.payment.provisioning;

/** The payload of a TokenEnvelope; no caller reads or sets a member of it. */
public class PayloadRecord {
}
