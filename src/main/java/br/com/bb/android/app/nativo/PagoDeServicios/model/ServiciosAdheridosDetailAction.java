/*
 * Holds one action on the adhered-service detail screen. It adds a title and a tela string to
 * BaseAction's icon and position. The constants give codes for paying the service and for editing
 * or adding an alias.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.model;

import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;

public class ServiciosAdheridosDetailAction extends BaseAction{

    public static final int PAGAR_SERVICIO = 0;
    public static final int EDITAR_ALIAS   = 1;
    public static final int AGREGAR_ALIAS  = 2;

    private String title;
    private String tela;

    /**
     * Position comes before icon here, but the two are handed to BaseAction in the reverse order.
     */
    public ServiciosAdheridosDetailAction(int position, String title, int icon, String tela) {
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
     * Prints position, title, icon and tela in the same layout as PagoServiciosHomeAction's
     * toString, including that class's name as the prefix.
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
