/*
 * Handles the wallet service's reply to the device information request sent by
 * PayServiceConnection. On success it stores the stable hardware id in the connection's
 * PayDeviceManager and, if that manager has a callback, reports success to it; on error it reports
 * a TPC_HPAY_DEVICE_INFO_ERROR exception to that callback. Each report goes either straight to the
 * callback on the calling thread or through the manager's activity to the UI thread, chosen by
 * comparing two decoded strings. The static counters flowStep and flowState are shared by every
 * instance and advanced on each path.
 */
package util.provisioning;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ExpandableListView;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.exception.TPCSDKExceptionType;

import util.wallet.remote.DeviceInfoListener.ServiceCallbackBase;
import util.wallet.strings.CipherState;

/**
 * Receives the answer of the wallet service to the device information request.
 */
final class DeviceInfoCallback extends ServiceCallbackBase {
    private static long msk = -2205715981290520246L;
    // Counters of the obfuscated control flow.
    private static int flowState;
    /**
     * Both counters are static, so all instances and threads share them; each update takes the
     * other counter plus a constant modulo 128, which keeps both in 0..127, and some branches test
     * the parity of the intermediate sum.
     */
    private static int flowStep = 1;
    final PayServiceConnection connection;

    DeviceInfoCallback(PayServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onSuccess(String stableHardwareId) {
        // With the initial flowStep of 1, step is 8 and even; both branches do the same work,
        // storing the id and returning early when the manager has no callback, so the id is kept
        // even when nobody is notified.
        int step = flowStep + 7;
        flowState = step % 128;
        if (step % 2 == 0) {
            PayDeviceManager.setStableHardwareId(this.connection.manager, stableHardwareId);
            if (PayDeviceManager.getCallback(DeviceInfoCallback.this.connection.manager) == null) {
                flowStep = (flowState + 101) % 128;
                return;
            }
        } else {
            PayDeviceManager.setStableHardwareId(this.connection.manager, stableHardwareId);
            if (PayDeviceManager.getCallback(DeviceInfoCallback.this.connection.manager) == null) {
                flowStep = (flowState + 101) % 128;
                return;
            }
        }
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The key is 1693 minus the sign (-1, 0 or 1) of the packed position; the comparison below
        // decides between delivery on the current thread and delivery on the UI thread.
        String expected = decryptString("", 1693 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern();
        if (expected.equals(decryptString("", TextUtils.lastIndexOf("", '0', 0, 0) + 28608).intern())) {
            flowState = (flowStep + 89) % 128;
            PayDeviceManager.getCallback(this.connection.manager).onSuccess(() -> {
                flowStep = (flowState + 73) % 128;
                return true;
            });
        } else {
            Activity activity = PayDeviceManager.getActivity(this.connection.manager);
            // The lambda reads the callback again only when it runs on the UI thread, so the
            // activity must be non-null now and the callback must still be set then.
            activity.runOnUiThread(() -> {
                flowStep = (flowState + 117) % 128;
                PayDeviceManager.getCallback(DeviceInfoCallback.this.connection.manager).onSuccess(() -> {
                    flowState = (flowStep + 123) % 128;
                    return true;
                });
                int next = flowState + 35;
                flowStep = next % 128;
                if (next % 2 == 0) {
                    // Integrity trap: fails with a NullPointerException.
                    ((DeviceInfoCallback) null).superHashCode();
                    throw null;
                }
            });
        }
        flowStep = (flowState + 101) % 128;
    }

    @Override
    public final void onError(String errorCode, String errorMessage) {
        flowStep = (flowState + 63) % 128;
        // Without a registered callback the error is dropped and only the counter advances.
        if (PayDeviceManager.getCallback(DeviceInfoCallback.this.connection.manager) != null) {
            String expected = decryptString("", 1693 - TextUtils.indexOf("", "", 0, 0)).intern();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            if (expected.equals(decryptString("", 28607 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern())) {
                PayDeviceManager.getCallback(DeviceInfoCallback.this.connection.manager).onError(new TPCSDKException(TPCSDKExceptionType.TPC_HPAY_DEVICE_INFO_ERROR));
            } else {
                Activity activityll = PayDeviceManager.getActivity(DeviceInfoCallback.this.connection.manager);
                activityll.runOnUiThread(() -> {
                    PayDeviceManager.getCallback(DeviceInfoCallback.this.connection.manager).onError(new TPCSDKException(TPCSDKExceptionType.TPC_HPAY_DEVICE_INFO_ERROR));
                    flowStep = (flowState + 73) % 128;
                });
            }
        }
        flowState = (flowStep + 103) % 128;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String text, int keye) {
        // Each output char is the input char XORed with its index times the key and with msk, and
        // the char cast keeps only the low 16 bits; for index 2 and key 3, 6 is XORed in before
        // msk. A null text leaves textArray null and fails at its length.
        int index;
        char[] textArray = text != null ? text.toCharArray() : null;
        // The loop index and key live in static CipherState fields, so the lock stops concurrent
        // decodes from overwriting each other's index mid-loop.
        synchronized (CipherState.lockObj) {
            CipherState.encrKeye = keye;
            char bufAref[] = new char[textArray.length];
            for (CipherState.encrIndex = 0; CipherState.encrIndex < textArray.length; CipherState.encrIndex++) {
                index = CipherState.encrIndex * CipherState.encrKeye;
                bufAref[CipherState.encrIndex] = (char) (textArray[CipherState.encrIndex] ^ index ^ msk);
            }
            return new String(bufAref);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
