package util.sdk.secure.model;

import java.util.List;

/** One group of a card's art as the core fetches it: its type and its contents. */
public final class SettingGroup {

    private final String type;
    private final List<SettingItem> contents;

    public SettingGroup(String type, List<SettingItem> contents) {
        this.type = type;
        this.contents = contents;
    }

    public String getType() {
        return type;
    }

    public List<SettingItem> getContents() {
        return contents;
    }

    /** One content of a group: its MIME type, data and size. */
    public static final class SettingItem {

        private final String mimeType;
        private final String data;
        private final int width;
        private final int height;

        public SettingItem(String mimeType, String data, int width, int height) {
            this.mimeType = mimeType;
            this.data = data;
            this.width = width;
            this.height = height;
        }

        public String getMimeType() {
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
}
