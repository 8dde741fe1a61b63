package br.com.bb.android.models.nativo.PagoDeServicios;

/**
 * An item of the service-payment lists: an icon (drawable id) and its position in the list.
 */
public class BaseAction {
    private int icon;
    private int position;

    public BaseAction(int icon, int position) {
        this.icon = icon;
        this.position = position;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
