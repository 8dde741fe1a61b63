package com.google.android.gms.tapandpay;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Stand-in for the data-changed notifier of Google's privately issued tap-and-pay library: it tells a
 * listener that the wallet's data changed, by running it when the listener is a Runnable.
 */
final class zzc implements ListenerHolder.Notifier<Object> {
    @Override
    public void notifyListener(Object listener) {
        if (listener instanceof Runnable) {
            ((Runnable) listener).run();
        }
    }

    @Override
    public void onNotifyListenerFailed() {
    }
}
