/*
 * Only a static lock plus an index, a count and two chars as shared scratch state.
 */
package util.cipher.tables;

public final class DecodeState {

  public static final Object lock = new Object();

  public static int index = 0;
  public static char first = 0;
  public static char second = 0;
  public static int count = 0;

}
