/*
 * Static dp and pixel conversions scaled by the screen density over the 160 dpi baseline.
 */
package br.com.bb.android.app.facebank.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts between density-independent pixels and pixels of the screen.
 */
public final class UtilMetrics {

	private UtilMetrics() {
	}

	public static float convertDpToPixel(float dp, Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Example: at 480 dpi the factor is 3, so 16 dp gives 48 px; the float cast keeps
		// fractional factors such as 1.5 at 240 dpi.
		return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
	}

	public static float convertPixelsToDp(float px, Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return px / (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
	}
}
