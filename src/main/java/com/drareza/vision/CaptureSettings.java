package com.drareza.vision;

import com.drareza.vuonboardingsdk.Constants;

/** What a document capture is set up for: the country whose document is scanned. */
public class CaptureSettings {

    protected Constants.Countries country = Constants.Countries.DESCONOCIDO;

    public Constants.Countries getScanCountry() {
        return country;
    }

    public void setScanCountry(Constants.Countries country) {
        this.country = country;
    }

    /** Whether the country's document needs its own reading rules; CountryIdRule says which. */
    public boolean hasSpecialIdFormat() {
        return false;
    }
}
