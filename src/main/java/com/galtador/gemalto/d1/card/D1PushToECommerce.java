package com.galtador.gemalto.d1.card;

import com.galtador.gemalto.d1.D1Task;

/** Pushes a card to an e-commerce scheme (D1Task.getD1PushToECommerce). */
public interface D1PushToECommerce {

    void pushToClick2PayMC(String cardId, ConsumerInfo consumerInfo, String activity, String maskedCardNumber,
                           D1Task.Callback<Void> callback);
}
