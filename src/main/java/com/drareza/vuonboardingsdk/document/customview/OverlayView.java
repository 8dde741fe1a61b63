package com.drareza.vuonboardingsdk.document.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The view over the camera preview that the document capture draws on: each added callback draws on its canvas. */
public class OverlayView extends View {
    private final List<DrawCallback> callbacks = new ArrayList<>();

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(DrawCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (DrawCallback callback : callbacks) {
            callback.drawCallback(canvas);
        }
    }

    public interface DrawCallback {
        void drawCallback(Canvas canvas);
    }
}
