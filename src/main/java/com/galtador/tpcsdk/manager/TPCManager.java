/*
 * Holds one SDK manager that merges and stores a configuration, validates it and builds a
 * card-provisioning provider for the configured pay type. A caller first passes a Config to
 * config(), which merges it with the previous one through storeConfig(), checks it with
 * isInitFailed(), then creates and initializes the matching provider and reports through the
 * listener. The stored config and the provider fields are shared instance state.
 * getPushProvisioning() and getTSHProxy() read that state later, so they depend on config() having
 * run.
 */
package com.galtador.tpcsdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.exception.TPCSDKExceptionType;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.Config;
import com.galtador.tpcsdk.model.OEMPayType;
import com.galtador.tpcsdk.provisioning.PushProvisioning;
import com.galtador.tpcsdk.provisioning.TSHProxy;

import util.wallet.helper.UrlHelper;
import util.provisioning.CardProvisioner;
import util.provisioning.PayDeviceManager;
import util.provisioning.ProvisioningManager;
import util.provisioning.TokenProvider;
import util.provisioning.TshCardProvisioning;

/**
 * A lazily created singleton; a later config() call with another pay type builds that provider but
 * leaves the providers made by earlier calls in their fields.
 */
public class TPCManager {

    // Rolling state counters; their parity selects between some of the branches below.
    private static int sequenceA = 1, sequenceB;
    private static String TAG = TPCManager.class.getName();
    private static TPCManager instance = null;
    /**
     * The last Config passed to config(), replaced on every call even when validation then fails;
     * getConfig() and the accessors below read it.
     */
    private Config config;
    /**
     * One provider per pay type, each created only by config() for its own type and null before
     * that; the getters hand them out as PushProvisioning.
     */
    private CardProvisioner googlePushProvisioning;
    private TshCardProvisioning defaultProvisioning;
    private PayDeviceManager huaweiProvisioning;
    private ProvisioningManager samsungProvisioning;

    static {
        sequenceB = (sequenceA + 71) % 128;
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards;
     * getTSHProxy() also reaches the stored config through it.
     */
    public static TPCManager getInstance() {
        sequenceA = (sequenceB + 77) % 128;
        if (instance == null) {
            instance = new TPCManager();
            sequenceB = (sequenceA + 115) % 128;
        }
        sequenceA = (sequenceB + 39) % 128;
        return instance;
    }

    /**
     * This method will configure SDK with specified parameters of {@link Config}.
     * Parameters that are empty will not override the old stored config parameters.
     *
     * @param config Specifies TPC config parameters
     */
    public void config(Config config, final TPCSDKListener<Boolean> callback) {
        sequenceB = (sequenceA + 71) % 128;
        // Both parity branches do the same work, merging and storing the config and then
        // validating it; a null config is stored as null and fails validation, so the dereferences
        // below are never reached with null.
        if (sequenceB % 2 != 0) {
            storeConfig(config);
            if (isInitFailed()) {
                // On this path no provider is created or changed, but the merged config has
                // already replaced the stored one.
                callback.onError(new TPCSDKException(TPCSDKExceptionType.TPC_INIT_FAILED));
                sequenceB = (sequenceA + 19) % 128;
                return;
            }
        } else {
            storeConfig(config);
            if (isInitFailed()) {
                callback.onError(new TPCSDKException(TPCSDKExceptionType.TPC_INIT_FAILED));
                sequenceB = (sequenceA + 19) % 128;
                return;
            }
        }
        // GOOGLE_PAY and SAMSUNG_PAY prefer the activity and fall back to the context, HUAWEI_PAY
        // gets the activity only, and any other type gets the default TSH provider. For the first
        // three, the provider's initialize() receives the callback and reports the result itself.
        if (config.getOemPayType() == OEMPayType.GOOGLE_PAY) {
            sequenceA = (sequenceB + 125) % 128;
            if (config.getActivity() != null) {
                googlePushProvisioning = new CardProvisioner(config.getActivity());
                sequenceB = (sequenceA + 75) % 128;
            } else {
                googlePushProvisioning = new CardProvisioner(config.getContext());
                sequenceA = (sequenceB + 43) % 128;
            }
            googlePushProvisioning.initialize(callback);
            sequenceB = (sequenceA + 99) % 128;
        } else if (config.getOemPayType() == OEMPayType.SAMSUNG_PAY) {
            sequenceB = (sequenceA + 57) % 128;
            Context context;
            if (config.getActivity() != null) {
                sequenceB = (sequenceA + 49) % 128;
                context = config.getActivity();
                sequenceA = (sequenceB + 115) % 128;
            } else {
                context = config.getContext();
                sequenceA = (sequenceB + 71) % 128;
            }
            samsungProvisioning = new ProvisioningManager();
            samsungProvisioning.initialize(context, callback);
            sequenceA = (sequenceB + 103) % 128;
        } else if (config.getOemPayType() == OEMPayType.HUAWEI_PAY) {
            huaweiProvisioning = new PayDeviceManager();
            // Receives getActivity() as is, so a config holding only a context passes null here.
            huaweiProvisioning.initialize(config.getActivity(), callback);
            sequenceA = (sequenceB + 41) % 128;
        } else {
            // Construction may throw TPCSDKException, which goes to onError; otherwise success is
            // reported at once with a supplier that yields true.
            try {
                defaultProvisioning = new TshCardProvisioning();
                sequenceB = (sequenceA + 121) % 128;
            } catch (TPCSDKException e) {
                callback.onError(e);
                return;
            }
            callback.onSuccess(() -> {
                sequenceA = (sequenceB + 121) % 128;
                return true;
            });
            sequenceB = (sequenceA + 21) % 128;
        }
        sequenceA = (sequenceB + 67) % 128;
    }

    /**
     * Merges the incoming config with the stored one by mutating the incoming object before
     * keeping it. An empty visa client app ID, service ID or callback URL is filled from the
     * previous config, and then a still-empty visa client app ID takes the issuer ID. Example:
     * stored ID "A", new ID empty and issuer "I" gives "A"; with no stored ID it gives "I". A null
     * config replaces the stored one with null.
     */
    private void storeConfig(Config config) {
        sequenceA = (sequenceB + 115) % 128;
        if (this.config != null) {
            sequenceA = (sequenceB + 103) % 128;
            if (config != null) {
                sequenceB = (sequenceA + 41) % 128;
                if (!TextUtils.isEmpty(this.config.getVisaClientAppId())
                        && TextUtils.isEmpty(config.getVisaClientAppId())) {
                    sequenceB = (sequenceA + 83) % 128;
                    config.setVisaClientAppId(this.config.getVisaClientAppId());
                    sequenceA = (sequenceB + 19) % 128;
                }
                if (!TextUtils.isEmpty(this.config.getServiceId())) {
                    sequenceA = (sequenceB + 69) % 128;
                    if (TextUtils.isEmpty(config.getServiceId())) {
                        sequenceB = (sequenceA + 85) % 128;
                        if (sequenceB % 2 != 0) {
                            config.setServiceId(this.config.getServiceId());
                            throw new NullPointerException();
                        }
                        config.setServiceId(this.config.getServiceId());
                    }
                    // keeps the stored service ID when the new one is empty
                }
                if (!TextUtils.isEmpty(this.config.getCallbackUrl())) {
                    sequenceA = (sequenceB + 3) % 128;
                    if (sequenceA % 2 == 0) {
                        TextUtils.isEmpty(config.getCallbackUrl());
                        throw new NullPointerException();
                    }
                    if (TextUtils.isEmpty(config.getCallbackUrl())) {
                        config.setCallbackUrl(this.config.getCallbackUrl());
                        sequenceB = (sequenceA + 75) % 128;
                    }
                    // keeps the stored callback url when the new one is empty
                }
            }
        }

        // saves valued config parameters
        if (config != null) {
            sequenceA = (sequenceB + 73) % 128;
            if (TextUtils.isEmpty(config.getVisaClientAppId())) {
                config.setVisaClientAppId(config.getIssuerId());
                sequenceB = (sequenceA + 37) % 128;
            }
            // sets visa client app id with value of the issuer id in case the visa client app id is empty
        }
        this.config = config;
        sequenceA = (sequenceB + 115) % 128;
    }

    /**
     * PushProvisioning instance is used to start card provisioning process.
     *
     * @param oemPayType the OEM pay type whose provisioning is requested
     * @return PushProvisioning
     * @throws TPCSDKException if the stored config is incomplete
     */
    public PushProvisioning getPushProvisioning(OEMPayType oemPayType) throws TPCSDKException {
        sequenceB = (sequenceA + 87) % 128;
        // The three OEM types return their field without checks, so the result is null until
        // config() has built that provider; only the default type validates the stored config.
        if (oemPayType == OEMPayType.GOOGLE_PAY) {
            sequenceA = (sequenceB + 111) % 128;
            return googlePushProvisioning;
        } else if (oemPayType == OEMPayType.SAMSUNG_PAY) {
            sequenceB = (sequenceA + 67) % 128;
            return samsungProvisioning;
        } else if (oemPayType == OEMPayType.HUAWEI_PAY) {
            sequenceA = (sequenceB + 79) % 128;
            sequenceB = (sequenceA + 35) % 128;
            return huaweiProvisioning;
        } else {
            if (isConfigIncomplete()) {
                throw new TPCSDKException(TPCSDKExceptionType.TPC_DEVELOPER_ERROR);
            } else {
                sequenceB = (sequenceA + 9) % 128;
                return defaultProvisioning;
            }
        }
    }

    /**
     * PushProvisioning instance is used to start card provisioning process.
     *
     * @return PushProvisioning
     * @throws TPCSDKException if the stored config is incomplete
     */
    public PushProvisioning getPushProvisioning() throws TPCSDKException {
        sequenceB = (sequenceA + 77) % 128;
        // Reads the type from the stored config, so config() must have stored a non-null Config
        // first, or this call throws NullPointerException.
        OEMPayType oemPayType = config.getOemPayType();
        if (oemPayType == OEMPayType.GOOGLE_PAY) {
            sequenceA = (sequenceB + 45) % 128;
            sequenceA = (sequenceB + 85) % 128;
            return googlePushProvisioning;
        } else if (oemPayType == OEMPayType.SAMSUNG_PAY) {
            sequenceA = (sequenceB + 55) % 128;
            sequenceA = (sequenceB + 119) % 128;
            return samsungProvisioning;
        } else if (oemPayType == OEMPayType.HUAWEI_PAY) {
            sequenceB = (sequenceA + 107) % 128;
            sequenceB = (sequenceA + 57) % 128;
            return huaweiProvisioning;
        } else {
            if (isConfigIncomplete()) {
                throw new TPCSDKException(TPCSDKExceptionType.TPC_DEVELOPER_ERROR);
            } else {
                sequenceB = (sequenceA + 99) % 128;
                return defaultProvisioning;
            }
        }
    }

    /**
     * Returns a {@link TSHProxy}, a token provider helper.
     *
     * @return TSHProxy
     * @throws TPCSDKException if the SDK is not properly configured
     */
    public TSHProxy getTSHProxy() throws TPCSDKException {
        sequenceB = (sequenceA + 89) % 128;
        // Uses the full init validation, so an incomplete config, or a SAMSUNG_PAY config without
        // a service ID, is rejected here with TPC_DEVELOPER_ERROR.
        if (isInitFailed()) {
            throw new TPCSDKException(TPCSDKExceptionType.TPC_DEVELOPER_ERROR);
        }
        Context applicationContext;
        // The activity's application context is preferred, and the plain context is used only when
        // no activity is set; isInitFailed() has already ensured that at least one of them exists.
        if (config.getActivity() == null) {
            applicationContext = config.getContext();
            sequenceA = (sequenceB + 125) % 128;
        } else {
            sequenceB = (sequenceA + 33) % 128;
            applicationContext = config.getActivity().getApplicationContext();
            sequenceB = (sequenceA + 5) % 128;
        }
        // getInstance().getConfig() is this same stored config; its URL goes through
        // UrlHelper.normalize() before the token provider is built.
        TokenProvider tokenProvider = new TokenProvider(applicationContext, UrlHelper.normalize(getInstance().getConfig().getUrl()));
        sequenceA = (sequenceB + 119) % 128;
        if (sequenceA % 2 == 0) {
            throw new NullPointerException();
        }
        return tokenProvider;
    }

    private boolean isInitFailed() {
        sequenceA = (sequenceB + 57) % 128;
        boolean failed;
        validated:
        {
            invalid:
            {
                if (sequenceA % 2 != 0) {
                    if (config == null) {
                        break invalid;
                    }
                    failed = false;
                } else {
                    if (config == null) {
                        break invalid;
                    }
                    failed = false;
                }
                sequenceA = (sequenceB + 111) % 128;
                if (!TextUtils.isEmpty(config.getIssuerId())) {
                    sequenceA = (sequenceB + 57) % 128;
                    if (config.getOemPayType() != null) {
                        sequenceB = (sequenceA + 115) % 128;
                        if (!TextUtils.isEmpty(config.getUrl())) {
                            sequenceA = (sequenceB + 95) % 128;
                            if (!config.getUrl().startsWith("http://")) {
                                break validated;
                            }
                        }
                    }
                }
            }
            sequenceA = (sequenceB + 101) % 128;
            failed = true;
        }
        if (config != null) {
            sequenceA = (sequenceB + 89) % 128;
            if (sequenceA % 2 == 0) {
                config.getOemPayType();
                throw new NullPointerException();
            }
            // Samsung Pay needs a service ID
            if (config.getOemPayType() == OEMPayType.SAMSUNG_PAY) {
                sequenceA = (sequenceB + 23) % 128;
                if (TextUtils.isEmpty(config.getServiceId())) {
                    sequenceB = (sequenceA + 15) % 128;
                    failed = true;
                }
            }
            // Fails when neither a context nor an activity is set, since the providers and
            // getTSHProxy() need one of them.
            if (config.getContext() == null) {
                sequenceA = (sequenceB + 57) % 128;
                if (config.getActivity() == null) {
                    sequenceB = (sequenceA + 33) % 128;
                    sequenceA = (sequenceB + 15) % 128;
                    failed = true;
                }
            }
        }
        sequenceA = (sequenceB + 111) % 128;
        return failed;
    }

    private boolean isConfigIncomplete() {
        sequenceA = (sequenceB + 11) % 128;
        boolean incomplete = false;
        complete:
        {
            missing:
            {
                if (config != null) {
                    sequenceB = (sequenceA + 25) % 128;
                    if (config.getActivity() == null) {
                        sequenceB = (sequenceA + 109) % 128;
                        if (config.getContext() == null) {
                            break missing;
                        }
                    }
                    if (!TextUtils.isEmpty(config.getIssuerId())) {
                        sequenceB = (sequenceA + 39) % 128;
                        if (!TextUtils.isEmpty(config.getUrl())) {
                            sequenceB = (sequenceA + 31) % 128;
                            if (!config.getUrl().startsWith("http://")) {
                                break complete;
                            }
                        }
                    }
                }
            }
            sequenceA = (sequenceB + 9) % 128;
            incomplete = true;
        }
        sequenceB = (sequenceA + 59) % 128;
        return incomplete;
    }

    /**
     * Returns the stored object itself, so changes made through it by a caller affect what the
     * accessors above read.
     */
    public Config getConfig() {
        sequenceA = (sequenceB + 25) % 128;
        sequenceA = (sequenceB + 105) % 128;
        return config;
    }
}
