package com.cynorix.main.presentation.payment.view

private const val HALO = "Halo"
private const val ELIPSE_FILL = "Elipse 298 Fill"
private const val RELLENO_1 = "Relleno 1"

/**
 * Duration in milliseconds; the L suffix makes it a Long.
 */
private const val TIME_MILLIS = 900L
