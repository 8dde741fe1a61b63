package util.text.codec2;

// Loads the native library via its static initializer
class NativeLoader {

  private static int counter;
  private static int state;

  static {
    state = 1;
    System.loadLibrary("");
    int step = counter + 46 - 1;
    state = step % 128;
  }

}
