/*
 * Settles the stored task from onString: a successful status completes it with the received
 * String, and any other status fails it with an ApiException made from the status. It answers
 * requestString calls such as the one in CardGetStatus.
 */
package util.w.e;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StringResultCallback extends ResultCallback {
    final TaskCompletionSource completionSource;

    StringResultCallback(ApiClient client, TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onString(Status status, String result) throws RemoteException {
        TaskUtil.trySetResultOrApiException(status, result, this.completionSource);
    }
}
