/*
 * Binds to the wallet service and, once connected, sends it a device information request whose
 * reply goes to a DeviceInfoCallback tied to this connection. The service interface and its death
 * recipient are stored in the shared PayDeviceManager only when the manager holds none, so later
 * connections reuse the stored interface. A RemoteException while linking or requesting is
 * reported to the manager's callback as TPC_HPAY_DEVICE_INFO_ERROR, either directly or on the
 * activity's UI thread; a disconnect reports the same error directly.
 */
package util.provisioning;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.PointF;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.ViewConfiguration;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.exception.TPCSDKExceptionType;

import util.wallet.remote.RemoteServiceFactory;
import util.wallet.strings.StringDecoderState;

/**
 * Binds the wallet service and requests the device information from it.
 */
final class PayServiceConnection implements ServiceConnection {
    // Counters of the obfuscated control flow.
    private static int flowStep = 1;
    private static int flowState;
    final PayDeviceManager manager;

    PayServiceConnection(PayDeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        flowStep = (flowState + 75) % 128;
        try {
            if (PayDeviceManager.getWalletService(this.manager) == null) {
                flowState = (flowStep + 71) % 128;
                PayDeviceManager.setWalletService(this.manager, RemoteServiceFactory.BinderStub.asInterface(service));
                // linkToDeath throws RemoteException if the binder has already died; the catch
                // below then reports the error, while the interface just stored stays in the
                // manager.
                PayDeviceManager.getWalletService(this.manager).asBinder().linkToDeath(PayDeviceManager.getDeathRecipient(PayServiceConnection.this.manager), 0);
            }
            // A request is sent on every connection, including reconnects that reuse the stored
            // interface.
            PayDeviceManager.getWalletService(this.manager).requestDeviceInfo(new DeviceInfoCallback(PayServiceConnection.this));
        } catch (RemoteException e) {
            if (PayDeviceManager.getCallback(this.manager) != null) {
                String expected = decryptString(null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), null, "").intern();
                float length = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0, so this key is always 127; the other key is 127 minus
                // the minimum fling velocity shifted right by 16.
                if (expected.equals(decryptString(null, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, null, "").intern())) {
                    PayDeviceManager.getCallback(this.manager).onError(new TPCSDKException(TPCSDKExceptionType.TPC_HPAY_DEVICE_INFO_ERROR));
                } else {
                    Activity activity = PayDeviceManager.getActivity(this.manager);
                    activity.runOnUiThread(() -> {
                        PayDeviceManager.getCallback(this.manager).onError(new TPCSDKException(TPCSDKExceptionType.TPC_HPAY_DEVICE_INFO_ERROR));
                        flowStep = (flowState + 87) % 128;
                    });
                    flowStep = (flowState + 63) % 128;
                }
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Unlike the other paths, this one does not check for a callback, so one must be
        // registered whenever the service disconnects.
        PayDeviceManager.getCallback(this.manager).onError(new TPCSDKException(TPCSDKExceptionType.TPC_HPAY_DEVICE_INFO_ERROR));
        flowState = (flowStep + 57) % 128;
    }

    // Decodes an obfuscated string constant from bytes, chars or ints, read backwards.
    private static String decryptString(int intArr[], int n, String base64str, String binStrParm) {
        // Reads its input from last to first, maps each value offset by n through hexChars() and
        // subtracts mask(); for an input of length 3, output[0] comes from input[2]. The byte path
        // runs when xyz is set and the char path when pqr is set; intArr is used only if both are
        // false.
        try {
            // getBytes with a charset name can throw a checked exception; the outer catch passes
            // it on unchecked through thrw.
            byte binStr[] = binStrParm != null ? binStrParm.getBytes("") : null;
            char[] base64Arr = base64str != null ? base64str.toCharArray() : null;
            // encrsize and encrIndex are static fields of StringDecoderState, so the lock stops
            // concurrent decodes from sharing one loop counter.
            synchronized (StringDecoderState.lockObj) {
                char[] hexChars = hexChars();
                int msktmp = mask();
                if (xyz == true) {
                    char[] b64chars = new char[StringDecoderState.encrsize = binStr.length];
                    for (StringDecoderState.encrIndex = 0; StringDecoderState.encrIndex < StringDecoderState.encrsize; StringDecoderState.encrIndex++) {
                        byte b = binStr[StringDecoderState.encrsize - 1 - StringDecoderState.encrIndex];
                        char c = (char) (hexChars[b + n] - msktmp);
                        b64chars[StringDecoderState.encrIndex] = c;
                    }
                    return new String(b64chars);
                }
                if (pqr == true) {
                    char[] alphaChars = new char[StringDecoderState.encrsize = base64Arr.length];
                    for (StringDecoderState.encrIndex = 0; StringDecoderState.encrIndex < StringDecoderState.encrsize; StringDecoderState.encrIndex++) {
                        char c = base64Arr[StringDecoderState.encrsize - 1 - StringDecoderState.encrIndex];
                        char d = (char) (hexChars[c - n] - msktmp);
                        alphaChars[StringDecoderState.encrIndex] = d;
                    }
                    return new String(alphaChars);
                }

                char[] result = new char[StringDecoderState.encrsize = intArr.length];
                for (StringDecoderState.encrIndex = 0; StringDecoderState.encrIndex < StringDecoderState.encrsize; StringDecoderState.encrIndex++) {
                    result[StringDecoderState.encrIndex] = (char) (hexChars[intArr[StringDecoderState.encrsize - 1 - StringDecoderState.encrIndex] - n] - msktmp);
                }
                return new String(result);
            }
        } catch (Throwable ex) {
            // thrw never returns: its erased cast rethrows the original throwable unchanged, and
            // its RuntimeException return type only lets this line satisfy the compiler.
            throw thrw(ex);
        }
    }

    /**
     * Both flags start true and nothing here changes them, so the byte branch is the one that
     * runs.
     */
    private static boolean xyz = true;
    private static boolean pqr = true;
    private static int mask() { return 0xDB >> 0x0; }
    private static char[] hexChars() {return new char[] {};}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException thrw(Throwable ex) throws T{ throw(T) ex; }
}
