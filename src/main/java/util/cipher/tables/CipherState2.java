/*
 * Only a lock object plus a mutable static index and current char, with no methods.
 */
package util.cipher.tables;

public final class CipherState2 {

  public static final Object lock = new Object();

  public static int index = 0;
  public static char current = 0;

}
