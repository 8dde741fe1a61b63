/*
 * Only a lock object and three mutable static ints, with no methods of its own.
 */
package util.cipher.tables;

public final class CharShifter {

  public static final Object lock = new Object();

  public static int index = 0;
  public static int count = 0;
  public static int offset = 0;

}
