package util.cipher.tables;

// Scratch state for the digraph string decoder
public final class DigraphScratch {

  public static final Object lock = new Object();

  public static char chA = 0;
  public static char chB = 0;
  public static int index = 0;
  public static int l0 = 0;
  public static int l1 = 0;
  public static int c0 = 0;
  public static int c1 = 0;

}
