package br.com.bb.android.parser;

import android.content.Context;
import android.util.SparseIntArray;

import br.com.bb.android.utils.AndroidUtil;

/**
 * Turns the fixed spacing steps of 0, 8, 12 and 32 dp into pixel counts for the given Context,
 * computed once when the object is built.
 */
final public class SpacingValues {
    public final static int DEFAULT = 0;
    public final static int SMALL = 8;
    public final static int NORMAL = 12;
    public final static int LARGE = 32;

    private SparseIntArray map;

    public SpacingValues(Context context) {
        // The keys are the dp constants themselves, added in rising order, which append needs to
        // stay fast.
        map =  new SparseIntArray(4);
        map.append(DEFAULT, DEFAULT);
        map.append(SMALL, (int) AndroidUtil.convertDipToPixel(SMALL, context));
        map.append(NORMAL, (int) AndroidUtil.convertDipToPixel(NORMAL, context));
        map.append(LARGE, (int) AndroidUtil.convertDipToPixel(LARGE, context));
    }

    /**
     * Takes one of the dp constants and returns its pixel count, for example getDpForSize(12)
     * gives 12 dp in pixels; any other key returns 0, SparseIntArray's default.
     */
    public int getDpForSize(int size) {
        return map.get(size);
    }
}
