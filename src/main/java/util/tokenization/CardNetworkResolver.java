/*
 * Declares a single method that maps a reflective field to a string result.
 */
package util.tokenization;

import java.lang.reflect.Field;

public interface CardNetworkResolver {

    String resolveCardNetwork(Field field);
}
