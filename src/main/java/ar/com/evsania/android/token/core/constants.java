/*
 * Holds one shared constant, CONFIDENCE_MINIMUM_VALUE, fixed at 60.
 */
package ar.com.evsania.android.token.core;

public class constants {
    public static final int CONFIDENCE_MINIMUM_VALUE = 60;
}
