package util.cipher.tables;

// Seed-driven char permutation
public final class XorStringCipher {

  public static final Object lock = new Object();

  public static int count = 0;
  public static int index = 0;

  // Moves up to four chars whose seed bit equals fill to the front, in order; the rest follow
  public static char[] permute(final long seed, final char[] buf, final int fill) {
    final int length = buf.length;
    char[] scrubbed = new char[length];
    int pos = 0;
    int end = 4;
    for (int cipher = 0; cipher < buf.length; cipher++) {
      if (((seed >>> cipher) & 1L) == fill && pos < 4 || end >= length) {
        scrubbed[pos++] = buf[cipher];
      } else {
        scrubbed[end++] = buf[cipher];
      }
    }
    return scrubbed;
  }

}
