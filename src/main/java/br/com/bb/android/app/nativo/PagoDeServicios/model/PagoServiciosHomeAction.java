/*
 * Holds one entry on the service payments home screen. It adds a title and a tela string to the
 * icon and position kept by BaseAction. The int constants give the codes for each home action.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.model;

import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;

public class PagoServiciosHomeAction extends BaseAction{

    /**
     * EMPTY is -1, outside the 0–3 range used by the four real actions.
     */
    public static final int EMPTY           = -1;
    public static final int PAGAR_SERVICIOS = 0;
    public static final int PAGAR_AFIP      = 1;
    public static final int RECARGAR        = 2;
    public static final int MIS_SERVICIOS   = 3;

    private String title;
    private String tela;

    /**
     * This constructor takes position before icon, but BaseAction receives them in the order icon,
     * position. Callers must follow this signature rather than BaseAction's.
     */
    public PagoServiciosHomeAction(int position,String title,int icon,String tela){
        super(icon,position);
        this.title = title;
        this.tela = tela;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTela() {
        return tela;
    }

    public void setTela(String tela) {
        this.tela = tela;
    }

    /**
     * The output includes the inherited position and icon as well as this class's own fields,
     * which is useful in logs.
     */
    @Override
    public String toString() {
        return "PagoServiciosHomeAction{" +
                "position=" + getPosition() +
                ", title='" + title + '\'' +
                ", icon=" + getIcon() +
                ", tela='" + tela + '\'' +
                '}';
    }
}
