package br.com.bb.android.components.enums;

/**
 * Fixed sizes for images of server-driven screens, chosen by the image's file name (and the screen, where one is
 * named). DEFAULT leaves the image as laid out. The share icon (compartir.png) is the one the resizer names.
 */
public enum BPAjusteImagenEnum {
    DEFAULT(null, null, Size.NORMAL, false),
    COMPARTIR("compartir.png", null, Size.SHARE_ICON, false);

    public enum Size { VERY_SMALL, SMALL, NORMAL, LARGE, VERY_LARGE, SHARE_ICON }

    private final String mImageName;
    private final String mScreen;
    private final Size mSize;
    private final boolean mRectangle;

    BPAjusteImagenEnum(String imageName, String screen, Size size, boolean rectangle) {
        mImageName = imageName;
        mScreen = screen;
        mSize = size;
        mRectangle = rectangle;
    }

    public Size getSize() {
        return mSize;
    }

    public boolean getRectangle() {
        return mRectangle;
    }

    public static BPAjusteImagenEnum getAjuste(String imageName, String screenIdentifier) {
        for (BPAjusteImagenEnum value : values()) {
            if (value.mImageName != null && value.mImageName.equalsIgnoreCase(imageName)
                    && (value.mScreen == null || value.mScreen.equals(screenIdentifier))) {
                return value;
            }
        }
        return DEFAULT;
    }
}
