package util.provisioning;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.TPCResult;
import com.galtador.tpcsdk.provisioning.CardDigitizationStatus;

/**
 * Forwards start, error and the digitization status result to the wrapped listener;
 * the result is passed on wrapped in a new {@link TPCResult}.
 *
 * <p>The static counters are advanced on every callback; one parity check
 * dereferences null.</p>
 */
final class CardProvisioner$6 implements TPCSDKListener<CardDigitizationStatus> {
    CardProvisioner$6(final CardProvisioner provisioner, final TPCSDKListener listener) {
        this.provisioner = provisioner;
        this.listener = listener;
    }
    
    @Override
    public final void onStart() {
        // Equals sequence + 69; the initial sequence of 1 gives state 70.
        final int next = sequence + 69;
        state = next % 128;
        if (next % 2 != 0) {}
        this.listener.onStart();
    }
    
    @Override
    public final void onSuccess(final TPCResult<CardDigitizationStatus> result) {
        final int current = CardProvisioner$6.sequence;
        final int low = current & 0x3d;
        final int sum = low + (current ^ 0x3d | low);
        state = sum % 128;
        final TPCSDKListener target;
        final TPCResult wrapped;
        // Both arms pick the same listener and an identical lambda, so the parity changes nothing
        // else.
        if ((sum % 2 != 0 ? 31 : 50) != 31) {
            target = this.listener;
            // result.getResult() runs each time the wrapped result is read, not when it is built,
            // and each read advances the counters.
            wrapped = () -> {
                final int seed = CardProvisioner$6.state;
                final int seedLow = seed & 0x5b;
                final int doubled = (seed ^ 0x5b | seedLow) << 1;
                final int negated = -((seed | 0x5b) & ~seedLow);
                final int total = (doubled & negated) + (negated | doubled);
                CardProvisioner$6.sequence = total % 128;
                final int flag = total % 2 == 0 ? 0 : 1;
                final CardDigitizationStatus status = result.getResult();
                if (flag != 1) {
                    ((CardProvisioner$6) null).superHashCode();
                    throw null;
                }
                return status;
            };
        }
        else {
            target = this.listener;
            wrapped = () -> {
                final int seed = CardProvisioner$6.state;
                final int seedLow = seed & 0x5b;
                final int doubled = (seed ^ 0x5b | seedLow) << 1;
                final int negated = -((seed | 0x5b) & ~seedLow);
                final int total = (doubled & negated) + (negated | doubled);
                CardProvisioner$6.sequence = total % 128;
                final int flag = total % 2 == 0 ? 0 : 1;
                final CardDigitizationStatus status = result.getResult();
                if (flag != 1) {
                    ((CardProvisioner$6) null).superHashCode();
                    throw null;
                }
                return status;
            };
        }
        target.onSuccess(wrapped);
        final int current2 = CardProvisioner$6.sequence;
        // Equals sequence + 27.
        final int next = ((current2 | 0x1b) << 1) - (current2 ^ 0x1b);
        state = next % 128;
        final int parity = next % 2;
    }
    
    @Override
    public final void onError(final TPCSDKException exception) {
        // The + 0 - 1 folds to state + 43; for example, 100 gives 143 % 128 = 15.
        final int next = state + 44 + 0 - 1;
        sequence = next % 128;
        if (next % 2 == 0) {}
        this.listener.onError(exception);
        final int shifted = state + 9 - 1;
        // ~x + 2x is x - 1, so sequence = state + 7.
        final int next2 = ~shifted + ((shifted & ~0) << 1);
        sequence = next2 % 128;
        final int parity = next2 % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
    
    private static int state;
    private static int sequence = 1;
    final CardProvisioner provisioner;
    final TPCSDKListener listener;
}
