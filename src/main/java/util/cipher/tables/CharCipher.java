package util.cipher.tables;

// Lock and index for the XOR string decoder
public final class CharCipher {

  public static final Object lock = new Object();

  public static int i = 0;
  public static int index = 0;

}
