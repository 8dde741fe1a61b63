package com.drareza.vuonboardingsdk.document.barcode;

import android.content.Context;
import android.util.AttributeSet;

import com.drareza.vuonboardingsdk.document.hms.GraphicOverlayHms;

/** The overlay that draws the detected barcodes over the camera preview. */
public class BarcodeGraphicOverlay<T extends GraphicOverlayHms.Graphic> extends GraphicOverlayHms<T> {
    public BarcodeGraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
