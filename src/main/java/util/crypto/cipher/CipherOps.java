/*
 * Declares symmetric encrypt and decrypt over byte arrays, plus wiping.
 */
package util.crypto.cipher;

import util.codec3.Wipeable;

public interface CipherOps extends Wipeable {
    byte[] encrypt(byte[] input) throws CipherException;

    byte[] decrypt(byte[] input) throws CipherException;
}
