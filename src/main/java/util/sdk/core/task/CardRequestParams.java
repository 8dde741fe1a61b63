package util.sdk.core.task;

import android.app.Activity;

import com.galtador.gemalto.d1.D1Params;
import com.galtador.gemalto.d1.card.OEMPayType;

/**
 * The parameters to create a card.
 */
public final class CardRequestParams extends D1Params {
    private String cardProductId;
    private Activity activity;
    private OEMPayType oemPayType;
    private String cardId;
    private String visaClientAppId;
    private String onUpgrade;
    private String coreValue;

    public CardRequestParams(Type type) {
        super(type);
    }

    public String getCardProductId() {
        return cardProductId;
    }

    /**
     * @return the activity
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * @return the OemPayType
     */
    public OEMPayType getOemPayType() {
        return oemPayType;
    }

    /**
     * @return the card ID
     */
    public String getCardId() {
        return cardId;
    }

    public String getVisaClientAppId() {
        return visaClientAppId;
    }

    public void setCardProductId(String cardProductId) {
        this.cardProductId = cardProductId;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOemPayType(OEMPayType oemPayType) {
        this.oemPayType = oemPayType;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setVisaClientAppId(String visaClientAppId) {
        this.visaClientAppId = visaClientAppId;
    }

    public void setOnUpgrade(String onUpgrade) {
        this.onUpgrade = onUpgrade;
    }

    public void setCoreValue(String coreValue) {
        this.coreValue = coreValue;
    }

    /** The core part's value (ConfigParams.buildConfigCore). */
    public String getCoreParams() {
        return coreValue;
    }

    /** The card part's wallet (ConfigParams.buildConfigCard); null for the core part. */
    public OEMPayType getCardParams() {
        return oemPayType;
    }

    /** The wallet's upgrade value that buildConfigCard takes for Samsung Pay. */
    public String getProtocol() {
        return onUpgrade;
    }
}
