package util.collect;

/**
 * Performs cryptographic operations on byte arrays.
 */
public interface CryptoEngine {

    /**
     * Sign a given byte array.
     *
     * @param value  given byte array.
     * @param offset offset to start sign.
     * @param length length to sign.
     * @return signed byte array.
     */
    byte[] signBlock(byte[] value, int offset, int length);
    /**
     * Decrypt a given byte array.
     *
     * @param value  given byte array.
     * @param offset offset to start decrypt.
     * @param length length to decrypt.
     * @return decrypted byte array.
     */
    byte[] decryptBlock(byte[] value, int offset, int length);
    /**
     * Encrypt a given byte array.
     *
     * @param value  given byte array.
     * @param offset offset to start encrypt.
     * @param length length to encrypt.
     * @return encrypted byte array.
     */
    byte[] encryptBlock(byte[] value, int offset, int length);

    /**
     * Encrypt a given byte array with given key.
     *
     * @param publicKey given key.
     * @param value     given byte array.
     * @param offset    offset to start encrypt.
     * @param length    length to encrypt.
     * @return encrypted byte array.
     */
    byte[] encryptWithKey(ObjectList publicKey, byte[] value, int offset,
            int length);
    /**
     * Decrypt a given byte array with given key.
     *
     * @param publicKey given key.
     * @param value     given byte array.
     * @param offset    offset to start decrypt.
     * @param length    length to decrypt.
     * @return decrypted byte array.
     */
    byte[] decryptWithKey(ObjectList publicKey, byte[] value, int offset,
            int length);

    /**
     * Wrap a given byte array.
     *
     * @param value  given byte array.
     * @param offset offset to start wrap.
     * @param length length to wrap.
     * @return wrapped byte array.
     */
    byte[] wrapKey(byte[] value, int offset, int length);
    /**
     * Unwrap a given byte array.
     *
     * @param value  given byte array.
     * @param offset offset to start unwrap.
     * @param length length to unwrap.
     * @return unwrapped byte array.
     */
    byte[] unwrapKey(byte[] value, int offset, int length);
    /**
     * Reset this engine.
     */
    void reset();
}
