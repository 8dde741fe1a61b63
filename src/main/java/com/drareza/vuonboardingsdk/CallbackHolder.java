/*
 * Stores one action to run later; invokeCallback needs setCallback first, since callback starts
 * null.
 */
package com.drareza.vuonboardingsdk;

public class CallbackHolder {
    private Callback callback = null;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void invokeCallback() {
        callback.onAction();
    }


    public interface Callback {
        void onAction();
    }
}
