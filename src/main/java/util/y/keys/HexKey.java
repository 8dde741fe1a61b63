/*
 * An abstract key with a BigInteger value and size, printed as hexadecimal.
 */
package util.y.keys;

import java.math.BigInteger;

public abstract class HexKey implements Codes {
 
  public abstract BigInteger value();
  public abstract int size();

@Override
public String toString() {
  return (value()).toString(16);
}



}
