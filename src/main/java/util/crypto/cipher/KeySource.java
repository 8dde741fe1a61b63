/*
 * Supplies key bytes on demand and can be wiped.
 */
package util.crypto.cipher;

import util.codec3.Wipeable;

public interface KeySource extends Wipeable {
    byte[] keyBytes();
}
