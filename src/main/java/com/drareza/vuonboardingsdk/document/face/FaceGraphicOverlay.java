package com.drareza.vuonboardingsdk.document.face;

import android.content.Context;
import android.util.AttributeSet;

import com.drareza.vuonboardingsdk.document.hms.GraphicOverlayHms;

/** The overlay that draws the face found on the document over the camera preview. */
public class FaceGraphicOverlay extends GraphicOverlayHms<FaceGraphic> {
    public FaceGraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
