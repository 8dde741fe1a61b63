package util.provisioning;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.TPCResult;

/**
 * Forwards start, error and the {@link String} result to the enclosing listener's
 * {@code listener}; the result is passed on wrapped in a new {@link TPCResult}.
 *
 * <p>The static counters are advanced on every callback.</p>
 */
final class CardProvisioner$9$3 implements TPCSDKListener<String> {
    CardProvisioner$9$3(final CardProvisioner$9 outer) {
        this.this$1 = outer;
    }
    
    @Override
    public final void onStart() {
        // Equals state + 53; with state 0 initially, the first start sets sequence to 53.
        final int next = state + 53;
        sequence = next % 128;
        if (next % 2 == 0) {}
        this.this$1.listener.onStart();
    }
    
    @Override
    public final void onSuccess(final TPCResult<String> result) {
        final int current = CardProvisioner$9$3.sequence;
        final int low = current & 0x43;
        final int mixed = -(-(current ^ 0x43 | low));
        // Equals sequence + 67.
        final int next = (low ^ mixed) + ((mixed & low) << 1);
        state = next % 128;
        final TPCSDKListener target;
        final TPCResult wrapped;
        // Both arms are identical, so the listener and result do not depend on parity.
        if ((next % 2 != 0 ? 88 : 86) != 88) {
            target = this.this$1.listener;
            // The String is fetched lazily, on each read of the wrapped result, between two
            // counter updates.
            wrapped = () -> {
                final int seed = CardProvisioner$9$3.state;
                // 2(seed | 0x31) minus (seed ^ 0x31) is seed + 49.
                final int total = ((seed | 0x31) << 1) - (~seed & 0x31 | seed & ~0x31);
                CardProvisioner$9$3.sequence = total % 128;
                final int totalParity = total % 2;
                final String value = result.getResult();
                final int seed2 = CardProvisioner$9$3.sequence;
                final int doubled = (seed2 | 0x73) << 1;
                final int negated = -(~seed2 & 0x73 | seed2 & ~0x73);
                // The outer form is again doubled + negated, giving seed2 + 115.
                final int total2 = ((doubled | negated) << 1) - (negated ^ doubled);
                CardProvisioner$9$3.state = total2 % 128;
                final int total2Parity = total2 % 2;
                return value;
            };
        }
        else {
            target = this.this$1.listener;
            wrapped = () -> {
                final int seed = CardProvisioner$9$3.state;
                final int total = ((seed | 0x31) << 1) - (~seed & 0x31 | seed & ~0x31);
                CardProvisioner$9$3.sequence = total % 128;
                final int totalParity = total % 2;
                final String value = result.getResult();
                final int seed2 = CardProvisioner$9$3.sequence;
                final int doubled = (seed2 | 0x73) << 1;
                final int negated = -(~seed2 & 0x73 | seed2 & ~0x73);
                final int total2 = ((doubled | negated) << 1) - (negated ^ doubled);
                CardProvisioner$9$3.state = total2 % 128;
                final int total2Parity = total2 % 2;
                return value;
            };
        }
        target.onSuccess(wrapped);
        final int current2 = CardProvisioner$9$3.sequence;
        // Equals sequence + 119; for example, 10 gives 129 % 128 = 1.
        final int next2 = ((current2 | 0x77) << 1) - (current2 ^ 0x77);
        state = next2 % 128;
        final int parity = next2 % 2;
    }
    
    @Override
    public final void onError(final TPCSDKException exception) {
        final int current = CardProvisioner$9$3.sequence;
        final int doubled = (current ^ 0x69 | current & 0x69) << 1;
        final int negated = -(~current & 0x69 | current & ~0x69);
        // Equals sequence + 105, by 2(a | b) - (a ^ b).
        final int next = (doubled ^ negated) + ((negated & doubled) << 1);
        state = next % 128;
        if (next % 2 != 0) {}
        this.this$1.listener.onError(exception);
        final int current2 = CardProvisioner$9$3.sequence;
        final int xor = current2 ^ 0x6b;
        final int doubled2 = (current2 & 0x6b | xor) << 1;
        final int negated2 = -xor;
        // Equals sequence + 107. Both writes to state in onError start from sequence, so the first
        // is replaced by this one.
        final int next2 = ((doubled2 | negated2) << 1) - (doubled2 ^ negated2);
        state = next2 % 128;
        final int parity = next2 % 2;
    }
    
    private static int state;
    private static int sequence = 1;
    final CardProvisioner$9 this$1;
}
