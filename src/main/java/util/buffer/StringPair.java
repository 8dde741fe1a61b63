package util.buffer;

/** Two strings that belong together, such as an app's label and its package name. */
public final class StringPair {
  public final String first;
  public final String second;

  public StringPair(String first, String second) {
    this.first = first;
    this.second = second;
  }
}
