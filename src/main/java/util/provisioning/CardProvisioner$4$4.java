package util.provisioning;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.TPCResult;
import com.galtador.tpcsdk.provisioning.CardDigitizationStatus;

/**
 * Forwards the digitization status result and errors to the enclosing listener's
 * {@code listener}. The start event is not forwarded.
 *
 * <p>The static counters are advanced on every callback; one parity check
 * dereferences null.</p>
 */
final class CardProvisioner$4$4 implements TPCSDKListener<CardDigitizationStatus> {
    /**
     * The callbacks read the enclosing listener's field on every call.
     */
    CardProvisioner$4$4(final CardProvisioner$4 outer) {
        this.this$1 = outer;
    }
    
    @Override
    public final void onSuccess(final TPCResult<CardDigitizationStatus> result) {
        final int current = CardProvisioner$4$4.state;
        final int low = current & 0x25;
        final int rest = (current | 0x25) & ~low;
        final int carry = low << 1;
        // rest is current ^ 0x25 and carry holds the doubled shared bits, so next = state + 37.
        final int next = ((rest | carry) << 1) - (rest ^ carry);
        CardProvisioner$4$4.sequence = next % 128;
        if (next % 2 == 0) {}
        // The SDK result object is forwarded as is, without rewrapping.
        this.this$1.listener.onSuccess(result);
        final int current2 = CardProvisioner$4$4.sequence;
        // Equals sequence + 23.
        final int next2 = (current2 ^ 0x17) + ((current2 & 0x17) << 1);
        CardProvisioner$4$4.state = next2 % 128;
        final int parity = next2 % 2;
    }
    
    @Override
    public final void onError(final TPCSDKException exception) {
        final int current = CardProvisioner$4$4.state;
        // Equals state + 3.
        final int next = ((current | 3) << 1) - (current ^ 3);
        CardProvisioner$4$4.sequence = next % 128;
        final int parity = next % 2;
        this.this$1.listener.onError(exception);
        final int current2 = CardProvisioner$4$4.sequence;
        final int xor = current2 ^ 0x31;
        final int carry = -(-((current2 & 0x31) << 1));
        final int next2 = ((xor | carry) << 1) - (carry ^ xor);
        CardProvisioner$4$4.state = next2 % 128;
        if ((next2 % 2 != 0 ? 29 : 17) == 29) {
            ((CardProvisioner$4$4) null).superHashCode();
            throw null;
        }
    }
    
    @Override
    public final void onStart() {
        final int current = CardProvisioner$4$4.state;
        final int low = current & 0x65;
        final int high = current | 0x65;
        // Equals state + 101; for example, 30 gives 131 % 128 = 3.
        final int next = (low & high) + (high | low);
        sequence = next % 128;
        final int parity = next % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
    
    private static int state;
    private static int sequence = 1;
    final CardProvisioner$4 this$1;
}
