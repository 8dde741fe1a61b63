package br.com.bb.android.app.nativo.PagoDeServicios.model;

import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;

/**
 * A row of the AFIP menus. Its position is the PageType's value, which indexes the page list of
 * PagosAfipServiceRepository.getBaseAfipPages.
 */
public class PagosAfipAction extends BaseAction {
    private final int bullet;
    private final String title;
    private final String text;
    private final PageType type;

    public PagosAfipAction(int icon, int bullet, String title, String text, PageType type) {
        super(icon, type.getValue());
        this.bullet = bullet;
        this.title = title;
        this.text = text;
        this.type = type;
    }

    public int getBullet() {
        return bullet;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public PageType getType() {
        return type;
    }
}
