/*
 * Pairs a result code with output bytes; CipherFactory.decryptWith returns one.
 */
package util.callback;

public interface Processor
{
    ResultCode getResultCode();
    
    byte[] getData();
}
