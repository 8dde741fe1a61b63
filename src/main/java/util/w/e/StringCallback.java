/*
 * Completes the stored task with the String delivered through onText when the status is a success,
 * and otherwise fails it with an ApiException built from that status.
 */
package util.w.e;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StringCallback extends ResultCallback {
    final TaskCompletionSource completionSource;

    StringCallback(ApiClient client, TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onText(Status status, String tokenRefId) {
        TaskUtil.trySetResultOrApiException(status, tokenRefId, this.completionSource);
    }
}
