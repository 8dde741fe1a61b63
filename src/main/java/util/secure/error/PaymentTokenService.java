/*
 * Wraps one TokenHelper built from the two constructor strings and offers login, provisioning and
 * logout as asynchronous calls. Each call queues a task on ThreadSwitcher.singleExecutor, and that
 * task fetches the helper through tokenHelper() and passes the caller's callback straight through.
 * The static reset and getAppInstanceId call TokenHelper directly on the calling thread and let
 * D1CException propagate. Static counters modulo 128 advance alongside each call but are not
 * passed to any helper call, and uiCallbacks is never forwarded.
 */
package util.secure.error;

import android.content.Context;

import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;
import com.galtador.gemalto.d1.core.D1CUiCallbacks;

import util.core.token.TokenHelper;
import util.async.ThreadSwitcher;

/**
 * Instance operations return at once and hand their work to ThreadSwitcher.singleExecutor. Results
 * arrive only through the callback.
 */
public class PaymentTokenService {

    // Call counters, advanced on every call.
    private static int stateInput;
    private static int stateSelectable;
    private final TokenHelper helper;

    static {
        stateInput = 0;
        stateSelectable = 1;
    }

    /**
     * If TokenHelper construction throws D1CException, it propagates, so an instance is never
     * created without a helper.
     */
    public PaymentTokenService(String str, String str2) throws D1CException {
        this.helper = new TokenHelper(str, str2);
    }

    public final void login(Context context, byte[] data, D1CUiCallbacks uiCallbacks, D1CCallback<Void> callback) {
        // The Future returned by submit is discarded, so an exception thrown inside run is
        // captured there and never reaches this caller.
        ThreadSwitcher.singleExecutor.submit(new Runnable() {

            // These static counters belong to the anonymous class and shadow the outer class's
            // counters of the same names.
            private static int stateInput;
            private static int stateSelectable;


            static {
                stateInput = 0;
                stateSelectable = 1;
            }

            @Override
            public final void run() {
                int i = stateSelectable + 23;
                stateInput = i % 128;
                boolean odd = i % 2 != 0;
                TokenHelper tokenHelper = PaymentTokenService.this.tokenHelper();
                // Both branches make the identical login call, so the counter's parity never
                // changes behaviour; on the first run 1 + 23 = 24 is even, so the second call
                // runs.
                if (odd) {
                    tokenHelper.login(context, data, callback);
                    return;
                }
                tokenHelper.login(context, data, callback);
            }
        });
        // This runs on the caller's thread right after queueing, possibly before the task has run.
        stateSelectable = (stateInput + 33) % 128;
    }

    public final void provision(Context context, ProvisioningRequest request, D1CUiCallbacks uiCallbacks, D1CCallback<byte[]> callback) {
        ThreadSwitcher.singleExecutor.execute(new Runnable() {

            private static int stateInput=0;
            private static int stateSelectable=1;

            @Override
            public final void run() {
                stateInput = (stateSelectable + 7) % 128;
                PaymentTokenService.this.tokenHelper().provision(context, request, callback);
            }
        });
        stateSelectable = (stateInput + 77) % 128;
    }

    public final void logout(Context context, D1CCallback<Void> callback) {
        ThreadSwitcher.singleExecutor.execute(new Runnable() {

            private static int stateInput=0;
            private static int stateSelectable=1;


            @Override
            public final void run() {
                // ((s | 103) << 1) - (s ^ 103) equals s + 103; with s = 1 this gives 206 - 102 =
                // 104.
                stateInput = (((stateSelectable | 103) << 1) - (stateSelectable ^ 103)) % 128;
                PaymentTokenService.this.tokenHelper().logout(context, callback);
                stateInput = (stateSelectable + 119) % 128;
            }
        });
        stateInput = (((stateSelectable | 125) << 1) - (125 ^ stateSelectable)) % 128;
    }

    /**
     * Runs synchronously; a D1CException from TokenHelper.reset propagates before the trailing
     * counter update.
     */
    public static void reset(Context context) throws D1CException {
        int i = stateSelectable + 29;
        stateInput = i % 128;
        boolean odd = i % 2 != 0;
        TokenHelper.reset(context);
        if (odd) {
            ((PaymentTokenService) null).superHashCode();
            throw null;
        }
        stateInput = (stateSelectable + 91) % 128;
    }

    public static String getAppInstanceId(Context context) throws D1CException {
        stateSelectable = (stateInput + 1) % 128;
        String appInstanceId = TokenHelper.getAppInstanceId(context);
        stateSelectable = (((stateInput | 91) << 1) - (stateInput ^ 91)) % 128;
        return appInstanceId;
    }

    /**
     * (a & b) + (a | b) equals a + b, so from stateInput 0 this stores 103, then 103 + 121 = 224 %
     * 128 = 96.
     */
    final TokenHelper tokenHelper() {
        stateSelectable = ((stateInput & 103) + (stateInput | 103)) % 128;
        stateInput = (((stateSelectable & 121) + (stateSelectable | 121)) - 0) % 128;
        return this.helper;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
