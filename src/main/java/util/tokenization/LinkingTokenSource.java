/*
 * Declares one getter that supplies a value of the caller-chosen type T.
 */
package util.tokenization;

public interface LinkingTokenSource<T> {

    T getLinkingToken();
}
