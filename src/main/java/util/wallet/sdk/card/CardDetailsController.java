/*
 * Adapts the CardDetailsUI API onto a CardDetailsPresenter built from four DisplayTextView fields:
 * every setter, mask and wipe call goes straight through, and showCardDetails converts the
 * caller's D1Task callback into the D1CCallback the presenter expects.
 */
package util.wallet.sdk.card;

import com.galtador.gemalto.d1.CardDetailsUI;
import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.DisplayTextView;
import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;

import util.payment.provisioning.CardDetailsPresenter;

/**
 * The CardDetailsController class extends CardDetailsUI and shows the card details on the provided DisplayTextView objects.
 */
public final class CardDetailsController extends CardDetailsUI {
    private CardDetailsPresenter presenter;

    /**
     * Creates a new CardDetailsController instance that will display the details on the passed DisplayTextView instances.
     */
    public CardDetailsController(DisplayTextView dtvPanFirstPart, DisplayTextView dtvPanLastPart, DisplayTextView dtvPanVerifyDigit, DisplayTextView dtvExpiry) {
        presenter = new CardDetailsPresenter(dtvPanFirstPart, dtvPanLastPart, dtvPanVerifyDigit, dtvExpiry);
    }

    @Override
    public void setPanSeparatorCharacter(String strPanSeparatorChar) {
        presenter.setPanSeparatorCharacter(strPanSeparatorChar);
    }

    @Override
    public void setPanMaskCharacter(String strMaskChar) {
        presenter.setPanMaskCharacter(strMaskChar);
    }

    @Override
    public void setExpiryDateFormat(String strExpiryDateFormat) {
        presenter.setExpiryDateFormat(strExpiryDateFormat);
    }

    @Override
    public void showCardDetails(D1Task.Callback<Void> callback) {
        // The adapter calls the caller's callback directly, on whatever thread the presenter
        // reports on, so callback must be non-null.
        D1CCallback d1CCallback = new D1CCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast succeeds for null, the only Void value; any other result object would
                // throw ClassCastException here.
                Void value = (Void) result;
                callback.onSuccess(value);
            }

            @Override
            public void onError(D1CException exception) {
                // D1CException is converted by CardTaskHelper.wrapError before it reaches the
                // D1Task callback.
                callback.onError(CardTaskHelper.wrapError(exception));
            }
        };
        presenter.showCardDetails(d1CCallback);
    }

    @Override
    public void maskCardDetails() {
        presenter.maskCardDetails();
    }

    @Override
    public void wipe() {
        presenter.wipe();
    }

    /**
     * Package-private, so only code in this package can reach the presenter directly.
     */
    CardDetailsPresenter getPresenter() {
        return presenter;
    }
}
