package com.google.android.gms.tapandpay;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;

import util.w.e.ResultCallback;

@SuppressWarnings("ALL")
public final class zzd extends ResultCallback {
    private static int getClient = 1;
    private static final ListenerHolder.Notifier ISEnrollmentCallback$Default = new zzc();
    private static int BuildConstants;
    private final ListenerHolder onTransact;

    static {
        int next = getClient + 29;
        BuildConstants = next % 128;
        if ((next % 2 != 0 ? 56 : 25) == 56) {
            ((zzd) null).super$hashCode();
            throw null;
        }
    }

    public zzd(BaseImplementation.ResultHolder holder, ListenerHolder onTransact) {
        this.onTransact = onTransact;
    }

    @Override
    public final void zzb() {
        int next = BuildConstants + 95;
        getClient = next % 128;
        int parity = next % 2;
        onTransact.notifyListener(ISEnrollmentCallback$Default);
        int next2 = BuildConstants + 53;
        getClient = next2 % 128;
        int parity2 = next2 % 2;
    }

    @Override
    public final void zzc(Status status) {
        int next = getClient + 95;
        BuildConstants = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            ((zzd) null).super$hashCode();
            throw null;
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
