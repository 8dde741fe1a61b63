/*
 * Holds one slider ad as an image string and a URL string, which Gson fills from the JSON keys
 * imagen and url, with plain getters and setters.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.entities.slider;

import com.google.gson.annotations.SerializedName;

public class Ad {

    @SerializedName("imagen")
    private String mImagen;
    @SerializedName("url")
    private String mUrl;

    public String getImagen() {
        return mImagen;
    }

    public void setImagen(String imagen) {
        mImagen = imagen;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

}
