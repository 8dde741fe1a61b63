package com.cynorix.main.presentation.qrscan.view

internal val TAG = QrScannerFragment::class.simpleName
/**
 * Aspect ratios as decimals: 4:3 ≈ 1.333, 16:9 ≈ 1.778.
 */
private const val RATIO_4_3_VALUE = 4.0 / 3.0
private const val RATIO_16_9_VALUE = 16.0 / 9.0
