package util.crypto.keyparams;

import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import util.keyparams.ByteCopy;

/** Parameters of an AEAD cipher: BouncyCastle's AEADParameters, keyed by the SDK's key bytes. */
public class AeadParams extends AEADParameters {
    public AeadParams(ByteCopy key, int macSizeBits, byte[] nonce) {
        super(new KeyParameter(key.getData()), macSizeBits, nonce);
    }
}
