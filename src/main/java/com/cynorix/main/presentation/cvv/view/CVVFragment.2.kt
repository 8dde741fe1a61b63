package com.cynorix.main.presentation.cvv.view

private const val HUMAN_INTERACTION = "human_interaction"

private const val AMEX = "amex"

/**
 * Expected CVV length: three digits for most cards, four for amex.
 */
private const val cvv_digits_card = 3
private const val cvv_digits_amex = 4
