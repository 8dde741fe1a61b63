package com.cynorix.main.presentation.payment.view

/**
 * This key is private to this file.
 */
private const val HUMAN_INTERACTION = "human_interaction"
