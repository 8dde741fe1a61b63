package util.crypto.mac;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import util.keyparams.ByteCopy;

/** The card SDK's keyed MAC: BouncyCastle's HMac, keyed by the SDK's key bytes (ByteCopy) as well. */
public class StreamTransformer extends HMac {
    public StreamTransformer(Digest digest) {
        super(digest);
    }

    @Override
    public void init(CipherParameters params) {
        super.init(params instanceof ByteCopy ? new KeyParameter(((ByteCopy) params).getData()) : params);
    }
}
