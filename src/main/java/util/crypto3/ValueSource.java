package util.crypto3;

import org.bouncycastle.crypto.CipherParameters;

/** Key and cipher parameters of the card SDK: BouncyCastle's CipherParameters. */
public interface ValueSource extends CipherParameters {
}
