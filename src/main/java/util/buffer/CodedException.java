/*
 * A runtime exception that carries an int code and a message; the two-argument constructor takes
 * its message from the caller, while the other constructors compute one with decodeMessage.
 */
package util.buffer;

/** An exception identified by a numeric error code. */
public final class CodedException extends RuntimeException {
  /**
   * Stays 100 only for the no-argument constructor; the other constructors overwrite it.
   */
  private int code = 100;
  private String message;

  public CodedException() {
    message = decodeMessage(127, null, null, "").intern();
  }

  public CodedException(int code, String message) {
    super(message);
    decodeMessage(127, null, null, "").intern();
    this.code = code;
    this.message = message;
  }

  public CodedException(int code, Throwable cause) {
    super(cause);
    message = decodeMessage(127, null, null, "").intern();
    this.code = code;
  }

  private static boolean plainBytesMode = true;
  private static boolean plainMode = true;
  private static int keyOffset = 191;
  private static char[] keyChars = new char[] {};

  /* Decodes an obfuscated string constant from bytes, codes or chars. */
  private static String decodeMessage(int offset, String encodedChars, int[] encodedCodes, String encodedBytes) {
    try {
      byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
      char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
      char[] keys = keyChars;
      int keysOffset = keyOffset;
      // The flags pick the input: bytes here, then codes or chars. Output is reversed, so with n =
      // 3 the first char comes from bytes[2].
      if (plainBytesMode) {
        int n = bytes.length;
        char[] result = new char[n];
        for (int a = 0; a < n; a++) {
          result[a] = (char)( keys[bytes[n - 1 - a] + offset] - keysOffset);
        }
        return new String(result);
      }
      // The code and char paths subtract offset to index keys; the byte path adds it.
      if (!plainMode) {
        int n = encodedCodes.length;
        char[] result = new char[n];
        for (int a = 0; a < n; a++) {
          result[a] = (char)( keys[encodedCodes[n - 1 - a] - offset] - keysOffset);
        }
        return new String(result);
      }
      int n = chars.length;
      char[] result = new char[n];
      for (int a = 0; a < n; a++) {
        result[a] = (char)( keys[chars[n - 1 - a] - offset] - keysOffset);
      }
      return new String(result);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /* Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so checked throwables pass undeclared; the return type lets callers
    // write throw.
    throw (T) thrown;
  }
}
