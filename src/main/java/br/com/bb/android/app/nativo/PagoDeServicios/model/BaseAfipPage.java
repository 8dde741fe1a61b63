package br.com.bb.android.app.nativo.PagoDeServicios.model;

/**
 * Texts of one AFIP (or alias) input screen: title, subtitle above the field and the field's hint.
 */
public class BaseAfipPage {
    private final String title;
    private final String subTitle;
    private final String textFieldHint;
    private final PageType type;

    public BaseAfipPage(String title, String subTitle, String textFieldHint, PageType type) {
        this.title = title;
        this.subTitle = subTitle;
        this.textFieldHint = textFieldHint;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTextFieldHint() {
        return textFieldHint;
    }

    public PageType getType() {
        return type;
    }
}
