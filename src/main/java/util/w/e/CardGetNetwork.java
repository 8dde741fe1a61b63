/*
 * A stateless RemoteCall whose accept ignores both arguments; the private constructor makes
 * INSTANCE the only instance.
 */
package util.w.e;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class CardGetNetwork implements RemoteCall {
    public static final CardGetNetwork INSTANCE = new CardGetNetwork();

    private CardGetNetwork() {
    }

    // Intentionally does nothing.
    @Override
    public final void accept(Object spData, Object source) {
    }
}
