package util.provisioning;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.exception.TPCSDKExceptionType;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.TPCResult;

/**
 * {@link TPCSDKListener} used by {@link CardProvisioner}.
 *
 * <p>On success the provisioner's flag is set and the wrapped listener receives
 * {@code Boolean.TRUE}. An error of type {@code TPC_GPAY_NO_ACTIVE_WALLET} is also reported
 * as success with {@code Boolean.TRUE}; any other error is forwarded.</p>
 *
 * <p>The static counters are advanced on every callback; some of their parity checks
 * dereference null.</p>
 */
final class CardProvisioner$2 implements TPCSDKListener<String> {
    @Override
    public final void onStart() {
        final int current = CardProvisioner$2.sequence;
        // (a & b) + (a | b) equals a + b, so state = sequence + 85, reduced mod 128.
        final int next = (current & 0x55) + (current | 0x55);
        CardProvisioner$2.state = next % 128;
        if (next % 2 != 0) {}
        this.listener.onStart();
        final int current2 = CardProvisioner$2.state;
        final int low = current2 & 0xd;
        final int doubled = (current2 ^ 0xd | low) << 1;
        final int negated = -((current2 | 0xd) & ~low);
        final int next2 = (doubled & negated) + (negated | doubled);
        CardProvisioner$2.sequence = next2 % 128;
        final int parity = next2 % 2;
    }

    @Override
    public final void onSuccess(final TPCResult<String> result) {
        final int current = CardProvisioner$2.sequence;
        final int low = current & 0x1b;
        final int mixed = current ^ 0x1b | low;
        final int next = (low ^ mixed) + ((mixed & low) << 1);
        state = next % 128;
        final int parity = next % 2;
        // The flag is set before the listener hears of success, so anything the listener triggers
        // already sees it.
        CardProvisioner.setFlag(this.provisioner, true);
        // The result is a lambda, so its counter update runs only when the listener reads it; a
        // read yields Boolean.TRUE.
        this.listener.onSuccess(() -> {
            final int seed = CardProvisioner$2.sequence;
            final int seedLow = seed & 0x15;
            final int seedMixed = -(-(seed ^ 0x15 | seedLow));
            final int total = ((seedLow | seedMixed) << 1) - (seedMixed ^ seedLow);
            state = total % 128;
            if ((total % 2 != 0 ? 9 : 18) != 18) {
                final Boolean value = Boolean.TRUE;
                ((CardProvisioner$2) null).superHashCode();
                throw null;
            }
            return Boolean.TRUE;
        });
        final int shifted = state + 126;
        // (x | -1) << 1 is -2 and ~x is -x - 1, so this is shifted - 1, that is, state + 125.
        final int next2 = ((shifted | 0xffffffff) << 1) - ~shifted;
        CardProvisioner$2.sequence = next2 % 128;
        final int parity2 = next2 % 2;
    }

    @Override
    public final void onError(final TPCSDKException exception) {
        final int current = CardProvisioner$2.sequence;
        // -~y - 1 equals y, so next reduces to sequence + 19.
        final int next = (current ^ 0x13) - ~-(-((current & 0x13) << 1)) - 1;
        CardProvisioner$2.state = next % 128;
        final int parity = next % 2;
        // Only TPC_GPAY_NO_ACTIVE_WALLET yields 49 and reaches the else arm. Every other exception
        // type is forwarded unchanged.
        if ((exception.getExceptionType() == TPCSDKExceptionType.TPC_GPAY_NO_ACTIVE_WALLET ? 49 : 97) != 49) {
            this.listener.onError(exception);
            final int seed = CardProvisioner$2.sequence;
            final int seedLow = seed & 0x55;
            final int total = seedLow - ~-(-(seed ^ 0x55 | seedLow)) - 1;
            CardProvisioner$2.state = total % 128;
            final int totalParity = total % 2;
        }
        else {
            // No active wallet is reported as a successful result.
            final int shifted = CardProvisioner$2.state + 114 - 1;
            CardProvisioner$2.sequence = shifted % 128;
            final TPCSDKListener target;
            final TPCResult success;
            // Both arms assign the same listener and an identical lambda, so the parity affects
            // only the counters.
            if ((shifted % 2 == 0 ? 55 : 24) != 24) {
                target = this.listener;
                success = () -> {
                    final int seed = CardProvisioner$2.state;
                    final int xor = seed & ~0xf | ~seed & 0xf;
                    final int carry = (seed & 0xf) << 1;
                    final int total = (xor ^ carry) + ((carry & xor) << 1);
                    CardProvisioner$2.sequence = total % 128;
                    if (total % 2 == 0) {}
                    final Boolean value = Boolean.TRUE;
                    final int seed2 = CardProvisioner$2.state;
                    final int total2 = (seed2 & 0x49) + (seed2 | 0x49);
                    CardProvisioner$2.sequence = total2 % 128;
                    final int totalParity = total2 % 2;
                    return value;
                };
            }
            else {
                target = this.listener;
                success = () -> {
                    final int seed = CardProvisioner$2.state;
                    final int xor = seed & ~0xf | ~seed & 0xf;
                    final int carry = (seed & 0xf) << 1;
                    final int total = (xor ^ carry) + ((carry & xor) << 1);
                    CardProvisioner$2.sequence = total % 128;
                    if (total % 2 == 0) {}
                    final Boolean value = Boolean.TRUE;
                    final int seed2 = CardProvisioner$2.state;
                    final int total2 = (seed2 & 0x49) + (seed2 | 0x49);
                    CardProvisioner$2.sequence = total2 % 128;
                    final int totalParity = total2 % 2;
                    return value;
                };
            }
            // On this path the listener's onError is never called.
            target.onSuccess(success);
            final int current2 = CardProvisioner$2.state;
            final int sum = ((current2 | 0x72) << 1) - (current2 ^ 0x72);
            final int next2 = ((sum | 0xffffffff) << 1) - ~sum;
            CardProvisioner$2.sequence = next2 % 128;
            final int parity2 = next2 % 2;
        }
        // This runs after either arm, so both outcomes end with state = sequence + 79, mod 128.
        final int last = CardProvisioner$2.sequence + 79;
        CardProvisioner$2.state = last % 128;
        final int lastParity = last % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    CardProvisioner$2(final CardProvisioner provisioner, final TPCSDKListener listener) {
        this.provisioner = provisioner;
        this.listener = listener;
    }

    private static int sequence = 1;
    private static int state;
    final CardProvisioner provisioner;
    final TPCSDKListener listener;
}
