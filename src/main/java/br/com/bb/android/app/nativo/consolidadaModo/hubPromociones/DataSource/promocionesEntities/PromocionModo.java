/*
 * Gson model of the promotion list response: only the cards array, which is null when the JSON
 * lacks it.
 */
package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromocionModo {

    @SerializedName("cards")
    private List<CardsItem> cards;

    public List<CardsItem> getCards() {
        return cards;
    }

}
