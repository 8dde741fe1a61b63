package com.drareza.vision;

import com.drareza.vuonboardingsdk.Constants;

/** Settings of the front capture: the face photo is always on the front; the code only on the current Argentine DNI. */
public class FrontDocumentSettings extends CaptureSettings {
    public boolean isFaceRequired() {
        return true;
    }

    @Override
    public boolean isBarcodeRequired() {
        return country == Constants.Countries.ARGENTINA;
    }
}
