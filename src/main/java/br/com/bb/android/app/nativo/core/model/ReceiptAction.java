/*
 * A receipt save option: an icon resource, a type code (PNG = 0 or PDF = 1) and the label shown
 * for it, as built by PatagoniaBaseRepositoryImp.getReceiptActions.
 */
package br.com.bb.android.app.nativo.core.model;

import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;

public class ReceiptAction  extends BaseAction {

    public final static int PNG = 0, PDF = 1;
    private String text;


    public ReceiptAction(int icon, int tipo, String text) {
        super(icon, tipo);
        this.text = text;
    }

    public ReceiptAction(int tipo, String text) {
        super(PNG, tipo);
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
