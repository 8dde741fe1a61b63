package br.com.bb.android.models.nativo.MODO.VinculacionTarjetasYCuentas.Tarjetas;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the wallet's cards orchestrator: {"response": {"success", "payload": {"cards": [...]}}}.
 */
public class ResponseTarjeta {

    @SerializedName("response")
    private Body response;

    public Body getResponse() {
        return response;
    }

    public static class Body {
        @SerializedName("success")
        private boolean success;

        @SerializedName("payload")
        private Payload payload;

        public boolean isSuccess() {
            return success;
        }

        public Payload getPayload() {
            return payload;
        }
    }

    public static class Payload {
        @SerializedName("cards")
        private List<CardsItem> cards;

        public List<CardsItem> getCards() {
            return cards;
        }
    }
}
