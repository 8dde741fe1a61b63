/*
 * Callback with a single release operation; CipherFactory.create returns one.
 */
package util.callback;

public interface ErrorCallback
{
    void release();
}
