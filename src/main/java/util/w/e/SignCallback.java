/*
 * Receives the push-provision session reply from the TapAndPay service. onPushProvisionSession
 * completes the stored task with the PushProvisionSessionContext on a successful status, or fails
 * it with an ApiException built from the status.
 */
package util.w.e;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tapandpay.issuer.PushProvisionSessionContext;
import com.google.android.gms.tasks.TaskCompletionSource;

final class SignCallback extends ResultCallback {
    final TaskCompletionSource completionSource;

    SignCallback(ApiClient client, TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onPushProvisionSession(Status status, PushProvisionSessionContext context) {
        TaskUtil.trySetResultOrApiException(status, context, this.completionSource);
    }
}
