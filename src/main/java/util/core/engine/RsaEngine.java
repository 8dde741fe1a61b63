package util.core.engine;

import org.bouncycastle.crypto.engines.RSAEngine;

/** The card SDK's raw RSA engine: BouncyCastle's RSAEngine. */
public class RsaEngine extends RSAEngine {
}
