/*
 * Turns the TokenInfo array from onTokenInfos into a Guava ImmutableList and completes the stored
 * task with it, or fails the task with an ApiException if the status is not a success.
 */
package util.w.e;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;

final class TokenInfosCallback extends ResultCallback {
    final TaskCompletionSource completionSource;

    TokenInfosCallback(ApiClient client, TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onTokenInfos(Status status, TokenInfo[] tokenInfos) {
        // The copy is made before the status is looked at, and ImmutableList.copyOf throws
        // NullPointerException on a null array or a null element.
        TaskUtil.trySetResultOrApiException(status, ImmutableList.copyOf(tokenInfos), this.completionSource);
    }
}
