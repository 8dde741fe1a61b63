package com.drareza.vuonboardingsdk.document.barcode;

import android.content.Context;
import android.util.AttributeSet;

import com.drareza.vision.CameraSource;
import com.drareza.vuonboardingsdk.document.hms.CameraSourcePreviewHms;
import com.drareza.vuonboardingsdk.document.hms.GraphicOverlayHms;

import java.io.IOException;

/** The barcode capture's camera preview: starts the source with its overlay once the surface exists. */
public class BarcodeCameraSourcePreview extends CameraSourcePreviewHms {
    public BarcodeCameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(CameraSource cameraSource, GraphicOverlayHms<?> overlay) throws IOException {
        setCameraSourceWithOverlay(cameraSource, overlay);
    }
}
