package util.keyparams;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.RSAKeyParameters;

import util.crypto3.ValueSource;

/** RSA key parameters (whether the key is private, its modulus and its exponent): BouncyCastle's RSAKeyParameters. */
public class BigIntBase extends RSAKeyParameters implements ValueSource {
    public BigIntBase(boolean privateKey, BigInteger modulus, BigInteger exponent) {
        super(privateKey, modulus, exponent);
    }
}
