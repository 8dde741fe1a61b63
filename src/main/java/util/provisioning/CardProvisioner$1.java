package util.provisioning;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.model.TPCResult;

/**
 * {@link TPCSDKListener} used by {@link CardProvisioner}.
 *
 * <p>Start and error events are forwarded to the wrapped listener. On success the result,
 * the card info and one of the given values are handed back to the provisioner.</p>
 *
 * <p>The static counters are advanced on every callback; some of their parity checks
 * dereference null.</p>
 */
final class CardProvisioner$1 implements TPCSDKListener<String> {
    CardProvisioner$1(final CardProvisioner provisioner, final TPCSDKListener listener, final CardInfo cardInfo, final String[] values) {
        this.provisioner = provisioner;
        this.listener = listener;
        this.cardInfo = cardInfo;
        this.values = values;
    }

    @Override
    public final void onStart() {
        final int current = CardProvisioner$1.state;
        // XOR plus doubled carry is plain addition, so sum = state + 0x1c. The next line subtracts
        // one, giving state + 27; for example, state 0 gives 27.
        final int sum = (current ^ 0x1c) + ((current & 0x1c) << 1);
        final int next = ~sum + ((sum & ~0) << 1);
        // Both counters are private and start at 0 and 1. Every update adds non-negative amounts
        // and reduces modulo 128, so they stay within 0..127.
        sequence = next % 128;
        final int parity = next % 2;
        this.listener.onStart();
        final int current2 = CardProvisioner$1.state;
        final int xor = current2 & ~0x47 | ~current2 & 0x47;
        final int carry = (current2 & 0x47) << 1;
        final int next2 = (xor & carry) + (carry | xor);
        sequence = next2 % 128;
        final int parity2 = next2 % 2;
    }

    /**
     * Hands the successful result to the provisioner; the value taken from the array
     * depends on the parity of the counter.
     *
     * @param result operation result containing a {@link String}.
     */
    @Override
    public final void onSuccess(final TPCResult<String> result) {
        final int current = CardProvisioner$1.state;
        final int xor = current & ~0x5b | ~current & 0x5b;
        final int carry = (current & 0x5b) << 1;
        final int next = ((xor | carry) << 1) - (carry ^ xor);
        CardProvisioner$1.sequence = next % 128;
        // An odd counter picks values[0] and an even one picks values[1]. The array therefore
        // needs two elements whenever the even case occurs.
        final int branch = next % 2 == 0 ? 28 : 20;
        final int zero = 0;
        final CardProvisioner owner;
        final CardInfo info;
        final String s;
        if (branch != 28) {
            owner = this.provisioner;
            info = this.cardInfo;
            s = this.values[0];
        }
        else {
            owner = this.provisioner;
            info = this.cardInfo;
            s = this.values[1];
        }
        // The wrapped listener is handed to the provisioner, so this callback never calls its
        // onSuccess itself.
        CardProvisioner.tokenizeWithResult(owner, info, s, result.getResult(), this.listener);
        final int current2 = CardProvisioner$1.sequence;
        // Equals sequence + 7; for example, 120 gives 127.
        final int next2 = ((current2 | 7) << 1) - (current2 ^ 7);
        CardProvisioner$1.state = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : zero) != 1) {
            ((CardProvisioner$1) null).superHashCode();
            throw null;
        }
    }

    /**
     * Forwards the error to the wrapped listener.
     *
     * @param exception the SDK exception describing the failure.
     */
    @Override
    public final void onError(final TPCSDKException exception) {
        final int current = CardProvisioner$1.sequence;
        // Equals sequence + 25. Unlike onStart and onSuccess, this method starts from sequence,
        // not state.
        final int next = (current ^ 0x19) + ((current & 0x19) << 1);
        state = next % 128;
        if (next % 2 != 0) {}
        this.listener.onError(exception);
        final int current2 = CardProvisioner$1.sequence;
        final int low = current2 & 0x7b;
        final int mixed = current2 ^ 0x7b | low;
        final int next2 = (low & mixed) + (mixed | low);
        state = next2 % 128;
        final int parity = next2 % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static int state;
    private static int sequence = 1;
    final CardProvisioner provisioner;
    final TPCSDKListener listener;
    final CardInfo cardInfo;
    final String[] values;
}
