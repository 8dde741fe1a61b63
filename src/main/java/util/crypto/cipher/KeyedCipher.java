/*
 * Adds init, which supplies the KeySource used by encrypt and decrypt.
 */
package util.crypto.cipher;

public interface KeyedCipher extends CipherOps {
    void init(KeySource k);
}
