package com.galtador.gemalto.d1.card;

/** Told when the data of a card changes (D1Task.registerCardDataChangedListener). */
public interface CardDataChangedListener {

    void onDataChanged(String cardId);
}
