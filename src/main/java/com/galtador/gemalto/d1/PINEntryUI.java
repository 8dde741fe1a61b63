package com.galtador.gemalto.d1;

import com.galtador.gemalto.d1.core.D1CCallback;

import util.secure.ui.view.PinInput;

/** The PIN change in progress that D1Task.changePIN hands back. */
public interface PINEntryUI {

    /** Told how the PIN entry goes. */
    interface PINEventListener extends PinInput.Listener {
    }

    void wipe();

    void submit(D1CCallback<Void> callback);
}
