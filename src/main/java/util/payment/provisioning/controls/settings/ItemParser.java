package util.payment.provisioning.controls.settings;

import com.galtador.gemalto.d1.card.AssetContent;

/** Reads the MIME type of a card-art settings item. */
public final class ItemParser {

    private ItemParser() {
    }

    /** The MIME type of that name or type string; null for any other. */
    public static AssetContent.MimeType parse(String mimeType) {
        return AssetContent.MimeType.fromString(mimeType);
    }
}
