/*
 * Only a static lock plus index and count scratch ints, with no logic.
 */
package util.cipher.tables;

public final class DecodeGlobals {

  public static final Object lock = new Object();

  public static int index = 0;

  public static int count = 0;

}
