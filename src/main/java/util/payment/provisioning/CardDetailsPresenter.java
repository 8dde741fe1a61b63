package util.payment.provisioning;

import com.galtador.gemalto.d1.DisplayTextView;
import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;
import com.galtador.gemalto.d1.core.D1CWipeable;

import util.core.pin.PinHandler;

/**
 * Presents a card's details (number, security code, expiry) in the SDK's display views, with the separator and
 * mask characters and the expiry format its caller sets. The details come from the card service's client
 * (PinHandler, set with the card's id by TokenClient), a stand-in: the issuer's card cloud is not rebuilt. So no
 * details ever reach a presenter here; showing them fails with ERROR_CARD_NOT_FOUND, and masking or wiping clears
 * the views.
 */
public final class CardDetailsPresenter implements D1CWipeable {
    private final DisplayTextView panView;
    private final DisplayTextView cvv2View;
    private final DisplayTextView expiryView;
    private final DisplayTextView toggleStateView;
    private String panSeparatorCharacter;
    private String panMaskCharacter;
    private String expiryDateFormat;
    private PinHandler pinHandler;
    private String identifier;

    public CardDetailsPresenter(DisplayTextView panView, DisplayTextView cvv2View, DisplayTextView expiryView,
                                DisplayTextView toggleStateView) {
        this.panView = panView;
        this.cvv2View = cvv2View;
        this.expiryView = expiryView;
        this.toggleStateView = toggleStateView;
    }

    public final void setPanSeparatorCharacter(String panSeparatorCharacter) {
        this.panSeparatorCharacter = panSeparatorCharacter;
    }

    public final void setPanMaskCharacter(String panMaskCharacter) {
        this.panMaskCharacter = panMaskCharacter;
    }

    public final void setExpiryDateFormat(String expiryDateFormat) {
        this.expiryDateFormat = expiryDateFormat;
    }

    public final void setPinHandler(PinHandler pinHandler) {
        this.pinHandler = pinHandler;
    }

    public final void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public final void showCardDetails(D1CCallback<Void> callback) {
        callback.onError(D1CException.with(D1CException.ErrorCode.ERROR_CARD_NOT_FOUND));
    }

    public final void maskCardDetails() {
        wipe();
    }

    @Override
    public final void wipe() {
        panView.wipe();
        cvv2View.wipe();
        expiryView.wipe();
        toggleStateView.wipe();
    }
}
