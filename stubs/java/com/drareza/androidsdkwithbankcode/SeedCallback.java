// Stands in for the VU mobile token SDK (com.drareza.androidsdkwithbankcode), which no registry serves.
package com.drareza.androidsdkwithbankcode;

/** Result of VUMobileTokenSDK.getEncryptedSeed, delivered on the main thread. */
public interface SeedCallback {
    void onResultsAvailable(String encryptedSeed);

    void onError(Throwable throwable);
}
