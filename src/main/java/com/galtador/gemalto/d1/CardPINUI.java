package com.galtador.gemalto.d1;

/** The view that shows a physical card's PIN (D1Task.displayPhysicalCardPIN). */
public class CardPINUI {
}
