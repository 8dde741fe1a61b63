/*
 * Starts an operation by unpacking a DeviceInfo into the separate arguments of
 * VuService.newOperation and returning the resulting Disposable.
 */
package ar.com.evsania.android.token.onboarding.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.vu.VuService;

import br.com.bb.android.deviceinfo.DeviceInfo;

import io.reactivex.disposables.Disposable;

public class NewOperationUseCase {
    private final VuService service;

    public NewOperationUseCase(VuService service) {
        this.service = service;
    }

    /**
     * deviceInfo must be non-null, since every field is read from it. An empty string and a
     * literal true are always sent in their fixed argument positions.
     */
    public Disposable invoke(String baseUrl, DeviceInfo deviceInfo, ServiceCallback callback){
        return service.newOperation(baseUrl, deviceInfo.getmIp(), "", deviceInfo.getmCompromised(),
                deviceInfo.getmAppVersion(), deviceInfo.getmOsVersionName(), deviceInfo.getmOsVersion(),
                deviceInfo.getmDeviceModel(), deviceInfo.getmDeviceName(), true, callback);
    }
}
