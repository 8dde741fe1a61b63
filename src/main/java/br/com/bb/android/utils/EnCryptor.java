/*
 * Encrypts a string with an AES/GCM key kept in the Android Keystore under an alias and saves the
 * result in the private "CVVSharedPreferences" file, where DeCryptor reads it back. encryptText
 * gets or creates the key through getSecretKey, lets the cipher pick the IV, and stores IV and
 * ciphertext together as one text value. The last IV and ciphertext stay in fields, readable
 * through getIv and getEncryption, and each call replaces them.
 */
package br.com.bb.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class EnCryptor {

    private static final String NAME_SHAREDPREFERENCES = "CVVSharedPreferences";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private KeyStore keyStore;
    private byte[] encryption;
    private byte[] iv;

    public byte[] encryptText(Context context, String alias, String textToEncrypt) throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, NoSuchPaddingException, InvalidKeyException, IOException, InvalidAlgorithmParameterException, SignatureException, BadPaddingException, IllegalBlockSizeException {
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // No IV is passed, so the cipher generates one; getIV right after init reads it back, and
        // it must be stored because decryption needs it.
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(alias));
        iv = cipher.getIV();
        encryption = cipher.doFinal(textToEncrypt.getBytes("UTF-8"));
        String encryptor = Base64.encodeToString(encryption, Base64.DEFAULT);

        // Base64.DEFAULT output ends with a newline, hence the trim; the value is "IV,ciphertext",
        // the format DeCryptor splits on the comma.
        setSharedPreferencesCvv(context, alias, Base64.encodeToString(iv, Base64.DEFAULT).trim() + "," + encryptor.trim());
        Log.d("aliasMostrar","iv:  "+Base64.encodeToString(iv, Base64.DEFAULT));
        Log.d("aliasMostrar","encryptor:  "+Base64.encodeToString(encryption, Base64.DEFAULT));
        return encryption;
    }

    private SecretKey getSecretKey(String alias) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            // An existing key under the alias is reused so values stored earlier stay decryptable;
            // otherwise the generator is set up for GCM without padding, with encrypt and decrypt
            // purposes.
            if (keyStore.containsAlias(alias)) {
                try {
                    return ((KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null)).getSecretKey();
                } catch (UnrecoverableEntryException e) {
                    e.printStackTrace();
                }
            } else {
                    keyGenerator.init(
                            new KeyGenParameterSpec.Builder(alias,
                                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                                    .build());
            }
        } catch (KeyStoreException | IOException | CertificateException e) {
            // If the keystore cannot be loaded, the generator is still initialised so that a new
            // key can be made for the alias.
            keyGenerator.init(
                    new KeyGenParameterSpec.Builder(alias,
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .build());
            e.printStackTrace();
        }
        // Reached when no stored key was returned; a key generated by the Android Keystore
        // provider is kept there under the alias, so later calls and DeCryptor find it.
        return keyGenerator.generateKey();
    }

    public byte[] getEncryption() {
        return encryption;
    }

    public byte[] getIv() {
        return iv;
    }

    public void setSharedPreferencesCvv(final Context context, final String key, final String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME_SHAREDPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putString(key, value);
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value for readers in this process.
        prefsEditor.apply();
    }

    public void EnCryptor() {
    }
}
