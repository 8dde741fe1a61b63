/*
 * Gives each Countries constant a fixed integer code, read through getValue; the codes run from 0
 * to 14 in declaration order, with DESCONOCIDO as 0.
 */
package com.drareza.vuonboardingsdk;

public class Constants {

    public enum Countries {
        DESCONOCIDO(0),
        ARGENTINA(1),
        CHILE(2),
        COLOMBIA(3),
        BRASIL(4),
        PERU(5),
        ECUADOR(6),
        URUGUAY(7),
        PASAPORTE_ESPANOL(8),
        REAL_MADRID(9),
        PANAMA(10),
        REPUBLICA_DOMINICANA(11),
        EL_SALVADOR(12),
        PERU_NUEVO(13),
        ARGENTINA_ANTIGUO(14);

        int value;

        Countries(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
