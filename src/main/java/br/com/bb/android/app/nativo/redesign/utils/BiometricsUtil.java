/*
 * Stores a password encrypted with an AES/CBC/PKCS7 key kept in the Android Keystore, and recovers
 * it behind a strong-biometric prompt. encryptPassword creates or loads the key, encrypts the
 * password, saves the fresh IV through DeviceRepository and returns the Base64 ciphertext.
 * decryptPassword expects loadPassword to return ciphertext in that same Base64 form. authenticate
 * checks that an IV and an encrypted password are both stored, then initialises the cipher for
 * decryption with that IV and hands it to BiometricPrompt in a CryptoObject. On success the
 * prompt's cipher decrypts the stored password for the callback, while the shared cipher and
 * secretKey fields are rebuilt before each use.
 */
package br.com.bb.android.app.nativo.redesign.utils;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import br.com.bb.android.app.R;
import br.com.bb.android.nativoUtils.repository.login.DeviceRepository;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executor;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class BiometricsUtil {
    private static final String TAG = BiometricsUtil.class.getSimpleName();
    /**
     * The same alias is used for encryption and decryption, so both must find the one key or
     * decryption fails.
     */
    private static final String KEY_ALIAS = "evsaNiaKey";
    private final DeviceRepository deviceRepository;
    /**
     * getCipher replaces this on every encrypt or prompt, and authenticate wraps this exact
     * instance after prepareCipherToDecrypt has initialised it.
     */
    private Cipher cipher;
    private SecretKey secretKey;

    public BiometricsUtil(DeviceRepository deviceRepository) {
        this.deviceRepository = deviceRepository;
    }

    /**
     * Only BIOMETRIC_SUCCESS for strong biometrics gives true; any other status, such as no
     * enrolled biometrics, falls to default and returns false without logging.
     */
    public static boolean isAvailable(Context context) {
        BiometricManager biometricManager = BiometricManager.from(context);
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e(TAG, "No biometric features available on this device.");
                return false;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e(TAG, "Biometric features are currently unavailable.");
                return false;
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d(TAG, "App can authenticate using biometrics.");
                return true;
            default:
                return false;
        }
    }

    /**
     * Three early exits pass null to the callback instead of prompting: a fragment with no
     * context, no stored IV, or no stored encrypted password, so callers must read null as nothing
     * to recover.
     */
    public void authenticate(@NonNull Fragment fragment, @NonNull AuthenticationCallback callback) {
        if (fragment.getContext() == null) {
            callback.onAuthenticatedSucceeded(null);
            return;
        }

        if (deviceRepository.loadIV() == null) {
            // There is no biometric record.
            callback.onAuthenticatedSucceeded(null);
            return;
        }

        if (deviceRepository.loadPassword() == null) {
            // There is no biometric password record.
            callback.onAuthenticatedSucceeded(null);
            return;
        }

        // The prompt's callbacks run on the main thread through this executor.
        Executor executor = ContextCompat.getMainExecutor(fragment.getContext());

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(fragment.getString(R.string.bp_fingerprint_access_tittle))
                .setDescription(fragment.getString(R.string.bp_fingerprint_access))
                .setNegativeButtonText(fragment.getString(R.string.app_cancelar))
                .build();

        // Only a success that carries a cipher reaches the callback; errors, the negative button
        // and failed attempts call only the superclass, so the callback is not invoked for them.
        BiometricPrompt biometricPrompt = new BiometricPrompt(fragment, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                // A success without a CryptoObject or cipher ends here silently, with no callback.
                if (result.getCryptoObject() == null) {
                    return;
                }

                if (result.getCryptoObject().getCipher() == null) {
                    return;
                }

                Cipher cipher = result.getCryptoObject().getCipher();
                String password = decryptPassword(cipher);
                callback.onAuthenticatedSucceeded(password);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });

        // This must run before authenticate: it rebuilds the cipher in DECRYPT_MODE with the
        // stored IV, and that instance is the one returned in the authentication result.
        prepareCipherToDecrypt();
        biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
    }

    /**
     * We encrypt the password with the key created on the secure device and
     * the last parameter that we use to encrypt is the IV, the IV is saved
     * in the device repository.
     *
     * @param password password introduced in the edit text
     * @return the encrypted password, Base64 encoded.
     */
    @Nullable
    public String encryptPassword(String password) {
        // Each call builds a new cipher and loads the key, creating it on first use, before init.
        getCipher();
        getSecretKey();

        try {
            // Init without an IV lets the provider pick a random IV, which is read back and saved
            // so decryption can rebuild the same CBC state; saving replaces the earlier IV, so a
            // password encrypted before can no longer be decrypted.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] iv = cipher.getIV();

            String ivString = Base64.encodeToString(iv, Base64.NO_WRAP);
            deviceRepository.saveIV(ivString);

            // getBytes uses the platform default charset, and decryptPassword rebuilds the String
            // with the default charset too, so the two must stay matched.
            byte[] passwordEncrypted = cipher.doFinal(password.getBytes());
            password = Base64.encodeToString(passwordEncrypted, Base64.NO_WRAP);

            return password;
        } catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get the key to decrypt the password and initialize the cipher with the saved IV.
     */
    private void prepareCipherToDecrypt() {
        getCipher();
        getSecretKey();

        try {
            // authenticate has already checked that loadIV is not null, and the value must be the
            // Base64 NO_WRAP string saved by encryptPassword.
            byte[] iv = Base64.decode(deviceRepository.loadIV(), Base64.NO_WRAP);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decrypt the encrypted password.
     *
     * @param cipher cipher to be used.
     * @return decrypted password.
     */
    @Nullable
    public String decryptPassword(Cipher cipher) {
        try {
        // Any exception, including a padding error from a wrong key or IV, is caught and gives
        // null, the same as having no stored password.
        String encryptedPassword = deviceRepository.loadPassword();

            if (encryptedPassword != null) {
                byte[] encryptedData = Base64.decode(encryptedPassword, Base64.NO_WRAP);
            return new String(cipher.doFinal(encryptedData));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Unable to decrypt the password");
        }
        return null;
    }

    /**
     * Initialize the cipher with the algorithm to be used.
     */
    private void getCipher() {
        try {
            // The transformation must match the block mode and padding set on the key in
            // getSecretKey, or init rejects the key.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Either create an alias in the Android Keystore to store the key, or, if the alias
     * already exists, get the secretKey. The key is created without requiring user
     * authentication.
     */
    private void getSecretKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore instance must be loaded before use, and load(null) reads no
            // external stream.
            keyStore.load(null);

            // The key is generated only once for the alias; later calls reuse it, so every
            // encryption and decryption shares one key.
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

                KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                        KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(false)
                        .build();



                keyGenerator.init(keyGenParameterSpec);
                keyGenerator.generateKey();
            }

            // Keystore keys take no password, hence the null.
            secretKey = (SecretKey) keyStore.getKey( KEY_ALIAS,null);
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException |
                 UnrecoverableKeyException | InvalidAlgorithmParameterException | NoSuchProviderException e ) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the decrypted password, or null when nothing is stored, the fragment has no context
     * or decryption fails.
     */
    public interface AuthenticationCallback {
        void onAuthenticatedSucceeded(String password);
    }
}
