package util.internal.sdk.messaging;

import com.galtador.gemalto.d1.messaging.MessagingService;

import util.wallet.sdk.card.CardTaskHelper;

/** The core's messaging service (D1Task.getMessagingService), on the core it is given. */
public final class MessagingServiceImpl implements MessagingService {

    private final CardTaskHelper core;

    public MessagingServiceImpl(CardTaskHelper core) {
        this.core = core;
    }
}
