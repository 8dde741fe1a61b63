package util.wallet.remote;

/** The answer of the phone's wallet service to a device information request. */
public interface DeviceInfoListener {
    void onSuccess(String stableHardwareId);

    void onError(String errorCode, String errorMessage);

    /** The base of the app's own answer handlers. */
    abstract class ServiceCallbackBase implements DeviceInfoListener {
    }
}
