package com.galtador.gemalto.d1.card;

import java.util.List;

/** One piece of a card's art (CardMetadata.getAssetList): its type and its contents. */
public final class CardAsset {

    public enum AssetType {
        CARD_BACKGROUND,
        ICON,
        BRAND_LOGO;

        /** The type of that name; null for any other. */
        public static AssetType fromString(String name) {
            for (AssetType value : values()) {
                if (value.name().equalsIgnoreCase(name)) {
                    return value;
                }
            }
            return null;
        }
    }

    private final AssetType type;
    private final List<AssetContent> contents;

    public CardAsset(AssetType type, List<AssetContent> contents) {
        this.type = type;
        this.contents = contents;
    }

    public AssetType getType() {
        return type;
    }

    public List<AssetContent> getContents() {
        return contents;
    }
}
