package util.collect;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.galtador.tpcsdk.model.CardScheme;

/**
 * Ordinal lookup tables for switches over card brands and card schemes.
 */
final class SwitchMaps {
    static final int[] $SwitchMap$com$samsung$android$sdk$samsungpay$v2$SpaySdk$Brand;
    static final int[] $SwitchMap$com$galtador$tpcsdk$model$CardScheme;

    static {
        // Sized from values() at run time, so any ordinal of the loaded enum indexes within range,
        // even if it gains constants.
        $SwitchMap$com$samsung$android$sdk$samsungpay$v2$SpaySdk$Brand = new int[SpaySdk.Brand.values().length];
        // A slot left at zero matches no case, so each try lets a constant that is absent from the
        // loaded enum fall to the default instead of failing class initialization.
        try {
            $SwitchMap$com$samsung$android$sdk$samsungpay$v2$SpaySdk$Brand[SpaySdk.Brand.VISA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing in this library version
        }
        try {
            $SwitchMap$com$samsung$android$sdk$samsungpay$v2$SpaySdk$Brand[SpaySdk.Brand.MASTERCARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing in this library version
        }
        try {
            $SwitchMap$com$samsung$android$sdk$samsungpay$v2$SpaySdk$Brand[SpaySdk.Brand.PAGOBANCOMAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant missing in this library version
        }
        try {
            $SwitchMap$com$samsung$android$sdk$samsungpay$v2$SpaySdk$Brand[SpaySdk.Brand.AMERICANEXPRESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // constant missing in this library version
        }
        try {
            $SwitchMap$com$samsung$android$sdk$samsungpay$v2$SpaySdk$Brand[SpaySdk.Brand.DISCOVER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            // constant missing in this library version
        }
        // Case numbers belong to each switch, not shared between tables: VISA is 1 for Brand but 2
        // here.
        $SwitchMap$com$galtador$tpcsdk$model$CardScheme = new int[CardScheme.values().length];
        try {
            $SwitchMap$com$galtador$tpcsdk$model$CardScheme[CardScheme.MASTERCARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing in this library version
        }
        try {
            $SwitchMap$com$galtador$tpcsdk$model$CardScheme[CardScheme.VISA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing in this library version
        }
        try {
            $SwitchMap$com$galtador$tpcsdk$model$CardScheme[CardScheme.AMEX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant missing in this library version
        }
        try {
            $SwitchMap$com$galtador$tpcsdk$model$CardScheme[CardScheme.DISCOVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // constant missing in this library version
        }
        try {
            $SwitchMap$com$galtador$tpcsdk$model$CardScheme[CardScheme.PAGOBANCOMAT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            // constant missing in this library version
        }
    }
}
