package util.keys;

import java.math.BigInteger;

/** The source of a key request: its level and its code (y.keys.Checks compares them with Codes). */
public interface MetricsSource {
    int getLevel();

    BigInteger getCode();
}
