/*
 * Lookup tables that turn enum ordinals into small, consecutive case numbers, for switch
 * statements over CardAsset, ActionDispatcher.ActionKind and D1CException.ErrorCode. Each array is
 * sized to its enum's values().length and filled once in the static initializer. A switch indexes
 * the table with ordinal() and branches on the stored number, so an ordinal with no entry reads 0
 * and lands in the default case. The numbers must stay in step with the case labels that read
 * them.
 */
package util.wallet.sdk.card;

import com.galtador.gemalto.d1.core.D1CException;

import util.payment.provisioning.CardAsset;

final class LimitOrdinalMap {
    /**
     * Indexed by CardAsset.ordinal(). YEARLY_WITHDRAWAL_GET reads 1, PURCHASE_LIMIT reads 2,
     * YEARLY_WITHDRAWAL_SET reads 3, and every other constant reads 0.
     */
    static final int[] $SwitchMap$util$wallet$sdk$model$CardAsset = new int[CardAsset.values().length];
    /**
     * Assigned in the static initializer with one slot per ActionKind. RETAIN_ALL, CLEAR and
     * HAS_NEXT read 1, 2 and 3.
     */
    static final int[] $SwitchMap$util$wallet$sdk$action$ActionDispatcher$ActionKind;
    /**
     * Assigned in the static initializer with one slot per ErrorCode. Eighteen listed codes read 1
     * to 18 in the order written; the rest read 0.
     */
    static final int[] $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode;

    static {
        // Each entry has its own try, so a constant missing from the enum at run time
        // (NoSuchFieldError) leaves only its own slot at 0 while the rest of the table still
        // fills.
        try {
            $SwitchMap$util$wallet$sdk$model$CardAsset[CardAsset.YEARLY_WITHDRAWAL_GET.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$util$wallet$sdk$model$CardAsset[CardAsset.PURCHASE_LIMIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$util$wallet$sdk$model$CardAsset[CardAsset.YEARLY_WITHDRAWAL_SET.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        // The array is created outside any try, so a missing constant can never leave the table
        // itself null.
        $SwitchMap$util$wallet$sdk$action$ActionDispatcher$ActionKind = new int[util.wallet.sdk.action.ActionDispatcher.ActionKind.values().length];
        try {
            $SwitchMap$util$wallet$sdk$action$ActionDispatcher$ActionKind[util.wallet.sdk.action.ActionDispatcher.ActionKind.RETAIN_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$util$wallet$sdk$action$ActionDispatcher$ActionKind[util.wallet.sdk.action.ActionDispatcher.ActionKind.CLEAR.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$util$wallet$sdk$action$ActionDispatcher$ActionKind[util.wallet.sdk.action.ActionDispatcher.ActionKind.HAS_NEXT.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        // Numbers follow the order written: ERROR_NOT_LOGGED_IN reads 1, ERROR_CARD_NOT_FOUND
        // reads 9, ERROR_D1PAY_NO_CARD_ART_CACHE reads 18. A code added to the enum reads 0, and
        // so takes the default case, until it gets an entry here.
        $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode = new int[D1CException.ErrorCode.values().length];
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_NOT_LOGGED_IN.ordinal()] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_NOT_AUTHORIZED.ordinal()] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_DEVICE_ENVIRONMENT_UNSAFE.ordinal()] = 3;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_NO_CARD_ACTIVATION_METHOD.ordinal()] = 4;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_UI_COMPONENT_NOT_FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_PIN_MISMATCH.ordinal()] = 6;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_PIN_INVALID.ordinal()] = 7;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_PIN_CHANGE_FORBIDDEN.ordinal()] = 8;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_CARD_NOT_FOUND.ordinal()] = 9;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_NOT_ACTIVE.ordinal()] = 10;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_UNKNOWN_CONSUMER.ordinal()] = 11;
        } catch (NoSuchFieldError unused17) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_CARD_OPERATION_NOT_ALLOWED.ordinal()] = 12;
        } catch (NoSuchFieldError unused18) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_CARD_OPERATION_INVALID_REASON.ordinal()] = 13;
        } catch (NoSuchFieldError unused19) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_PUSH_TOKEN_NOT_FOUND.ordinal()] = 14;
        } catch (NoSuchFieldError unused20) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_CARD_SETTINGS_INVALID_FORMAT.ordinal()] = 15;
        } catch (NoSuchFieldError unused21) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_CARD_SETTINGS_INVALID_VALUE.ordinal()] = 16;
        } catch (NoSuchFieldError unused22) {
        }
        try {
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_CARD_SETTINGS_OPERATION_NOT_ALLOWED.ordinal()] = 17;
        } catch (NoSuchFieldError unused23) {
        }
        try {
            // The highest number handed out; a further entry would take 19 and needs a matching
            // case wherever this table is read.
            $SwitchMap$com$galtador$gemalto$d1$core$D1CException$ErrorCode[D1CException.ErrorCode.ERROR_D1PAY_NO_CARD_ART_CACHE.ordinal()] = 18;
        } catch (NoSuchFieldError unused24) {
        }
    }
}
