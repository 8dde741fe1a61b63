// Stand-in for the marketing SDK's public chat API (outside code, not in the tree): thrown when the server is set after the SDK started.
package co.rallafen.pm.exceptions;

public class PmAlreadyInitializedException extends Exception {
    public PmAlreadyInitializedException() {
        super("PowerMarketingMobile is already initialized");
    }
}
