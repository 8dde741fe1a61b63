/*
 * Wraps a caller's listener for a request that yields bytes. Start and error go straight to the
 * wrapped listener. On success, the context, the card type, the card's scheme mapped through
 * CardSchemes and the result bytes go to a ProvisioningManager accessor together with the wrapped
 * listener, so that method, not this class, reports the final outcome. The two static counters are
 * shared by all instances.
 */
package util.provisioning;

import android.content.Context;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.model.TPCResult;

import util.collect.CardSchemes;

final class CardDigitizeCallback implements TPCSDKListener<byte[]> {
    final Context context;
    final CardInfo cardInfo;
    final TPCSDKListener callback;
    final ProvisioningManager this$0;
    // Branch counters; their parity drives the checks below.
    private static int branchSeed = 1;
    private static int branchState;

    /**
     * Keeps the creating manager so that onSuccess can pass it back to the static accessor.
     */
    CardDigitizeCallback(ProvisioningManager manager, TPCSDKListener listener, Context context, CardInfo cardInfo) {
        this.this$0 = manager;
        this.callback = listener;
        this.context = context;
        this.cardInfo = cardInfo;
    }

    @Override
    public final void onStart() {
        // Reduces to branchSeed + 47 mod 128.
        int i = branchSeed + 48 - 0 - 1;
        branchState = i % 128;
        int i1 = i % 2;
        this.callback.onStart();
        int state = branchState;
        int i2 = state ^ 0x3b;
        int i3 = ((state & 0x3b | i2) << 1) - ~-i2 - 1;
        branchSeed = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) == 0) {
            ((CardDigitizeCallback) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final void onSuccess(TPCResult<byte[]> result) {
        // The parity picks one of two branches, but both make the same call with the same
        // arguments.
        int i = branchState + 17;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 29 : 84) != 29) {
            // The result array is passed as returned by the SDK; result must not be null, or
            // getResult throws.
            ProvisioningManager.access$13900(this.this$0, this.context, this.cardInfo.getCardType(), CardSchemes.mapScheme(this.cardInfo.getScheme()), result.getResult(), this.callback);
        } else {
            ProvisioningManager.access$13900(this.this$0, this.context, this.cardInfo.getCardType(), CardSchemes.mapScheme(this.cardInfo.getScheme()), result.getResult(), this.callback);
        }
        int state = branchState;
        int i1 = (state & 0x24) + (state | 0x24) - 1;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void onError(TPCSDKException exception) {
        // Reduces to branchSeed + 85 mod 128.
        int i = branchSeed + 86 - 1;
        branchState = i % 128;
        int i1 = i % 2;
        this.callback.onError(exception);
        int state = branchState;
        int i2 = state ^ 0x6b;
        int i3 = -(-((state & 0x6b) << 1));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        branchSeed = i4 % 128;
        if ((i4 % 2 == 0 ? 20 : 22) == 20) {
            ((CardDigitizeCallback) null).superHashCode();
            throw null;
        }
    }

    // Invoked on null only to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
