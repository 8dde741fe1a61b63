// Stands in for the VU mobile token SDK (com.drareza.androidsdkwithbankcode), which no registry serves.
package com.drareza.androidsdkwithbankcode;

/** Result of VUMobileTokenSDK.getTimeDelta, delivered on the main thread. */
public interface TimeDeltaCallback {
    /**
     * @param timeDelta    server time minus device time, in seconds
     * @param syncInterval the code's time step, in seconds
     */
    void onResultsAvailable(long timeDelta, int syncInterval);

    void onError(Throwable throwable);
}
