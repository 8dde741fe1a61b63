/*
 * Static Android helpers that convert pixel sizes to scaled pixels, map a color label to a color
 * int, and lazily load one shared Roboto Light typeface.
 */
package br.com.bb.android.mypage.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import br.com.bb.android.mypage.R;

public class Utils {

    private Utils() {
        // No instances
    }

    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Dividing by scaledDensity removes both the screen density and the user's font scale: 30
        // px at a scaledDensity of 1.5 gives 20 sp.
        return px / scaledDensity;
    }

    public static int parseColorFromString(Context context, String color) {

        // A null label, or any label that does not match a ColorEnum description ignoring case,
        // falls through to white. For example, "azul" yields the positive_icon resource color.
        if (color != null) {
            if (color.equalsIgnoreCase(ColorEnum.BLUE.toString())) {
                return context.getResources().getColor(R.color.positive_icon);
            } else if (color.equalsIgnoreCase(ColorEnum.RED.toString())) {
                return context.getResources().getColor(R.color.negative_icon);
            } else if (color.equalsIgnoreCase(ColorEnum.ORANGE.toString())) {
                return context.getResources().getColor(R.color.orange);
            } else if (color.equalsIgnoreCase(ColorEnum.GREEN.toString())) {
                return Color.GREEN;
            }
        }

        return Color.WHITE;
    }

    /**
     * Stays cached for the life of the process after the first load. Each later call returns the
     * same instance, whatever context is passed.
     */
    private static Typeface sRobotoLight;

    //Get the ROBOTO font TF
    public static Typeface getTypeFace(Context context) {

        if (sRobotoLight == null) {
            sRobotoLight = Typeface.createFromAsset(context.getAssets(), "roboto/Roboto-Light.ttf");
        }
        return sRobotoLight;
    }
}
