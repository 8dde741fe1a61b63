/*
 * Abstract generic base that declares no members, only the type parameter T.
 */
package ar.com.evsania.android.token.core.data;

public abstract class ApiModelResponse<T> {
}
