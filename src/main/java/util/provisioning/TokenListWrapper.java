/*
 * Turns the token lookup for a card into a single digitization status for this device and passes
 * it to the wrapped listener. onStart is forwarded. A successful lookup is searched for a token
 * whose device id equals the id derived from the manager's hardware id: a match gives a digitized
 * status, and no match gives a not-digitized one. A TPC_SERVER_CARD_IS_NOT_DIGITIZED error becomes
 * a not-digitized success, and any other error is passed on unchanged. Every status carries the
 * same fixed OEM pay type and the manager's hardware id.
 */
package util.provisioning;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.exception.TPCSDKExceptionType;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.OEMPayType;
import com.galtador.tpcsdk.model.TPCResult;
import com.galtador.tpcsdk.model.Token;
import com.galtador.tpcsdk.provisioning.CardDigitizationStatus;

import java.nio.charset.StandardCharsets;

import util.collect.CardSchemes;

/**
 * Turns the tokens of a card into its Huawei Pay digitization status on this device.
 */
final class TokenListWrapper implements TPCSDKListener<Token[]> {
    // Counters of the obfuscated control flow.
    private static int flowStep = 1;
    private static int flowState;
    final TPCSDKListener listener;
    final PayDeviceManager manager;

    TokenListWrapper(PayDeviceManager manager, TPCSDKListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onStart() {
        // Starting from flowStep 1, step is 62 and even, so only the plain forward of onStart
        // runs.
        int step = flowStep + 61;
        flowState = step % 128;
        if (step % 2 != 0) {
            this.listener.onStart();
            // Integrity trap: fails with a NullPointerException.
            ((TokenListWrapper) null).superHashCode();
            throw null;
        }
        this.listener.onStart();
    }

    @Override
    public final void onSuccess(TPCResult<Token[]> result) {
        flowState = (flowStep + 43) % 128;
        // The result object itself must be non-null; only its array may be null or empty, and
        // either case yields a not-digitized status.
        if ((result.getResult() == null) || (result.getResult().length <= 0)) {
            this.listener.onSuccess(() -> {
                CardDigitizationInfo cardDigitizationInfo = new CardDigitizationInfo();
                cardDigitizationInfo.setOemPayType(OEMPayType.HUAWEI_PAY);
                cardDigitizationInfo.setHpayDigitizationStatus(false);
                // The hardware id is read when the listener evaluates the lambda, not when
                // onSuccess runs.
                cardDigitizationInfo.setHpayDeviceId(PayDeviceManager.getHardwareId(manager));
                flowStep = (flowState + 31) % 128;
                return cardDigitizationInfo;
            });
            flowStep = (flowState + 1) % 128;
            return;
        }
        Token[] tokenList = result.getResult();
        // Tokens are matched against this derived id rather than the raw hardware id; the hardware
        // id must be non-null here for getBytes.
        String deviceId = CardSchemes.deriveId(
                new byte[][]{PayDeviceManager.getHardwareId(this.manager).getBytes(StandardCharsets.UTF_8)});
        flowStep = (flowState + 95) % 128;
        // The first token on this device reports the card digitized; with none, the last token reports it not
        // digitized, so the listener gets one result.
        for (int i = 0; i < tokenList.length; i++) {
            int step = flowState + 3;
            flowStep = step % 128;
            if (step % 2 == 0) {
                tokenList[i].getDevice().getId().equals(deviceId);
                ((TokenListWrapper) null).superHashCode();
                throw null;
            }
            // For tokens [other, this device, other], the loop skips index 0, reports digitized at
            // index 1 and breaks without reading index 2; for [other, other], only index 1
            // reports.
            Token t = tokenList[i];
            // equals is called on the token's device id, so each token needs a non-null device and
            // id.
            if (!t.getDevice().getId().equals(deviceId)) {
                if (i < tokenList.length - 1) {
                    continue;
                }
                this.listener.onSuccess(() -> {
                    CardDigitizationInfo cardDigitizationInfo = new CardDigitizationInfo();
                    cardDigitizationInfo.setOemPayType(OEMPayType.HUAWEI_PAY);
                    cardDigitizationInfo.setHpayDigitizationStatus(false);
                    cardDigitizationInfo.setHpayDeviceId(PayDeviceManager.getHardwareId(manager));
                    flowStep = (flowState + 39) % 128;
                    return cardDigitizationInfo;
                });
                flowStep = (flowState + 51) % 128;
            } else {
                int digitizedStep = flowStep + 21;
                flowState = digitizedStep % 128;
                if (digitizedStep % 2 != 0) {
                    this.listener.onSuccess(() -> createDigitizedInfo());
                    ((TokenListWrapper) null).superHashCode();
                    throw null;
                }
                // The break stops after the first match, so a card with several tokens on this
                // device is reported once.
                this.listener.onSuccess(() -> createDigitizedInfo());
                break;
            }
            flowStep = (flowState + 3) % 128;
        }
        flowState = (flowStep + 41) % 128;
    }

    /**
     * Builds the digitized counterpart of the not-digitized statuses in this class, with the same
     * pay type and hardware id but status true; it runs only when the listener evaluates the
     * lambda.
     */
    private CardDigitizationStatus createDigitizedInfo() {
        CardDigitizationInfo cardDigitizationInfo = new CardDigitizationInfo();
        cardDigitizationInfo.setOemPayType(OEMPayType.HUAWEI_PAY);
        cardDigitizationInfo.setHpayDigitizationStatus(true);
        cardDigitizationInfo.setHpayDeviceId(PayDeviceManager.getHardwareId(manager));
        flowStep = (flowState + 59) % 128;
        return cardDigitizationInfo;
    }

    @Override
    public final void onError(TPCSDKException error) {
        flowState = (flowStep + 117) % 128;
        // A card that was never digitized is treated as a normal answer rather than a failure, so
        // callers get the same status type they get for an empty token list.
        if (error.getExceptionType() == TPCSDKExceptionType.TPC_SERVER_CARD_IS_NOT_DIGITIZED) {
            flowStep = (flowState + 15) % 128;
            this.listener.onSuccess(() -> {
                CardDigitizationInfo cardDigitizationInfo = new CardDigitizationInfo();
                cardDigitizationInfo.setOemPayType(OEMPayType.HUAWEI_PAY);
                cardDigitizationInfo.setHpayDigitizationStatus(false);
                cardDigitizationInfo.setHpayDeviceId(PayDeviceManager.getHardwareId(manager));
                flowState = (flowStep + 47) % 128;
                return cardDigitizationInfo;
            });
            flowState = (flowStep + 17) % 128;
        } else {
            this.listener.onError(error);
            flowStep = (flowState + 109) % 128;
        }
        flowStep = (flowState + 69) % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
