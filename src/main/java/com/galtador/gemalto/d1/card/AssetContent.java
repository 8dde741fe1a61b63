package com.galtador.gemalto.d1.card;

/** One content of a card asset: its MIME type, its data (Base64) and its size. */
public final class AssetContent {

    public enum MimeType {
        PNG("image/png"),
        PDF("application/pdf"),
        SVG("image/svg+xml");

        private final String type;

        MimeType(String type) {
            this.type = type;
        }

        /** The MIME type of that name; null for any other. */
        public static MimeType fromString(String name) {
            for (MimeType value : values()) {
                if (value.type.equalsIgnoreCase(name) || value.name().equalsIgnoreCase(name)) {
                    return value;
                }
            }
            return null;
        }
    }

    private final MimeType mimeType;
    private final String data;
    private final int width;
    private final int height;

    public AssetContent(MimeType mimeType, String data, int width, int height) {
        this.mimeType = mimeType;
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public MimeType getMimeType() {
        return mimeType;
    }

    public String getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
