/*
 * Forwards each public call to a TapAndPayService built from the constructor's name and key,
 * passing the arguments and callbacks through unchanged. Every method reaches the service exactly
 * once. Around each forward it advances two static counters: each new value is the other counter
 * plus a fixed offset, taken mod 128. In submit and tapAndPayTokenState, the parity of that sum
 * decides whether the method returns normally or ends in a NullPointerException after the service
 * call.
 */
package util.secure.pay;

import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;

import java.util.List;

import util.payment.service.TapAndPayService;
import util.secure.error.PaymentTokenService;

public final class TapAndPayHandler {

    // Rolling counters whose parity selects between the code paths below.
    private static int stateA;
    /**
     * Both counters are static, so every handler instance advances the same pair, and each update
     * keeps them in 0..127.
     */
    private static int stateB = 1;

    private final TapAndPayService service;

    /**
     * Any D1CException from creating the service propagates, so a handler never exists without its
     * service.
     */
    public TapAndPayHandler(final String secomName, final String secApiKey) throws D1CException {
        service = new TapAndPayService(secomName, secApiKey);
    }

    public final void reportError(final PaymentTokenService values) {
        int current = stateA;
        // Since -~x - 1 is x and (a & b) + (a | b) is a + b, this equals current + 29; stateA 0
        // gives stateB 29.
        int sum = (current & 0x1d) - ~(current | 0x1d) - 1;
        stateB = sum % 128;
        service.reportError(values);
    }

    public final void setPayload(final String values) {
        int current = stateB;
        int shared = current & 0x77;
        int doubled = (current ^ 0x77 | shared) << 1;
        int negated = -((current | 0x77) & ~shared);
        // doubled is (current | 0x77) << 1 and negated is -(current ^ 0x77), so the outer form
        // sums them to current + 119; stateB 1 gives stateA 120.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        stateA = next % 128;
        int nextParity = next % 2;
        service.setPayload(values);
        int after = stateB;
        int diff = after ^ 0x53;
        int shifted = (after & 0x53 | diff) << 1;
        int negDiff = -diff;
        // Uses the same pattern with 0x53, giving stateB + 83, which overwrites the stateA written
        // before the call.
        int total = ((shifted | negDiff) << 1) - (shifted ^ negDiff);
        stateA = total % 128;
        int totalParity = total % 2;
    }

    public final void submit(final String from, final String Originatorid, final D1CCallback<Void> with) {
        int current = stateA;
        int shared = current & 0x5d;
        int rest = (current | 0x5d) & ~shared;
        int carry = -(-(shared << 1));
        // rest plus carry is current + 93; from stateA 0 that is 93, which is odd, so the branch
        // is skipped.
        int next = (rest & carry) + (rest | carry);
        stateB = next % 128;
        // An even sum comes from an odd stateA: the submission is forwarded and a
        // NullPointerException follows, so the service has already received the call when the
        // caller sees the exception.
        if (next % 2 == 0) {
            service.submit(from, Originatorid, with);
            ((TapAndPayHandler) null).superHashCode();
            throw null;
        }
        service.submit(from, Originatorid, with);
        // Equals stateA + 111.
        int total = stateA + 112 - 0 - 1;
        stateB = total % 128;
        int totalParity = total % 2;
    }

    public final void tapAndPayCardNetwork(final D1CCallback<Void> callback) {
        int start = stateB + 100;
        // (x & ~0) is x and (x | -1) is -1, so next is stateB + 99.
        int next = (start & ~0) + (start | 0xffffffff);
        stateA = next % 128;
        service.tapAndPayCardNetwork(callback);
        int current = stateB;
        // The doubled union minus the xor is current + 81.
        int total = ((current ^ 0x51 | current & 0x51) << 1)
                - (~current & 0x51 | current & ~0x51);
        stateA = total % 128;
        int totalParity = total % 2;
    }

    public final void request(final String method, final D1CCallback<Void> callback) {
        int current = stateB;
        int diff = current ^ 0x1f;
        // ~-diff is diff - 1, so next reduces to current + 31.
        int next = ((current & 0x1f | diff) << 1) - ~-diff - 1;
        stateA = next % 128;
        int nextParity = next % 2;
        service.request(method, callback);
        int after = stateA;
        int sum = (after & 0x16) + (after | 0x16);
        // (sum | -1) << 1 is -2 and -~sum is sum + 1, so total is sum - 1, that is stateA + 21.
        int total = ((sum | 0xffffffff) << 1) - ~sum;
        stateB = total % 128;
        int totalParity = total % 2;
    }

    public final void tapAndPayTokenState(final D1CCallback<Void> callback) {
        int current = stateB;
        int shared = current & 0x2b;
        int rest = (current | 0x2b) & ~shared;
        int carry = -(-(shared << 1));
        int next = ((rest | carry) << 1) - (rest ^ carry);
        stateA = next % 128;
        int nextParity = next % 2;
        service.tapAndPayTokenState(callback);
        // This is odd exactly when stateB is even, and then the method throws after the service
        // call; with stateB at its initial 1 the total is 64 and the method returns.
        int total = stateB + 63;
        stateA = total % 128;
        if (total % 2 != 0) {
            ((TapAndPayHandler) null).superHashCode();
            throw null;
        }
    }

    public final void update(final String values, final D1CCallback<Void> onError) {
        int current = stateB;
        int sum = (current ^ 0x3c) + ((current & 0x3c) << 1);
        // sum is current + 60, and this step subtracts one, giving current + 59.
        int next = (sum & ~0) + (sum | 0xffffffff);
        stateA = next % 128;
        int nextParity = next % 2;
        service.update(values, onError);
        int after = stateB;
        // Evaluates to stateB + 99.
        int total = ((after | 0x64) << 1) - (after ^ 0x64) + 0 - 1;
        stateA = total % 128;
        int totalParity = total % 2;
    }

    public final void tapAndPayTokenServiceProvider(final D1CCallback<List<TokenService>> callback) {
        int current = stateA;
        int sum = (current ^ 0x5c) + ((current & 0x5c) << 1);
        // stateA + 92 minus one, so stateB becomes (stateA + 91) % 128.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        stateB = next % 128;
        int nextParity = next % 2;
        service.tapAndPayTokenServiceProvider(callback);
        int after = stateA;
        // Reduces to stateA + 27.
        int total = ((after ^ 0x1b | after & 0x1b) << 1)
                - ~-(~after & 0x1b | after & ~0x1b) - 1;
        stateB = total % 128;
        int totalParity = total % 2;
    }

    public final void submitAll(final List<String> param, final D1CCallback<Void> onError) {
        // Equals stateB + 101; no parity check follows.
        int next = stateB + 103 - 1 + 0 - 1;
        stateA = next % 128;
        service.submitAll(param, onError);
    }

    // Called on a null reference to raise a NullPointerException.
    private int superHashCode() {
        // The exception comes from invoking this on null, before super.hashCode() is reached.
        return super.hashCode();
    }
}
