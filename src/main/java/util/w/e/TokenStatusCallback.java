/*
 * Settles the stored task from onTokenStatus: a successful status completes it with the
 * TokenStatus, and any other status fails it with an ApiException built from the status.
 */
package util.w.e;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.TaskCompletionSource;

final class TokenStatusCallback extends ResultCallback {
    final TaskCompletionSource completionSource;

    TokenStatusCallback(ApiClient client, TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onTokenStatus(Status status, TokenStatus result) {
        TaskUtil.trySetResultOrApiException(status, result, this.completionSource);
    }
}
