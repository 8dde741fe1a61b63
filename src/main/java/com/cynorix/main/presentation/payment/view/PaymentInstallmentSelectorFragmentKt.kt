/*
 * Holds a private string constant visible only inside this file.
 */
package com.cynorix.main.presentation.payment.view

private const val HUMAN_INTERACTION = "human_interaction"
