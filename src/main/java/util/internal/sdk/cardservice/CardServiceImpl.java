package util.internal.sdk.cardservice;

import com.galtador.gemalto.d1.card.cardservice.CardService;

import util.wallet.sdk.card.CardTaskHelper;

/** The core's card service (D1Task.getCardService), on the core it is given. */
public final class CardServiceImpl implements CardService {

    private final CardTaskHelper core;

    public CardServiceImpl(CardTaskHelper core) {
        this.core = core;
    }
}
