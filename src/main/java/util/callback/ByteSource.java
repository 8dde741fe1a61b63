/*
 * Supplies a byte array on request; CipherFactory.encryptWith returns one.
 */
package util.callback;

public interface ByteSource
{
    byte[] getBytes();
}
