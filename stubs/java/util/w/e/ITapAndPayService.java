package util.w.e;

import android.os.IInterface;

/**
 * Stand-in for the tap-and-pay library's connection to the phone's wallet service: it hands out the bound
 * service (there is no wallet on this machine, so it is null until one is given).
 */
public class ITapAndPayService {
    private final IInterface service;

    public ITapAndPayService(IInterface service) {
        this.service = service;
    }

    public IInterface getService() {
        return service;
    }
}
