// Stands in for the VU mobile token SDK (com.drareza.androidsdkwithbankcode), which no registry serves.
package com.drareza.androidsdkwithbankcode;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * The soft-token engine: fetches the seed from the token server ({@code <server>/seed}, form
 * fields codigoAsociacion and codigoBanco; answer {"seed":"<encrypted>"}) and the server clock
 * ({@code <server>/time}, answer {"time":<epoch millis>}), encrypts and decrypts seeds
 * (AES/CBC/PKCS5, key = SHA-256 of the given key, random IV in front, Base64) and computes the
 * RFC 6238 code (HMAC-SHA1, 40-second step, 6 digits) from the Base32 seed and the time delta.
 * Network calls run on a worker thread; callbacks arrive on the main thread. The seed fetch checks
 * that the given key decrypts the seed and reports a wrong key through onError.
 */
public final class VUMobileTokenSDK {

    public static final int TIME_STEP = 40;
    private static final int DIGITS = 6;

    private VUMobileTokenSDK() {
    }

    public static void getEncryptedSeed(final String serverUrl, final String associationCode, final String key,
                                        final String bankCode, final SeedCallback callback) {
        new Thread(() -> {
            try {
                String body = "codigoAsociacion=" + enc(associationCode) + "&codigoBanco=" + enc(bankCode);
                JSONObject json = new JSONObject(http(join(serverUrl, "seed"), body));
                String seed = json.optString("seed", null);
                if (seed == null || seed.isEmpty()) {
                    throw new IllegalStateException(json.optString("mensaje", "no seed"));
                }
                // a wrong key fails here (it does not decrypt the seed to a Base32 one) and goes to onError
                base32(decryptedSeed(seed, key));
                post(() -> callback.onResultsAvailable(seed));
            } catch (Exception e) {
                post(() -> callback.onError(e));
            }
        }, "vu-token-seed").start();
    }

    public static void getTimeDelta(final String serverUrl, final Boolean mode, final String bankCode,
                                    final TimeDeltaCallback callback) {
        new Thread(() -> {
            try {
                long before = System.currentTimeMillis();
                JSONObject json = new JSONObject(http(join(serverUrl, "time") + "?codigoBanco=" + enc(bankCode), null));
                long after = System.currentTimeMillis();
                long serverMillis = json.getLong("time");
                long delta = Math.round((serverMillis - (before + after) / 2.0) / 1000.0);
                post(() -> callback.onResultsAvailable(delta, TIME_STEP));
            } catch (Exception e) {
                post(() -> callback.onError(e));
            }
        }, "vu-token-time").start();
    }

    /** The current code for a Base32 seed, with the clock moved by delta seconds (null = 0). */
    public static String genTotp(String seed, Long delta) {
        long counter = (System.currentTimeMillis() / 1000L + (delta == null ? 0L : delta)) / TIME_STEP;
        return totp(base32(seed), counter);
    }

    /** Seconds the current code is still valid. */
    public static Long getTotpTtl(Long delta) {
        long now = System.currentTimeMillis() / 1000L + (delta == null ? 0L : delta);
        return TIME_STEP - (now % TIME_STEP);
    }

    public static String encryptSeed(String seed, String key) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, aesKey(key), new IvParameterSpec(iv));
            byte[] out = c.doFinal(seed.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(ByteBuffer.allocate(16 + out.length).put(iv).put(out).array(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("seed encryption failed", e);
        }
    }

    /** Throws when the key is not the one the seed was encrypted with. */
    public static String decryptedSeed(String encryptedSeed, String key) {
        try {
            byte[] all = Base64.decode(encryptedSeed, Base64.NO_WRAP);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, aesKey(key), new IvParameterSpec(Arrays.copyOf(all, 16)));
            return new String(c.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("seed decryption failed", e);
        }
    }

    static String totp(byte[] secret, long counter) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
            int o = h[h.length - 1] & 0x0f;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format(Locale.ROOT, "%0" + DIGITS + "d", bin % 1_000_000);
        } catch (Exception e) {
            throw new IllegalStateException("code generation failed", e);
        }
    }

    private static SecretKeySpec aesKey(String key) throws Exception {
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    /** RFC 4648 Base32 (the seed's alphabet), padding and case ignored. */
    static byte[] base32(String s) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        String clean = s.replace("=", "").replace(" ", "").toUpperCase(Locale.ROOT);
        byte[] out = new byte[clean.length() * 5 / 8];
        int buffer = 0, bits = 0, n = 0;
        for (char ch : clean.toCharArray()) {
            int v = alphabet.indexOf(ch);
            if (v < 0) {
                throw new IllegalArgumentException("not a Base32 seed");
            }
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        return out;
    }

    private static String join(String base, String path) {
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String http(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(15000);
        c.setReadTimeout(15000);
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            String text = out.toString("UTF-8");
            if (code >= 400) {
                throw new IllegalStateException("HTTP " + code + ": " + text);
            }
            return text;
        }
    }
}
