/*
 * Only a lock object and two mutable static ints, level and flags, with no behavior.
 */
package util.cipher.tables;

public final class ConfigHolder {
  public static final Object lock = new Object();
  public static int level = 0;
  public static int flags = 0;
}
