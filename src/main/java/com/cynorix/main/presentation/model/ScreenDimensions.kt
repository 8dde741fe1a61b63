/*
 * Holds the screen's width, height and density as mutable floats.
 */
package com.cynorix.main.presentation.model

data class ScreenDimensions(
var width: Float,
var height: Float,
var density: Float)
