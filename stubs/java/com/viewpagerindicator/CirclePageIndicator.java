package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ViewPagerIndicator library's CirclePageIndicator (no registry serves that library):
 * only the view type that the layouts and bindings name.
 */
public class CirclePageIndicator extends View {

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
