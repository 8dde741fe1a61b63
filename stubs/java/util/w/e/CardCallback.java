package util.w.e;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for the tap-and-pay library's callback of a token view request: it keeps the task to complete.
 */
public class CardCallback extends ResultCallback {
    public final TaskCompletionSource source;

    public CardCallback(ApiClient client, TaskCompletionSource source) {
        this.source = source;
    }
}
