/*
 * Answers requestStringValue calls such as the one in CardGetFelicaIdms. onStringValue completes
 * the stored task with the String on a successful status, or fails it with an ApiException from
 * the status.
 */
package util.w.e;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class ViewStringCallback extends ResultCallback {
    final TaskCompletionSource completionSource;

    ViewStringCallback(ApiClient client, TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onStringValue(Status status, String result) {
        TaskUtil.trySetResultOrApiException(status, result, this.completionSource);
    }
}
