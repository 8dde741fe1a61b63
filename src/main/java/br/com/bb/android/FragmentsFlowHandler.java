package br.com.bb.android;

/**
 * Contract for a fragment flow, which is started and then given back presses.
 */
public interface FragmentsFlowHandler {


    /**
     * Call this method on the place you want to run the flow implementation
     */
    public void executeFlow();

    /**
     * Called after the user hits back on the phone.
     */
    public void onBackPressed();

}
