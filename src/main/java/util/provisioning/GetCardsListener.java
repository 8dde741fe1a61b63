package util.provisioning;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.card.Card;
import com.samsung.android.sdk.samsungpay.v2.card.GetCardListener;
import com.galtador.tpcsdk.model.Token;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import util.collect.CardSchemes;

/*
 * Samsung Pay card list listener.
 *
 * Receives the Samsung Pay card list and requests wallet info for it.
 */
final class GetCardsListener implements GetCardListener {

    final /* synthetic */ TokenSyncListener tokenSyncListener;
    final /* synthetic */ SamsungPay samsungPay;
    final /* synthetic */ Token[] tokens;
    final /* synthetic */ CountDownLatch latch;

    GetCardsListener(TokenSyncListener tokenSyncListener, SamsungPay samsungPay, Token[] tokens, CountDownLatch latch) {
        this.tokenSyncListener = tokenSyncListener;
        this.samsungPay = samsungPay;
        this.tokens = tokens;
        this.latch = latch;
    }

    @Override
    public void onSuccess(List<Card> cards) {
        // Fetch wallet info if cards are available
        if (cards != null && !cards.isEmpty()) {
            samsungPay.getWalletInfo(CardSchemes.getWalletId(), new WalletInfoStatusListener(this, cards));
        }
        latch.countDown();
    }

    @Override
    public void onFail(int errorCode, Bundle errorData) {
        latch.countDown();
    }
}
