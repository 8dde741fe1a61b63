/*
 * A mutable home-screen shortcut: its slot id, a label that may hold line breaks, a flag for an
 * extra icon, and a screen path ("tela") to open. The constants number the built-in actions 0 to
 * 18, and EMPTY uses -1, outside that range. Instances are stored as Gson JSON by
 * ActionRepositoryImpl.
 */
package br.com.bb.android.app.nativo.redesign.home.domain.model;

public class Action {
    /**
     * Gson maps JSON by field name, so renaming any of these four fields stops older stored lists
     * from filling it.
     */
    private int position;
    private String title;
    private boolean showModoIcon;
    private String tela;

    public static final int EMPTY = -1;
    public static final int PAGAR_CON_QR = 0;
    public static final int INGRESAR_DINERO = 1;
    public static final int TRANSFERIR_O_ENVIAR = 2;
    public static final int PAGO_DE_SERVICIOS = 3;
    public static final int BILLETERA_DIGITAL = 4;
    public static final int PRESTAMOS = 5;
    public static final int INVERSIONES = 6;
    public static final int VER_MAS = 7;
    public static final int ENVIO_DE_DINERO = 8;
    public static final int PEDIR_DINERO = 9;
    public static final int EXTRAER_SIN_TARJETA = 10;
    public static final int RECARGA_SUBE = 11;
    public static final int RECARGA_CELULAR = 12;
    public static final int SUSCRIBIR_FONDOS = 13;
    public static final int COMPRA_VENTA_DOLARES = 14;
    public static final int PAGAR_TARJETA = 15;
    public static final int CLUB_PATAGONIA = 16;
    public static final int SEGUROS = 17;
    public static final int PLAZO_FIJO = 18;


    /**
     * Fields are not checked, and tela may be null, as it is for the VER_MAS default.
     */
    public Action(int position, String title, boolean showModoIcon, String tela) {
        this.position = position;
        this.title = title;
        this.showModoIcon = showModoIcon;
        this.tela = tela;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowModoIcon() {
        return showModoIcon;
    }

    public void setShowModoIcon(boolean showModoIcon) {
        this.showModoIcon = showModoIcon;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTela() {
        return tela;
    }

    public void setTela(String tela) {
        this.tela = tela;
    }

    @Override
    public String toString() {
        return "Action{" +
                "position=" + position +
                ", title='" + title + '\'' +
                ", showModoIcon=" + showModoIcon +
                ", tela='" + tela + '\'' +
                '}';
    }
}
