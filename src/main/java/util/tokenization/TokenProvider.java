/*
 * Declares two boolean queries with no arguments for implementations to answer.
 */
package util.tokenization;

public interface TokenProvider {

    boolean isTokenServiceProvider();

    boolean isClientAvailable();
}
