package util.keyparams;

import java.math.BigInteger;
import util.crypto3.ValueSource;

/** RSA key parameters: whether the key is private, its modulus and its exponent. */
public class BigIntBase implements ValueSource {
    private final boolean privateKey;
    private final BigInteger modulus;
    private final BigInteger exponent;

    public BigIntBase(boolean privateKey, BigInteger modulus, BigInteger exponent) {
        this.privateKey = privateKey;
        this.modulus = modulus;
        this.exponent = exponent;
    }
}
