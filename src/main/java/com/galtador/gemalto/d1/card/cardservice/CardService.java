package com.galtador.gemalto.d1.card.cardservice;

/** The card service of the core (D1Task.getCardService). */
public interface CardService {
}
