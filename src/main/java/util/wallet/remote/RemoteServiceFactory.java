package util.wallet.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The phone wallet service's interface, as PayServiceConnection binds it. The wallet is a host that
 * this build doesn't rebuild: a binder of another process gets a proxy whose requests fail.
 */
public interface RemoteServiceFactory extends IInterface {
    String DESCRIPTOR = "util.wallet.remote.RemoteServiceFactory";

    void requestDeviceInfo(DeviceInfoListener callback) throws RemoteException;

    abstract class BinderStub {
        private BinderStub() {
        }

        public static RemoteServiceFactory asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteServiceFactory) {
                return (RemoteServiceFactory) local;
            }
            return new RemoteServiceFactory() {
                @Override
                public void requestDeviceInfo(DeviceInfoListener callback) throws RemoteException {
                    throw new RemoteException("wallet service not available");
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
