package util.payment.provisioning;

import util.secure.view.SecureTextView2;

/**
 * Holds the view as given; getView() returns that same instance.
 */
public class UserDetailsHolder {
    private final SecureTextView2 view;

    public UserDetailsHolder(SecureTextView2 view2) {
        this.view = view2;
    }

    public final SecureTextView2 getView() {
        return view;
    }
}
