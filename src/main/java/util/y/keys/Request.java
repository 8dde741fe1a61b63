/*
 * Pairs two HexKeys with a MetricsSource that subclasses fill through the protected fields, and
 * defines equality and hashing over them. Keys are compared by their BigInteger values, so the
 * HexKey objects themselves and their sizes are ignored.
 */
package util.y.keys;

import util.keys.MetricsSource;
import util.codec2.Bits;

public abstract class Request {

  public final HexKey getSecondKey() {
    return secondKey;
  }
  public final HexKey getFirstKey () {
    return firstKey;
  }

  public final MetricsSource getMetrics() {
    return metrics;
  }


  protected HexKey secondKey;
  protected HexKey firstKey;
  protected MetricsSource metrics;
 
  @Override
  public boolean equals(Object o) {

    if (this == o) // For testing the same reference.
      return true;
      // Then check for types
    if ((o instanceof Request)) {
      Request ar= (Request)o;
      return matches(ar);
    } else {
      return false;
    }
  }

  /**
   * A null argument gives false; otherwise the metrics must be equal and both pairs of key values
   * must match.
   */
  private boolean matches(Request ar) {
    return
      this==ar || ((ar != null) && 
              this.getMetrics().equals (ar.getMetrics())
              &&       this.getFirstKey().value().equals (ar.getFirstKey().value())
              && this.getSecondKey().value().equals (ar.getSecondKey().value())         
              )           ;
  }

  @Override
  public int hashCode() {
  // Return the hash of the data held by the model
    int result =
      this.getMetrics().hashCode ();

    // The hash uses only the key values and the metrics, the same data that matches compares.
    result ^= Bits.mix (this.getFirstKey ().value ().hashCode (),8);
    result ^= Bits.mix (this.getSecondKey ().value ().hashCode (),16);

    return result;
  }
}
