/*
 * Hands a completed call on to a ListenerHolder: zzb notifies the held listener with the shared
 * DATA_CHANGED_NOTIFIER, and zzc receives a Status without passing it on. The static initializer
 * and both methods step primaryCounter and secondaryCounter modulo 128.
 */
package com.google.android.gms.tapandpay;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;

import util.w.e.ResultCallback;

@SuppressWarnings("ALL")
public final class zzd extends ResultCallback {
    private static int primaryCounter = 1;
    /**
     * Created once when the class loads and shared by every zzd instance.
     */
    private static final ListenerHolder.Notifier DATA_CHANGED_NOTIFIER = new zzc();
    private static int secondaryCounter;
    private final ListenerHolder listenerHolder;

    static {
        int next = primaryCounter + 29;
        secondaryCounter = next % 128;
        if ((next % 2 != 0 ? 56 : 25) == 56) {
            ((zzd) null).super$hashCode();
            throw null;
        }
    }

    public zzd(BaseImplementation.ResultHolder holder, ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void zzb() {
        int next = secondaryCounter + 95;
        primaryCounter = next % 128;
        int parity = next % 2;
        // Each zzb call hands the same notifier object to notifyListener.
        listenerHolder.notifyListener(DATA_CHANGED_NOTIFIER);
        int next2 = secondaryCounter + 53;
        primaryCounter = next2 % 128;
        int parity2 = next2 % 2;
    }

    @Override
    public final void zzc(Status status) {
        int next = primaryCounter + 95;
        secondaryCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            ((zzd) null).super$hashCode();
            throw null;
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
