/*
 * Reads back a value that EnCryptor stored. It loads the entry saved under an alias in the private
 * "CVVSharedPreferences" file and splits it into IV and ciphertext. It then decrypts the
 * ciphertext with the AES/GCM key held under the same alias in the Android Keystore. The
 * constructor loads the keystore into a static field that getSecretKey reads, so a DeCryptor must
 * be created before the static getSecretKey is called.
 */
package br.com.bb.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

public class DeCryptor {

    private static final String NAME_SHAREDPREFERENCES = "CVVSharedPreferences";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static KeyStore keyStore;

    public DeCryptor() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        initKeyStore();
    }

    private void initKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null, null);
    }

    public String decryptData(Context context, String alias) throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, NoSuchPaddingException, InvalidKeyException, IOException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {

        String ivCypher = null;

        SharedPreferences prefs = context.getSharedPreferences(NAME_SHAREDPREFERENCES, Context.MODE_PRIVATE);
        // When there is no entry for the alias, decryptData returns null without touching the
        // keystore.
        String data = prefs.getString(alias, null);

        if(data != null) {
            // The stored form is the Base64 IV, a comma, then the Base64 ciphertext; Base64 has no
            // commas, so the split yields exactly these two parts.
            String iv= data.split(",")[0]; //iv will be in the beginning
            String encryptedData = data.split(",")[1]; //encrypted data

            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The 128 is the GCM authentication tag length in bits; doFinal fails with a
            // BadPaddingException if the tag does not verify.
            final GCMParameterSpec spec = new GCMParameterSpec(128, Base64.decode(iv, Base64.DEFAULT));
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(alias), spec);
            ivCypher = new String(cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT)), "UTF-8");
        }

        return ivCypher;
    }

    public static Key getSecretKey(String alias) throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException {
        return ((KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null)).getSecretKey();
    }
}
