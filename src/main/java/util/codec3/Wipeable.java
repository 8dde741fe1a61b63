/*
 * Contract for objects that erase their own contents when wipe is called.
 */
package util.codec3;

public interface Wipeable {
    public void wipe();
}
