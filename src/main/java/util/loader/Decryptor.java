package util.loader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Plain stand-in, decodes nothing: the decryption of the hidden security configuration that XmlConfigParser reads
 * is not written (no key is made and nothing is decrypted); the app bundles no such configuration.
 */
final class Decryptor {

    static byte[] secretKey() {
        return new byte[0];
    }

    byte[] loadFromAssets() throws IOException {
        throw new IOException();
    }

    byte[] readStream(final InputStream inputStream) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    byte[] decrypt(final byte[] data, final byte[] key) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        return new byte[0];
    }
}
