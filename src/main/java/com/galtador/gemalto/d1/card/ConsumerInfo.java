package com.galtador.gemalto.d1.card;

/** The consumer whose card is pushed to an e-commerce scheme; the callers pass it on unread. */
public class ConsumerInfo {
}
