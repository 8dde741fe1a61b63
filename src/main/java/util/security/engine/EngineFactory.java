package util.security.engine;

import android.content.Context;

import util.collect.CryptoEngine;
import util.collect.ObjectList;

/**
 * Plain stand-in for the device's secure engine, a native library of the phone that is not rebuilt here. The
 * engine it hands out has no keys: every operation fails with an IllegalStateException, as on a device without
 * the engine, so the callers take their own error path.
 */
public final class EngineFactory {
    private EngineFactory() {
    }

    public static CryptoEngine getEngine(Context context) {
        return new CryptoEngine() {
            private byte[] none() {
                throw new IllegalStateException("no secure engine on this device");
            }

            @Override
            public byte[] signBlock(byte[] value, int offset, int length) {
                return none();
            }

            @Override
            public byte[] decryptBlock(byte[] value, int offset, int length) {
                return none();
            }

            @Override
            public byte[] encryptBlock(byte[] value, int offset, int length) {
                return none();
            }

            @Override
            public byte[] encryptWithKey(ObjectList publicKey, byte[] value, int offset, int length) {
                return none();
            }

            @Override
            public byte[] decryptWithKey(ObjectList publicKey, byte[] value, int offset, int length) {
                return none();
            }

            @Override
            public byte[] wrapKey(byte[] value, int offset, int length) {
                return none();
            }

            @Override
            public byte[] unwrapKey(byte[] value, int offset, int length) {
                return none();
            }

            @Override
            public void reset() {
            }
        };
    }
}
