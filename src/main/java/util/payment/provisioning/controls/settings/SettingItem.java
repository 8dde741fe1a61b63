package util.payment.provisioning.controls.settings;

import com.galtador.gemalto.d1.card.AssetContent;

/** One item of a card-art settings group: its MIME type, its data and its size in pixels. */
public final class SettingItem {
    private AssetContent.MimeType mimeType;
    private String data;
    private int width;
    private int height;

    public void setParsedValue(AssetContent.MimeType mimeType) {
        this.mimeType = mimeType;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
