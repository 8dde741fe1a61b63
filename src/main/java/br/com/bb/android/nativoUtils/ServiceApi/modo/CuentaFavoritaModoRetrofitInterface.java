/*
 * Declares POST endpoints for choosing a favourite account and for linking, unlinking and listing
 * cards. Calls marked @FormUrlEncoded send their single argument as a form field, which yields the
 * FormBody that RetrofitSingleton's interceptor extends. The other calls send no form fields.
 */
package br.com.bb.android.nativoUtils.ServiceApi.modo;

import br.com.bb.android.models.nativo.MODO.VinculacionTarjetasYCuentas.Tarjetas.ResponseTarjeta;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CuentaFavoritaModoRetrofitInterface {
	@POST("controller/ModoTransferController/getClientAccounts")
	Call<JSONObject> getClientAccounts();

	@FormUrlEncoded
	@POST("controller/ModoCuentasV3/modifyFavouriteAccount")
	Call<JsonObject> modifyFavouriteAccount(@Field("modoPagoCbuHashCuenta") String hashedIdentifier);

	@FormUrlEncoded
	@POST("controller/ModoCuentasV3/modifyFavouriteAndGetAccounts")
	Call<JSONObject> modifyFavouriteAccountAndReturnAccounts(@Field("modoPagoCbuHashCuenta") String hashedIdentifier);

	/**
	 * Same path as linkCardByCardNumber, but sent without the card_number field.
	 */
	@POST("controller/modoCardController/setLinkedCards")
	Call<JsonObject> linkAllCards();

	@FormUrlEncoded
	@POST("controller/modoCardController/setLinkedCards")
	Call<JsonObject> linkCardByCardNumber(@Field("card_number") String cardNumber);

	@FormUrlEncoded
	@POST("controller/modoCardController/unlinkedCard")
	Call<JsonObject> unlinkCardByCardNumber(@Field("card_id") String cardId);

	@POST("controller/modoCardController/cardsOrchestrator")
	Call<ResponseTarjeta> getCards();

	/**
	 * Same endpoint as getCards, but returned as an untyped Gson tree instead of a
	 * ResponseTarjeta.
	 */
	@POST("controller/modoCardController/cardsOrchestrator")
	Call<JsonObject> getcardsjson();

}
