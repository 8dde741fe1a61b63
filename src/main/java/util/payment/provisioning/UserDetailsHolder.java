/*
 * Wraps one SecurePinTextView, fixed at construction, and returns that same instance from getView.
 */
package util.payment.provisioning;

import util.secure.view.SecurePinTextView;

public class UserDetailsHolder {
    private final SecurePinTextView view;

    public UserDetailsHolder(SecurePinTextView view) {
        this.view = view;
    }

    public final SecurePinTextView getView() {
        return view;
    }
}
