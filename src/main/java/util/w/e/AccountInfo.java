package util.w.e;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class AccountInfo extends ResultCallback {
    final TaskCompletionSource<String> completionSource;

    AccountInfo(ApiClient googleApiClient, TaskCompletionSource<String> taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status, String value) {
        TaskUtil.trySetResultOrApiException(status, value, this.completionSource);
    }
}
