/*
 * Wraps a D1Task configured for the current user and runs its card operations. The constructor
 * loads the user and calls initializeGpay, which turns a hex modulus chosen by environment into
 * RSA key bytes, picks the service URLs with isProd, builds the task and configures it, reporting
 * to the caller's callback. Each card operation identifies the card by the first 48 hex characters
 * of the SHA-256 of its id and posts the SDK call to the main looper, so d1Task must have been
 * built before any of them run. openWallet starts the wallet app or its store page.
 */
package br.com.bb.android.app.nativo.core.googlepay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.environment.EnumEnvironment;
import br.com.bb.android.models.nativo.Login.User;
import br.com.bb.android.nativoUtils.repository.login.DeviceRepositoryImpl;

import com.galtador.gemalto.d1.ConfigParams;
import com.galtador.gemalto.d1.D1Params;
import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.card.CardDigitizationState;
import com.galtador.gemalto.d1.card.OEMPayType;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

public class GooglePayFactory {


    /**
     * Used to build the D1Task; openWallet takes its own context instead.
     */
    private final Context context;
    private final static String TAG = "GooglePayFactory";
    private final User user;
    /**
     * Stays null when generateRsa throws, because initializeGpay returns before building it.
     */
    private D1Task d1Task;

    public static String CARD_TYPE_TC = "TC";
    public static String CARD_TYPE_TD = "TD";
    public static String KEY_ID_CARD_GPAY = "#KEY_ID_CARD";
    private static String KEY_PREFERENCES_GPAY ="#KEY_PREFERENCES_GPAY";

    /**
     * Written by generateRsa and read back through the getters in initializeGpay.
     */
    private byte[] rsaExponent;
    private byte[] rsaModulus;

    private static final String PREFIX_ADDED = "PREFIX_ADDED";

    /**
     * Passed as the last argument of buildConfigCard.
     */
    public static String VISA_ID_PATAG = "PRISMAGPAYPUSHPROV";

    private final D1Task.ConfigCallback<Void> configCallback;

    public GooglePayFactory(Context context,D1Task.ConfigCallback<Void> configCallback) {
        // The stored user supplies the configuration key and, through getUser, the document fields
        // for the JWT request.
        this.user = new DeviceRepositoryImpl(context).loadUserTokenCred();
        this.configCallback = configCallback;
        this.context = context;
        initializeGpay();
    }

    public User getUser() {
        return user;
    }

    public D1Task getD1Task() {
        return d1Task;
    }

    /**
     * Production and non-production endpoints are picked by isProd, as in getDigitalCardUrl.
     */
    public String getD1ServiceURL() {
        return (isProd())? ("https://client-api.d1.thalescloud.io/"):("https://client-api.d1-stg.thalescloud.io/");
    }

    public byte[] getRsaExponent() {
        return rsaExponent;
    }

    public byte[] getRsaModulus() {
        return rsaModulus;
    }

    public String getDigitalCardUrl() {
        return isProd() ? ("https://hapi.dbp.thalescloud.io/mg/tpc"):("https://hapi.dbp-stg.thalescloud.io/mg/tpc");
    }

    /**
     * Parses the modulus hex and the fixed exponent string in base 16, round-trips them through
     * KeyFactory, and keeps the big-endian two's-complement bytes from BigInteger.toByteArray,
     * which may carry a leading zero byte for the sign.
     */
    public void generateRsa() throws Exception {
        RSAPublicKeySpec spec;
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");

        // BigInteger with radix 16 rejects colons, which is why getMod strips them.
        spec = new RSAPublicKeySpec(new BigInteger(getMod(), 16), new BigInteger("010001", 16));

        System.out.println("exp -> " + getMod());
        RSAPublicKey rsaKey = (RSAPublicKey) keyFactory.generatePublic(spec);
        rsaExponent = rsaKey.getPublicExponent().toByteArray();
        rsaModulus = rsaKey.getModulus().toByteArray();
    }

    /**
     * Formats each byte as two lowercase hex digits, e.g. 0x0A gives "a" and is padded to "0a",
     * while -1 masked with 255 gives "ff"; an n-byte array yields 2n characters.
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();

        for(int x = 0; x < bytes.length; ++x) {
            int b = bytes[x] & 255;
            String hexString = Integer.toHexString(b);
            if (hexString.length() == 1) {
                sb.append('0');
            }

            sb.append(hexString);
        }

        return sb.toString();
    }
    

    /**
     * Returns the modulus for the current environment with colons removed; the non-production
     * constant is used unless isProd is true.
     */
    private String getMod() {
        String HOMOLOG_MOD = "00:d6:72:02:24:8d:fd:6e:23:d7:86:80:9d:8f:9e:bf:5c:d7:ba:54:2b:f1:02:13:71:29:5c:ab:ce:b0:a9:38:5e:47:ce:6e:19:ea:a2:c1:80:7a:80:38:ff:f4:16:fd:2d:f2:4c:c0:71:11:a0:38:10:98:29:37:e8:8a:06:ab:da:a1:b5:0d:69:2a:2f:28:c8:5d:9b:b9:8d:d0:0a:c1:17:c4:1f:3d:d2:a7:e6:64:a5:d6:01:51:2f:be:3b:0a:01:54:29:32:0c:98:21:0e:0a:4c:ff:52:ce:d6:6c:46:19:aa:07:65:90:be:e1:9c:ea:4d:df:93:21:3e:f2:49:ef:c6:37:4f:30:e7:5c:d0:63:22:7c:44:74:3d:b5:65:68:ec:48:fd:c8:9d:d9:68:f6:c2:04:95:17:83:8d:61:1a:52:db:d5:03:46:43:da:20:df:99:d0:89:d1:e8:f5:73:eb:ba:3e:5c:4d:ac:02:26:1b:85:cd:76:88:0a:ad:40:b1:d7:42:8b:80:fb:f0:fc:af:f0:56:7f:8c:89:02:47:9e:1d:c5:50:85:4a:2b:cd:e6:a1:70:f6:23:37:58:bd:e8:ee:31:7f:57:ec:39:f1:56:c6:93:52:19:fe:bf:35:5b:cd:9a:e7:33:a9:4d:52:a8:fc:7c:2f:27:1e:4a:37";

        String manifest = HOMOLOG_MOD;
        manifest = manifest.replace(":", "");

        EnumEnvironment environment = ServerConfig.getInstance().getEnvironmentByDomin();
        String mod = (isProd())?("00:90:52:1e:21:1d:06:50:d0:7f:65:7e:39:08:c8:79:eb:ed:b1:92:59:cc:3f:91:47:05:11:0f:16:6b:ac:40:fb:8a:1b:6d:e5:d3:13:81:d3:4b:9d:df:f5:44:53:e1:02:2b:80:8c:e1:5d:1a:f4:98:c1:98:79:3c:11:ba:96:39:66:eb:b4:99:62:47:44:e9:17:38:7a:4f:22:f9:9d:b2:e5:f6:6e:e6:2e:03:a3:c5:62:d7:83:81:5f:90:f4:8b:5e:ab:c1:78:66:6d:7f:67:c7:46:b3:28:26:0f:c5:b4:2c:5c:14:7b:82:cf:70:88:2c:0f:d7:1c:2f:cb:db:02:e4:bf:75:48:b1:43:47:b8:45:32:54:4c:c9:60:51:75:33:df:74:db:2b:25:eb:24:ed:37:32:7a:79:fe:39:34:9d:07:36:37:73:03:9e:3a:c7:a9:74:d4:eb:34:d2:df:5f:35:1d:fc:90:37:a0:4b:16:e8:f0:13:92:95:8a:be:c0:43:b7:47:f5:37:a3:37:1b:c1:d8:c3:af:e4:e6:39:94:1b:4d:3a:45:80:a9:8f:ff:3d:a2:b2:0e:43:a1:bd:b9:f2:19:65:cb:73:03:93:bc:0e:b1:a9:cd:eb:64:aa:2d:6f:51:cc:02:5c:7e:d9:ef:2c:2a:be:3c:ce:72:ef"):manifest;
        return mod.replace(":","");
    }

    /**
     * Both PRODUCTION and PIVOT count as production for the URLs and the RSA modulus.
     */
    public boolean isProd() {
        EnumEnvironment environment = ServerConfig.getInstance().getEnvironmentByDomin();
        return environment == EnumEnvironment.PRODUCTION || environment == EnumEnvironment.PIVOT;
    }

    /**
     * Hashes the string's bytes in the platform default charset, which is UTF-8 on Android, and
     * returns 64 lowercase hex characters, or null if the digest throws.
     */
    public String getSha256(String a) {

        String hex;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(a.getBytes());
            byte[] disgestResult = digest.digest();
            hex = bytesToHexString(disgestResult);

        } catch (Exception e) {
            Log.e(TAG,"getSha256 -> Exception:"+e.getMessage());
            return null;
        }
        return hex;
    }

    /**
     * Order matters: the RSA bytes must exist before the builder reads them. If generateRsa
     * throws, the method returns without building or configuring, so configCallback is never
     * called.
     */
    public void initializeGpay() {
        try {
            generateRsa();
        } catch (Exception e) {
            Log.e( TAG, "generateRsa -> Exception:"+e.getMessage());
            return;
        }

        String d1URL = getD1ServiceURL();
        String issuerID = getIssuerId();
        byte[] rsaExponent = getRsaExponent();
        byte[] rsaModulus = getRsaModulus();
        String digitalCardURL = getDigitalCardUrl();

        D1Task.Builder builder = new D1Task.Builder()
                .setContext(context)
                .setD1ServiceURL(d1URL)
                .setIssuerID(issuerID)
                .setD1ServiceRSAExponent(rsaExponent)
                .setD1ServiceRSAModulus(rsaModulus)
                .setDigitalCardURL(digitalCardURL);

        this.d1Task = builder.build();
        // The core configuration uses the user's key without its first four characters.
        D1Params paramsCore = ConfigParams.buildConfigCore(user.getKey().substring(4));
        D1Params paramsCard = ConfigParams.buildConfigCard(null, OEMPayType.GOOGLE_PAY, null, VISA_ID_PATAG);
        // configure reports through configCallback, the callback the caller passed to the
        // constructor.
        this.d1Task.configure(configCallback, paramsCore, paramsCard);
    }

    public void invokeLoginThales(String thalesJwt, D1Task.Callback<Void> jwtTokenCallback) {
        // The JWT string becomes bytes in the default charset; the login itself is posted to the
        // main looper.
        byte[] authToken = thalesJwt.getBytes();

        new Handler(Looper.getMainLooper()).post(() -> {
            this.d1Task.login(authToken, jwtTokenCallback);
        });
    }

    public void invokeStatusCardGpay(String digitalCardId, D1Task.Callback<CardDigitizationState> callbackState) {

        new Handler(Looper.getMainLooper()).post(() -> {
            // SHA-256 gives 32 bytes, shown as 64 hex characters; the card reference keeps the
            // first 48, the same truncation used by activateWallet and pushToWallet.
            String sha256 = getSha256(digitalCardId).substring(0,48);
            this.d1Task.getD1PushWallet().getCardDigitizationState(sha256, OEMPayType.GOOGLE_PAY, callbackState);
        });
    }

    /**
     * Launches the wallet app in a new task when the package has a launch intent.
     */
    public void openWallet(Context context, BaseViewModel viewModel){
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.walletnfcrel");
        if (intent != null) {
            // We found the activity now start the activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Bring user to the market or let them choose an app?
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + "com.google.android.apps.walletnfcrel"));
            context.startActivity(intent);
        }
    }

    public void activateWallet(String digitalId, D1Task.Callback<Void> activateWalletCallback, BaseViewModel viewModel) {
        String sha256 = getSha256(digitalId).substring(0,48);
        OEMPayType payType = OEMPayType.GOOGLE_PAY;
        // Loading is turned on before the SDK call is posted; the fragment's callbacks turn it off
        // again.
        viewModel._loading.postValue(true);
        new Handler(Looper.getMainLooper()).post(() -> this.d1Task.getD1PushWallet().activateDigitalCard(sha256, payType, activateWalletCallback));
    }

    public void pushToWallet(Activity activity, String digitalId, D1Task.Callback<Object> callbackPush, BaseViewModel viewModel) {
        String sha256 = getSha256(digitalId).substring(0,48);
        OEMPayType payType = OEMPayType.GOOGLE_PAY;
        viewModel._loading.postValue(true);
        // The activity is passed through to addDigitalCardToOEM along with the truncated hash.
        new Handler(Looper.getMainLooper()).post(() -> this.d1Task.getD1PushWallet().addDigitalCardToOEM(sha256, payType, activity, callbackPush));
    }

    public String getIssuerId() {
      // Fixed issuer id passed to the builder in initializeGpay.
      return "PATAG_AR_2";
    }

}
