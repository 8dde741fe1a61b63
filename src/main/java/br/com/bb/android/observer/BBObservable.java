package br.com.bb.android.observer;

import android.os.Bundle;
import android.view.View;

/**
 * Its notifyAll overloads, not overrides, Object.notifyAll(), which takes no arguments.
 */
public interface BBObservable {

    /**
     * Add a observer
     */
    void addObserver(BBObserver observer);

    /**
     * Remove a observer
     */
    void removeObserver(BBObserver observer);

    /**
     * Dispatch event
     */
    void notifyAll(View receiver, BBEventType type, Bundle data);

}
