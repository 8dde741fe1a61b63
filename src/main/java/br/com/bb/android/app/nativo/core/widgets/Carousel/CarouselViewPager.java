package br.com.bb.android.app.nativo.core.widgets.Carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the view_carousel layout, paged by its circle indicator.
 */
public class CarouselViewPager extends ViewPager {

    public CarouselViewPager(Context context) {
        super(context);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
