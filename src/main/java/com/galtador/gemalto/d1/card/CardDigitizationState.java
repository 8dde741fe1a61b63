package com.galtador.gemalto.d1.card;

/** Where a card stands in a phone wallet. */
public enum CardDigitizationState {
    NOT_DIGITIZED,
    PENDING_IDV,
    DIGITIZED
}
