/*
 * Receives the outcome of an asynchronous service call, either as a wrapped response or as the
 * error that ended the stream.
 */
package ar.com.evsania.android.token.core.data.service;

import ar.com.evsania.android.token.core.data.ApiModelResponse;

public interface ServiceCallback {
    <T> void onFinish(ApiModelResponse<T> response);
    void onThrowable(Throwable throwable);
}
