/*
 * Only a static lock and one static index for shared scratch use.
 */
package util.cipher.tables;

public final class DecodeState2 {
  public static final Object lock = new Object();
  public static int index = 0;
}
