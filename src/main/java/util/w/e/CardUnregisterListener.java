/*
 * Removes a data-changed listener from the TapAndPay service. accept builds a new zzd from null
 * and the listener holder, calls unregisterDataChangedListener with it, then completes the task
 * with null.
 */
package util.w.e;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CardUnregisterListener implements RemoteCall {
    public final ListenerHolder listenerHolder;

    public CardUnregisterListener(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void accept(Object spData, Object source) throws RemoteException {
        ITapAndPayService service = (ITapAndPayService) spData;
        TaskCompletionSource completionSource = (TaskCompletionSource) source;
        com.google.android.gms.tapandpay.zzd stub = new com.google.android.gms.tapandpay.zzd(null, listenerHolder);
        ((TapAndPayRemoteService) service.getService()).unregisterDataChangedListener(stub);
        // Reached only if the binder call returned without throwing. setResult, unlike
        // trySetResult, throws IllegalStateException if the task was already completed.
        completionSource.setResult(null);
    }
}
