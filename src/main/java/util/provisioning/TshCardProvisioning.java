/*
 * A push provisioning implementation that takes the TSH proxy from the TPCManager singleton when
 * it is built and uses it for addCard. addCard casts the proxy to TokenProvider and forwards every
 * argument to requestAddCard. It adds a listener that passes start, success and error through
 * unchanged to the caller's listener. Both static counter pairs, the class pair and the pair
 * inside the inner listener, are shared by all instances and all calls.
 */
package util.provisioning;

import com.galtador.tpcsdk.manager.TPCManager;
import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CallbackObject;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.model.TPCResult;
import com.galtador.tpcsdk.provisioning.PushProvisioning;
import com.galtador.tpcsdk.provisioning.TSHProxy;

public class TshCardProvisioning extends PushProvisioning<String> {
    private static final String LOG_TAG = "util.w.g.zzi";
    // Branch counters; their parity drives the checks below.
    private static int branchState;
    private static int branchSeed;
    TSHProxy tshProxy;

    static {
        branchSeed = 1;
        int state = branchState;
        int i = state & 0xf;
        // -(-x) is x and subtracting ~x adds x + 1, so i1 is (state & 0xf) + (state | 0xf), or
        // state + 15; with branchState 0, branchSeed ends at 15, replacing the 1 set above.
        int i1 = i - ~-(-(state ^ 0xf | i)) - 1;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    public TshCardProvisioning() throws TPCSDKException {

        // The getInstance call sits inside a constructor that declares TPCSDKException, so a
        // failure to get the proxy stops construction.
        this.tshProxy = TPCManager.getInstance().getTSHProxy();
    }

    @Override
    public void addCard(CardInfo cardInfo, String cardId, boolean pushProvision, CallbackObject callbackObject, String extraData, final TPCSDKListener<String> listener) {
        ((TokenProvider) this.tshProxy).requestAddCard(cardInfo, cardId, pushProvision, callbackObject, extraData, new TPCSDKListener<String>() {
            // Declared in the inner listener class, so this pair is separate from the outer
            // counters but shared across every addCard call.
            private static int listenerState;
            private static int listenerSeed = 1;

            @Override
            public final void onStart() {
                int seed = listenerSeed;
                // Reduces to seed + 61 mod 128, with seed starting at 1.
                int i2 = ((seed | 0x3d) << 1) - (seed ^ 0x3d);
                listenerState = i2 % 128;
                int i3 = i2 % 2;
                listener.onStart();
                int seed1 = listenerSeed;
                int i4 = (seed1 ^ 0x25 | seed1 & 0x25) << 1;
                int i5 = -(~seed1 & 0x25 | seed1 & ~0x25);
                int i6 = (i4 & i5) + (i5 | i4);
                listenerState = i6 % 128;
                int i7 = i6 % 2;
            }

            @Override
            public final void onSuccess(TPCResult<String> result) {
                int state = listenerState;
                int i2 = ((state | 0x75) << 1) - (state ^ 0x75);
                listenerSeed = i2 % 128;
                if (i2 % 2 == 0) {}
                // The result object is handed on as is, not rebuilt or checked.
                listener.onSuccess(result);
            }

            @Override
            public final void onError(TPCSDKException exception) {
                int state = listenerState;
                int i2 = state & 0x29;
                int i3 = (state ^ 0x29 | i2) << 1;
                int i4 = -((state | 0x29) & ~i2);
                int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
                listenerSeed = i5 % 128;
                int i6 = i5 % 2;
                listener.onError(exception);
                int state1 = listenerState;
                int i7 = (state1 & 0x7c) + (state1 | 0x7c);
                int i8 = (i7 & ~0) + (i7 | 0xffffffff);
                listenerSeed = i8 % 128;
                int i9 = i8 % 2;
            }
        });
        // Runs right after requestAddCard returns, whether or not the callbacks have fired yet; it
        // stores branchState + 19 mod 128.
        int i = branchState + 20 + 0 - 1;
        branchSeed = i % 128;
        int i1 = i % 2;
    }

}
