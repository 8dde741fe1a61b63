package br.com.bb.android.components;

import android.view.Gravity;

/**
 * The screen JSON's alignments (alinhamentoH: ESQUERDA, CENTRO, DIREITA; alinhamentoV: TOPO, CENTRO, BASE) as
 * Android gravities. A missing or unknown alignment keeps the default: left, vertically centred.
 */
public enum AlignmentToGravityEnum {
    ESQUERDA(Gravity.LEFT, Gravity.CENTER_VERTICAL),
    CENTRO(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL),
    DIREITA(Gravity.RIGHT, Gravity.CENTER_VERTICAL),
    TOPO(Gravity.LEFT, Gravity.TOP),
    BASE(Gravity.LEFT, Gravity.BOTTOM);

    private final int mHorizontalGravity;
    private final int mVerticalGravity;

    AlignmentToGravityEnum(int horizontalGravity, int verticalGravity) {
        mHorizontalGravity = horizontalGravity;
        mVerticalGravity = verticalGravity;
    }

    private static AlignmentToGravityEnum find(String alignment) {
        for (AlignmentToGravityEnum value : values()) {
            if (value.name().equalsIgnoreCase(alignment)) {
                return value;
            }
        }
        return null;
    }

    public static int getGravityByAlignment(String horizontalAlignment, String verticalAlignment) {
        AlignmentToGravityEnum h = find(horizontalAlignment);
        AlignmentToGravityEnum v = find(verticalAlignment);
        return (h == null ? Gravity.LEFT : h.mHorizontalGravity) | (v == null ? Gravity.CENTER_VERTICAL : v.mVerticalGravity);
    }
}
