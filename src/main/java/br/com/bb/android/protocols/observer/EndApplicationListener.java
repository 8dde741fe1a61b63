package br.com.bb.android.protocols.observer;

/**
 * Interface to ask for application finish
 * 
 *
 */
public interface EndApplicationListener {
    
    /**
     * Called to ask that the application be finished; nothing about the reason is passed.
     */
    void onEndApplication();
}
