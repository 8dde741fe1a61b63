package util.provisioning;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.TPCResult;

/**
 * {@link TPCSDKListener} used by {@link CardProvisioner}.
 *
 * <p>On success the provisioner's flag is set and the active wallet id is requested with
 * the wallet listener; errors are forwarded to the error listener.</p>
 *
 * <p>The static counters are advanced on every callback; some of their parity checks
 * dereference null.</p>
 */
final class CardProvisioner$3 implements TPCSDKListener<Boolean> {
    CardProvisioner$3(final CardProvisioner provisioner, final TPCSDKListener walletListener, final TPCSDKListener errorListener) {
        this.provisioner = provisioner;
        this.walletListener = walletListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onError(final TPCSDKException exception) {
        final int current = CardProvisioner$3.sequence;
        final int xor = current ^ 0x39;
        final int carry = (current & 0x39) << 1;
        final int next = (xor & carry) + (carry | xor);
        state = next % 128;
        final int parity = next % 2;
        // Only errors of this call reach errorListener; the wallet id lookup reports to
        // walletListener instead.
        this.errorListener.onError(exception);
        final int current2 = CardProvisioner$3.state;
        final int next2 = (current2 & 0x5b) + (current2 | 0x5b);
        CardProvisioner$3.sequence = next2 % 128;
        final int parity2 = next2 % 2;
    }

    @Override
    public final void onSuccess(final TPCResult<Boolean> result) {
        final int current = CardProvisioner$3.state;
        final int xor = current & ~0x4d | ~current & 0x4d;
        final int carry = (current & 0x4d) << 1;
        // XOR plus doubled carry is addition, so sequence = state + 77; for example, 50 gives 127.
        final int next = (xor ^ carry) + ((carry & xor) << 1);
        sequence = next % 128;
        final int parity = next % 2;
        // The flag is already true when the wallet id request starts.
        CardProvisioner.setFlag(this.provisioner, true);
        // walletListener receives the outcome of this request, errors included; errorListener is
        // not involved.
        CardProvisioner.getGooglePayProvisioner(this.provisioner).getActiveWalletId(this.walletListener);
        final int current2 = CardProvisioner$3.state;
        final int low = current2 & 0x29;
        final int mixed = current2 ^ 0x29 | low;
        // Equals state + 41.
        final int next2 = (low & mixed) + (mixed | low);
        sequence = next2 % 128;
        if ((next2 % 2 == 0 ? 0 : 1) == 0) {
            ((CardProvisioner$3) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final void onStart() {
        final int current = CardProvisioner$3.state;
        final int next = (current & 0x23) + (current | 0x23);
        sequence = next % 128;
        if ((next % 2 == 0 ? 60 : 64) != 64) {
            ((CardProvisioner$3) null).superHashCode();
            throw null;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static int state;
    private static int sequence = 1;
    final CardProvisioner provisioner;
    final TPCSDKListener walletListener;
    final TPCSDKListener errorListener;
}
