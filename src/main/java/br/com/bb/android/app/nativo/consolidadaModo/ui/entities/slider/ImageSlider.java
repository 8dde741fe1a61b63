package br.com.bb.android.app.nativo.consolidadaModo.ui.entities.slider;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Banner images shown in the wallet hub's slider: the image URLs in display order.
 */
public class ImageSlider {

    @SerializedName("images")
    private List<String> images;

    public List<String> getImages() {
        return images;
    }
}
