/*
 * Only a static lock and one static index, with no methods.
 */
package util.cipher.tables;

public final class StringCipher {

  public static final Object lock = new Object();

  public static int index = 0;

}
