/*
 * Gson model of one fixed promotion; extending CardsItem lets it share a list with fetched cards,
 * and the adapter tells the two apart with instanceof, using this type's image, legend, title and
 * URL instead of inherited content.
 */
package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.fixedPromociones;

import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.CardsItem;

import com.google.gson.annotations.SerializedName;

public class PromosItem extends CardsItem {

    @SerializedName("titulo")
    private String titulo;
    @SerializedName("leyenda")
    private String leyenda;
    @SerializedName("url")
    private String url;
    /**
     * Ascending sort key applied by loadFixedCards.
     */
    @SerializedName("orden")
    private int orden;
    @SerializedName("mostrar")
    private boolean mostrar;
    /**
     * Picasso loads this into the card image.
     */
    @SerializedName("imagen")
    private String imagen;


    public String getLeyenda() {

        return leyenda;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getImagen() {
        return imagen;
    }

    public int getOrden() {
        return orden;
    }

    public boolean isMostrar() {
        return mostrar;
    }

    public String getUrl() {
        return url;
    }
}
