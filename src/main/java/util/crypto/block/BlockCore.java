package util.crypto.block;

import org.bouncycastle.crypto.engines.AESEngine;

/** The card SDK's block cipher: BouncyCastle's AES engine. */
public class BlockCore extends AESEngine {
}
