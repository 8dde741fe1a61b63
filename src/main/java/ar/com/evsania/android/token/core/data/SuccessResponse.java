package ar.com.evsania.android.token.core.data;

/**
 * A successful call and the data it returned (null for calls that return nothing).
 */
public class SuccessResponse<T> extends ApiModelResponse<T> {

    private final T data;

    public SuccessResponse(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
