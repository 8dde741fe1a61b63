package br.com.bb.android.observer;

import android.os.Bundle;
import android.view.View;

/**
 * Each observer declares one event type in registerTo and receives it through update.
 */
public interface BBObserver {

    /**
     * Retrieves the BBEventType supported by this observer
     */
    BBEventType registerTo();

    /**
     * Emitted by the changed subject. Can send the subject who emitted, and data coming from
     * 'extra' params to the listener Activity.
     */
    void update(View emitter, Bundle data);

}
