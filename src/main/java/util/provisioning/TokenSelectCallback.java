/*
 * Receives the token array from a token lookup and picks the first token whose suffix matches the
 * stored suffix, ignoring case. It then passes that token, or null when none matches, to a
 * ProvisioningManager accessor together with the stored reference and the caller's listener. An
 * error takes the same path with a null token, so in both cases the accessor, not this class,
 * reports to the listener. onStart only advances the static counters.
 */
package util.provisioning;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.TPCResult;
import com.galtador.tpcsdk.model.Token;

final class TokenSelectCallback implements TPCSDKListener<Token[]> {
    final TPCSDKListener callback;
    /**
     * Passed on unchanged to the accessor; it plays no part in choosing the token.
     */
    final String reference;
    /**
     * Compared with equalsIgnoreCase, so a null suffix matches no token.
     */
    final String suffix;
    final ProvisioningManager this$0;
    // Branch counters; their parity drives the checks below.
    private static int branchSeed = 1;
    private static int branchState;

    TokenSelectCallback(ProvisioningManager manager, String suffix, String reference, TPCSDKListener listener) {
        this.this$0 = manager;
        this.suffix = suffix;
        this.reference = reference;
        this.callback = listener;
    }

    @Override
    public final void onStart() {
        int state = branchState;
        int i = (state & 0x53) + (state | 0x53);
        branchSeed = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final void onSuccess(TPCResult<Token[]> result) {
        int seed = branchSeed;
        // (seed & 0x47) + (seed | 0x47) is seed + 71; with branchSeed at 1 that is 72, an even
        // value, so the scan starts at index 0.
        int i = (seed & 0x47) + (seed | 0x47);
        branchState = i % 128;
        Token[] tokens;
        int length;
        int i1;
        if ((i % 2 != 0 ? 38 : 47) != 38) {
            // A null result array would throw when its length is read.
            tokens = result.getResult();
            length = tokens.length;
            i1 = 0;
        } else {
            tokens = result.getResult();
            length = tokens.length;
            i1 = 1;
        }
        int seed1 = branchSeed;
        int i2 = (seed1 ^ 0x62) + ((seed1 & 0x62) << 1);
        int i3 = ~i2 + ((i2 & ~0) << 1);
        branchState = i3 % 128;
        int i4 = i3 % 2;
        Token token;
        // Look for the token whose suffix matches; null if there is none.
        while (true) {
            // Stops when the index reaches the array length; with an empty array nothing is
            // checked and the token is null.
            if ((i1 < length ? 2 : 36) != 2) {
                token = null;
                break;
            }
            int seed2 = branchSeed;
            int i5 = seed2 ^ 0x7b;
            int i6 = (seed2 & 0x7b | i5) << 1;
            int i7 = -i5;
            int i8 = (i6 & i7) + (i6 | i7);
            branchState = i8 % 128;
            match: {
                if ((i8 % 2 != 0 ? 71 : 30) != 71) {
                    token = tokens[i1];
                    // A token whose getSuffix returns null throws here, because equalsIgnoreCase
                    // is called on that suffix.
                    if ((token.getSuffix().equalsIgnoreCase(this.suffix) ? 2 : 42) == 2) {
                        break match;
                    }
                } else {
                    token = tokens[i1];
                    if ((token.getSuffix().equalsIgnoreCase(this.suffix) ? 63 : 98) == 63) {
                        break match;
                    }
                }
                // The shift and XOR add one to the index: 2 becomes 0 + 3 = 3, and 3 becomes 2 + 2
                // = 4.
                i1 = ((i1 & 1) << 1) + (i1 ^ 1);
                int state = branchState;
                int i9 = state | 0x35;
                int i10 = (i9 << 1) - (~(state & 0x35) & i9);
                branchSeed = i10 % 128;
                int i11 = i10 % 2;
                continue;
            }
            int seed3 = branchSeed;
            int i9 = seed3 ^ 0x17;
            int i10 = ((seed3 & 0x17 | i9) << 1) - i9;
            branchState = i10 % 128;
            int i11 = i10 % 2;
            break;
        }
        // Reached after a match or after the whole array is scanned, so the accessor runs exactly
        // once per success.
        ProvisioningManager.access$20800(this.this$0, token, this.reference, this.callback);
        int state = branchState;
        int i5 = state ^ 0x71;
        int i6 = -(-((state & 0x71) << 1));
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        branchSeed = i7 % 128;
        int i8 = i7 % 2;
    }

    @Override
    public final void onError(TPCSDKException exception) {
        int state = branchState;
        int i = (state & ~0x47 | ~state & 0x47) + ((state & 0x47) << 1);
        branchSeed = i % 128;
        int i1 = i % 2;
        // An error is passed on as a null token with the same reference and listener, so the
        // accessor must handle null.
        ProvisioningManager.access$20800(this.this$0, null, this.reference, this.callback);
        int state1 = branchState;
        int i2 = state1 & 0x4d;
        int i3 = (state1 | 0x4d) & ~i2;
        int i4 = i2 << 1;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        branchSeed = i5 % 128;
        if ((i5 % 2 != 0 ? 0 : 1) != 0) {
            ((TokenSelectCallback) null).superHashCode();
            throw null;
        }
    }

    // Invoked on null only to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
