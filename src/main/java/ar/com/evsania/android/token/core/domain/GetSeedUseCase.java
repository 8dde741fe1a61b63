/*
 * Exchanges an OTP for the token seed through VUMobileTokenSDK, decrypts it with the seed code and
 * re-encrypts it with an id generated for the device. The re-encrypted seed is then stored in
 * UserTokenSharePreference, together with the values copied from getUserCuilKey, getUserName and
 * getUserEmail of UserDataTokenSharePreference. The outcome goes to the nested GetSeedCallback.
 * onSuccess receives the re-encrypted seed only when both writes succeed. onError covers an SDK
 * failure or either write failing.
 */
package ar.com.evsania.android.token.core.domain;

import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.preference.UserTokenSharePreference;
import ar.com.cybetra.android.ContextSingleton;
import ar.com.cybetra.android.Logger;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.security.IDHManager;

import com.drareza.androidsdkwithbankcode.SeedCallback;
import com.drareza.androidsdkwithbankcode.VUMobileTokenSDK;

public class GetSeedUseCase {

    private final UserTokenSharePreference userTokenSharePreference;
    private final UserDataTokenSharePreference userDataTokenSharePreference;

    /**
     * Default seed code for the short invoke overload. The same value is used to request the
     * encrypted seed and to decrypt it.
     */
    public static final String SEED_CODE = "135792";
    /**
     * Bank code sent with every seed request.
     */
    private static final String BANK_CODE = "SDMR";

    public GetSeedUseCase(UserTokenSharePreference userTokenSharePreference, UserDataTokenSharePreference userDataTokenSharePreference) {
        this.userTokenSharePreference = userTokenSharePreference;
        this.userDataTokenSharePreference = userDataTokenSharePreference;
    }

    /**
     * Uses SEED_CODE, so callers only need the OTP.
     */
    public void invoke(String otp, GetSeedCallback callback) {
        invoke(otp, SEED_CODE, callback);
    }

    public void invoke(String otp, String seedCode, GetSeedCallback callback) {
        // The server address comes from ServerConfig at call time. The SDK reports back
        // asynchronously through SeedCallback.
        VUMobileTokenSDK.getEncryptedSeed(ServerConfig.getInstance().getSoftTokenServer(), otp, seedCode, BANK_CODE, new SeedCallback() {
            @Override
            public void onResultsAvailable(String seedParam) {
                // Device id generated from the app context; it is the key for the re-encryption
                // below.
                String deviceCode = IDHManager.generateDeviceId(ContextSingleton.getInstance().getContext());
                Logger.logCentralizador("DEBUG", "seed received", ContextSingleton.getInstance().getContext());
                // Decryption uses the same seedCode that was sent to getEncryptedSeed.
                String decryptedSeed = VUMobileTokenSDK.decryptedSeed(seedParam, seedCode);
                Logger.logCentralizador("DEBUG", "seed decrypted", ContextSingleton.getInstance().getContext());
                // Re-encrypt the seed with the device id before storing it
                String seedEncrypted = VUMobileTokenSDK.encryptSeed(decryptedSeed, deviceCode);
                Logger.logCentralizador("DEBUG", "seed encrypted", ContextSingleton.getInstance().getContext());

                // Both writes run before the check, so the user data is written even when storing
                // the seed fails.
                boolean successSeed = userTokenSharePreference.setSeed(seedEncrypted);
                boolean successUser = userTokenSharePreference.setUserData(userDataTokenSharePreference.getUserCuilKey(), userDataTokenSharePreference.getUserName(), userDataTokenSharePreference.getUserEmail());
                // Success requires both writes to report true; otherwise the caller gets onError
                // and no seed.
                if (successSeed && successUser) {
                    callback.onSuccess(seedEncrypted);
                } else {
                    callback.onError();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The throwable is not passed on; callers only learn that the seed step failed.
                callback.onError();
            }
        });
    }

    /**
     * Outcome contract for invoke; each SDK outcome ends in a single call to one of these methods.
     */
    public interface GetSeedCallback {
        void onSuccess(String seed);

        void onError();
    }
}
