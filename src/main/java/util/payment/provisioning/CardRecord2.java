package util.payment.provisioning;

import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;

import java.util.List;

import util.payment.provisioning.model.types.CardScheme;
import util.payment.provisioning.model.types.OperationState;
import util.payment.provisioning.model.types.StateCode;
import util.sdk.secure.model.SettingGroup;

/**
 * The card record that the issuer's card cloud returns for one card, with the members its callers use. The
 * card cloud is not rebuilt, so nothing here fills a record from it, and the card's assets can't be fetched.
 */
public final class CardRecord2 implements CardDetailsSource {

    /** The reason a card operation is asked with; no reason name stands in the tree. */
    public enum ReasonCode {
    }

    private final String cardId;
    private final String text;
    private final String[] textValues;
    private final CardScheme scheme;
    private final String last4Pan;
    private final String expiryDate;
    private final StateCode state;
    private final util.payment.provisioning.model.types.ReasonCode stateReason;
    private final OperationState ongoingOperation;

    public CardRecord2(String cardId, String text, String[] textValues, CardScheme scheme, String last4Pan,
            String expiryDate, StateCode state, util.payment.provisioning.model.types.ReasonCode stateReason,
            OperationState ongoingOperation) {
        this.cardId = cardId;
        this.text = text;
        this.textValues = textValues;
        this.scheme = scheme;
        this.last4Pan = last4Pan;
        this.expiryDate = expiryDate;
        this.state = state;
        this.stateReason = stateReason;
        this.ongoingOperation = ongoingOperation;
    }

    @Override
    public String getCardId() {
        return cardId;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String[] getTextValues() {
        return textValues;
    }

    public CardScheme getScheme() {
        return scheme;
    }

    @Override
    public String getLast4Pan() {
        return last4Pan;
    }

    @Override
    public String getExpiryDate() {
        return expiryDate;
    }

    public StateCode getState() {
        return state;
    }

    @Override
    public StateCode getStateCode() {
        return state;
    }

    public util.payment.provisioning.model.types.ReasonCode getStateReason() {
        return stateReason;
    }

    public OperationState getOngoingOperation() {
        return ongoingOperation;
    }

    @Override
    public OperationState getActivityInfo() {
        return ongoingOperation;
    }

    /** The card's assets live on the card cloud, which is not rebuilt: the answer is its error. */
    @Override
    public void fetchAssetList(D1CCallback<List<SettingGroup>> callBack) {
        callBack.onError(D1CException.with(D1CException.ErrorCode.ERROR_UNKNOWN_ERROR));
    }
}
