/*
 * Fetches the device's default NFC adapter for an Activity that is held only weakly. Both public
 * methods go through set, which checks that the Activity still exists, then looks up the adapter
 * from its application context and stores it in mNfcAdapter. set throws IllegalStateException when
 * the Activity has been collected or the device has no NFC adapter.
 */
package br.com.bb.android.nfc;

import android.app.Activity;
import android.nfc.NfcAdapter;

import java.lang.ref.WeakReference;

public class NfcController {

    private NfcAdapter mNfcAdapter;
    /**
     * A weak reference lets the Activity be garbage collected even while this controller is still
     * reachable.
     */
    private WeakReference<Activity> mWeakReferenceActivity;

    public NfcController(Activity activity) {
        this.mWeakReferenceActivity = new WeakReference<>(activity);
    }

    public void setCreateNdefMessageCallback(BaseCreateNdefMessageCallback
                                                     callback) {
        set(callback);
    }

    /**
     * Checks that the Activity is still available and fetches the default NFC adapter.
     * @param callback NdefMessage custom implementation callback
     */
    private void set(NfcAdapter.CreateNdefMessageCallback callback) {
        if (mWeakReferenceActivity.get() == null) {
            throw new IllegalStateException("Activity reference has been lost!");
        }

        // The application context is used so that the adapter lookup does not depend on the
        // Activity object itself.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(mWeakReferenceActivity.get().getApplicationContext());
        if (mNfcAdapter == null) {
            throw new IllegalStateException("NFC Adapter not available!");
        }

    }

    public void removeCreateNdefMessageCallback() {
        set(null);
    }

}
