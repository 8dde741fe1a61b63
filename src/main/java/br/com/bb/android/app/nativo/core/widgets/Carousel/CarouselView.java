/*
 * A RecyclerView that installs its own horizontal layout manager, so the layout or the caller only
 * has to set an adapter.
 */
package br.com.bb.android.app.nativo.core.widgets.Carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal banner carousel of the wallet hub (the constraintBanner list).
 */
public class CarouselView extends RecyclerView {

    public CarouselView(@NonNull Context context) {
        // The two shorter constructors chain into the three-argument one, so every construction
        // path, inflation included, gets the layout manager.
        this(context, null);
    }

    public CarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
