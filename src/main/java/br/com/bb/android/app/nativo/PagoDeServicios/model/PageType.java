/*
 * Lists the screen types, pairing a type string with an int. Several constants share "SEA", and
 * the value 0 appears for both ALIAS_CREATE and SEA_VEP, so only the combination of the two fields
 * is distinct.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.model;

public enum PageType {
    /**
     * The type strings and numbers are passed to the private constructor in declaration order.
     */
    ALIAS_CREATE        ("ALIAS", 0),
    ALIAS_EDIT          ("ALIAS", 1),
    SEA_VEP             ("SEA", 0),
    MTTF                ("MTTF", 1),
    SUSS                ("SUSS", 2),
    CCPP                ("CCPP", 3),
    SEA_PROPIO          ("SEA", 4),
    SEA_PROPIO_GENERADO_X_OTRO ("SEA", 5),
    SEA_DE_OTRO_GENERADO_X_MI ("SEA", 6),
    PAGE_PAY            ("PAGE_PAY", 7),
    PAGE_SELEC_ACCOUNT  ("PAGE_SELEC_ACCOUNT", 8),
    PAGE_SELEC_DEBT     ("PAGE_SELEC_DEBT", 9),
    PAGE_NO_DEBT        ("PAGE_NO_DEBT", 10),
    PAGE_CONFIRMATION   ("PAGE_CONFIRMATION", 11);

    private String type;
    private int value;

    private PageType(String type,int value){
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
