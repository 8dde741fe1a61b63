package util.core.cipher;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import util.callback.ByteSource;
import util.callback.CryptoException;
import util.callback.ErrorCallback;
import util.callback.Processor;
import util.callback.ResultCode;

/**
 * The secure channel behind util.callback.CipherFactory. A session (the ErrorCallback) holds a random AES-256
 * key until it is released. encrypt wraps that key with the server's RSA key (OAEP, SHA-256) and seals the data
 * with it (AES-GCM, the label as associated data): key length (2 bytes), wrapped key, IV (12 bytes), sealed data.
 * process opens an answer sealed with the same session key: IV (12 bytes), sealed data.
 */
public final class CipherOperations {
    private static final int IV_LENGTH = 12;
    private static final SecureRandom RANDOM = new SecureRandom();

    private CipherOperations() {
    }

    public static ErrorCallback createErrorCallback() throws CryptoException {
        byte[] key = new byte[32];
        RANDOM.nextBytes(key);
        return new Session(key);
    }

    public static ByteSource encrypt(ErrorCallback callback, PublicKey publicKey, String label, byte[] data)
            throws CryptoException {
        byte[] key = Session.keyOf(callback);
        try {
            Cipher wrap = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            wrap.init(Cipher.ENCRYPT_MODE, publicKey, RANDOM);
            byte[] wrapped = wrap.doFinal(key);
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher seal = Cipher.getInstance("AES/GCM/NoPadding");
            seal.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            if (label != null) {
                seal.updateAAD(label.getBytes(StandardCharsets.UTF_8));
            }
            byte[] sealed = seal.doFinal(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(wrapped.length >>> 8);
            out.write(wrapped.length);
            out.write(wrapped, 0, wrapped.length);
            out.write(iv, 0, iv.length);
            out.write(sealed, 0, sealed.length);
            final byte[] result = out.toByteArray();
            return () -> result.clone();
        } catch (GeneralSecurityException | ClassCastException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    public static Processor process(byte[] data, ErrorCallback callback) throws CryptoException {
        byte[] key = Session.keyOf(callback);
        byte[] opened;
        try {
            if (data == null || data.length <= IV_LENGTH) {
                throw new GeneralSecurityException("short data");
            }
            Cipher open = Cipher.getInstance("AES/GCM/NoPadding");
            open.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new GCMParameterSpec(128, Arrays.copyOf(data, IV_LENGTH)));
            opened = open.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            opened = null;
        }
        final byte[] result = opened;
        return new Processor() {
            @Override
            public ResultCode getResultCode() {
                return result != null ? ResultCode.NO_ERROR : ResultCode.DECRYPTION_FAILED;
            }

            @Override
            public byte[] getData() {
                return result != null ? result.clone() : null;
            }
        };
    }

    /** A session key, wiped on release. */
    private static final class Session implements ErrorCallback {
        private byte[] key;

        Session(byte[] key) {
            this.key = key;
        }

        static byte[] keyOf(ErrorCallback callback) throws CryptoException {
            if (!(callback instanceof Session) || ((Session) callback).key == null) {
                throw new CryptoException("no open session");
            }
            return ((Session) callback).key;
        }

        @Override
        public synchronized void release() {
            if (key != null) {
                Arrays.fill(key, (byte) 0);
                key = null;
            }
        }
    }
}
