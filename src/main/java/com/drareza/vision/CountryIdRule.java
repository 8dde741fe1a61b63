/*
 * Decides whether the inherited country value uses a special ID format; seven country values
 * return true and every other value returns false.
 */
package com.drareza.vision;

public class CountryIdRule extends CaptureSettings {

    @Override
    public boolean hasSpecialIdFormat() {
        switch (country) {
            case REPUBLICA_DOMINICANA:
            case PERU:
            case PERU_NUEVO:
            case PANAMA:
            case EL_SALVADOR:
            case COLOMBIA:
            case ARGENTINA_ANTIGUO:
                return true;
            default:
                return false;
        }
    }
}
