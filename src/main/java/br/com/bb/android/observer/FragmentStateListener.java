package br.com.bb.android.observer;

/**
 * Interface para avisar que uma nova tela foi aberta
 * Fragment async
 */
public interface FragmentStateListener {

    /**
     * Paired callbacks: one when a fragment opens, one when it is dismissed.
     */
    void onFragmentAttach();
    void onFragmentDismiss();

}
