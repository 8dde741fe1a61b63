/*
 * Fetches accounts and cards and publishes results through public LiveData fields for observers.
 * Accounts load on a background thread through a blocking service call. Favorite changes and card
 * operations use Retrofit enqueued calls, whose callbacks run on the main thread. Every link,
 * unlink or link-all success triggers loadCreditCards, so the cards field is refreshed after each
 * change. The inherited _loading flag is raised when each card request starts and lowered in both
 * of its callbacks.
 */
package br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita.viewModel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.Event;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.GetAccountsService;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto.Account;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto.ResponseAccountService;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.models.nativo.MODO.VinculacionTarjetasYCuentas.Tarjetas.CardsItem;
import br.com.bb.android.models.nativo.MODO.VinculacionTarjetasYCuentas.Tarjetas.ResponseTarjeta;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;
import br.com.bb.android.nativoUtils.ServiceApi.modo.CuentaFavoritaModoRetrofitInterface;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CuentaFavoritaViewModel extends BaseViewModel {
    /**
     * Current account list; updateFavouriteAccount mutates and re-posts this same list.
     */
    public MutableLiveData<List<Account>> accounts = new MutableLiveData<>();
    /**
     * Error text for account loading, two messages joined by '###'.
     */
    public MutableLiveData<String> error = new MutableLiveData<>();
    public MutableLiveData<List<Account>> showFavouriteAccount = new MutableLiveData<>();
    /**
     * True when any loaded account is marked favorite; also forced true after a successful
     * favorite update.
     */
    public boolean hasFavoriteFromPatagonia = false;
    /**
     * Outcome of the last favorite update: true on service success, false on an error reply or
     * failure.
     */
    public MutableLiveData<Boolean> serviceSuccess = new MutableLiveData<>();

    //tarjetas
    public MutableLiveData<List<CardsItem>> cards = new MutableLiveData<>();
    /**
     * Posted true when the card list request fails or its reply is unsuccessful.
     */
    public MutableLiveData<Event<Boolean>> errorServiceGET = new MutableLiveData<>();
    /**
     * Carries true when at least one card is unlinked, and false when all are linked or none were
     * returned.
     */
    public MutableLiveData<Event<Boolean>> canLinkAllCards = new MutableLiveData<>();
    /**
     * This and the next two events report, in order, link, link-all and unlink outcomes: true when
     * the reply's Response.success is true, false on other replies or failure.
     */
    public MutableLiveData<Event<Boolean>> linkedCard = new MutableLiveData<>();
    public MutableLiveData<Event<Boolean>> linkedAllCard = new MutableLiveData<>();
    public MutableLiveData<Event<Boolean>> unLinkedCard = new MutableLiveData<>();

    /**
     * Runs the blocking account service on a new thread, hence postValue instead of setValue.
     */
    public void loadAccouns(Context context) {
        new Thread(() -> {
            try {

                ResponseAccountService responseAccount = GetAccountsService.getAccounts(context);

                boolean hasFavoritFromPatagonia = false;

                // ORs every account's favorite flag; an empty list keeps it false, and three
                // accounts with only the second favorite yield true.
                for (Account account : responseAccount.getResponse().getPayload().getAccounts()) {
                    hasFavoritFromPatagonia = hasFavoritFromPatagonia || account.isFavorite();
                }
                this.hasFavoriteFromPatagonia = hasFavoritFromPatagonia;

                // The flag is set before the list is posted, so observers read the updated value.
                accounts.postValue(responseAccount.getResponse().getPayload().getAccounts());

                Log.d("zzzz", String.valueOf(hasFavoritFromPatagonia));
            } catch (NullPointerException | JsonParseException | JsonMappingException | CouldNotCreateHttpConnectionToServerException | CouldNotDecompressResponseException | ResponseWithErrorException | MessageErrorException | NetworkOutOfRangeException e) {
                // Null links in the response chain, network errors and parse errors all end here
                // and post the same message.
                error.postValue("No se ha podido obtener el listado de cuentas." + "###" + "Por favor intente mas tarde");
                e.printStackTrace();
            }

        }).start();
    }

    /**
     * Asks the service to make the account with this cbuHash the favorite, then mirrors the change
     * locally without reloading.
     */
    public void updateFavouriteAccount(Context context, String hash) {

        CuentaFavoritaModoRetrofitInterface loadAccounts =
                RetrofitSingleton.getInstance(context)
                        .create(CuentaFavoritaModoRetrofitInterface.class);

        Call<JsonObject> loadFavoritesAccounts = loadAccounts.modifyFavouriteAccount(hash);
        loadFavoritesAccounts.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Success requires a non-null body whose 'Response' object holds success true;
                // anything else reports false.
                if (response.body() != null && response.body().getAsJsonObject("Response").get("success").getAsBoolean()) {

                    serviceSuccess.setValue(true);

                    List<Account> listaDeCuentas = accounts.getValue();
                    // Each account whose cbuHash matches hash ignoring case becomes favorite and
                    // all others are cleared, e.g. hashes A, B, C with hash 'b' leave only B
                    // favorite.
                    for (Account account : accounts.getValue()) {
                        boolean mnewFavoriteValue = account.getCbuHash().equalsIgnoreCase(hash) ? true : false;
                        account.setFavorite(mnewFavoriteValue);
                    }
                    hasFavoriteFromPatagonia = true;
                    // Re-posts the same list object so observers redraw with the changed flags.
                    accounts.postValue(listaDeCuentas);

                } else {
                    serviceSuccess.postValue(false);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                serviceSuccess.postValue(false);
            }
        });
    }


    /**
     * Fetches the cards and publishes them in cards, posting an empty list when the request or
     * reply fails.
     */
    public void loadCreditCards(Context context) {
        _loading.postValue(true);
        CuentaFavoritaModoRetrofitInterface loadAccounts =
                RetrofitSingleton.getInstance(context)
                        .create(CuentaFavoritaModoRetrofitInterface.class);

        Call<ResponseTarjeta> loadFavoritesAccounts = loadAccounts.getCards();
        loadFavoritesAccounts.enqueue(new Callback<ResponseTarjeta>() {

            @Override
            public void onResponse(Call<ResponseTarjeta> call, Response<ResponseTarjeta> response) {
                _loading.postValue(false);
                // A reply counts only when HTTP succeeded and the body's Response.success is true.
                if (response.isSuccessful() && response.body().getResponse().isSuccess()) {

                    boolean canLinkCards = true;

                    try {
                        // canLinkCards stays true only while every card so far is linked; e.g.
                        // linked, unlinked, linked turns it false at the second card and it stays
                        // false.
                        for (int x = 0; x < response.body().getResponse().getPayload().getCards().size(); x++) {
                            if (canLinkCards &&
                                    response.body().getResponse().getPayload().getCards().get(x).isLinked()) {
                                canLinkCards = true;
                            } else {
                                canLinkCards = false;
                            }
                        }

                        // Posts the negation, so true means at least one card can still be linked;
                        // an empty list posts false.
                        canLinkAllCards.postValue(new Event<>(!canLinkCards));
                        cards.postValue(response.body().getResponse().getPayload().getCards());
                    } catch (NullPointerException e) {
                        // A missing payload or cards list is treated as no cards.
                        canLinkAllCards.setValue(new Event<>(false));
                        cards.postValue(new ArrayList<>());
                    }
                } else {
                    errorServiceGET.postValue(new Event<>(true));
                    cards.postValue(new ArrayList<>());
                }

            }

            @Override
            public void onFailure(Call<ResponseTarjeta> call, Throwable t) {
                // Network or conversion failure: empty list and error event, then loading cleared.
                cards.postValue(new ArrayList<>());
                errorServiceGET.postValue(new Event<>(true));
                _loading.postValue(false);
            }
        });

    }

    /**
     * Links the card with this number; on success reports true and reloads cards so the list shows
     * the new state.
     */
    public void linkCardByNumber(String cardNumber, Context context) {


        _loading.postValue(true);
        CuentaFavoritaModoRetrofitInterface loadAccounts =
                RetrofitSingleton.getInstance(context)
                        .create(CuentaFavoritaModoRetrofitInterface.class);

        Call<JsonObject> callService = loadAccounts.linkCardByCardNumber(cardNumber);
        callService.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("linkCardByNumber",String.valueOf(response.body()));
                _loading.postValue(false);
                if (response.body() != null && response.body().getAsJsonObject("Response").get("success").getAsBoolean()) {
                    linkedCard.postValue(new Event<>(true));
                    // The reload raises _loading again right after it was lowered above.
                    loadCreditCards(context);
                } else {
                    linkedCard.postValue(new Event<>(false));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                linkedCard.postValue(new Event<>(false));
                _loading.postValue(false);
            }
        });
    }

    /**
     * Unlinks by card id, the value the card adapter sends for linked cards, and reloads cards on
     * success.
     */
    public void unlinkCardByid(String idCard, Context context) {
        _loading.postValue(true);
        CuentaFavoritaModoRetrofitInterface loadAccounts =
                RetrofitSingleton.getInstance(context)
                        .create(CuentaFavoritaModoRetrofitInterface.class);

        Call<JsonObject> callService = loadAccounts.unlinkCardByCardNumber( idCard);
        callService.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("unlinkCardByid",String.valueOf(response.body()));

                _loading.postValue(false);
                if (response.body() != null && response.body().getAsJsonObject("Response").get("success").getAsBoolean()) {
                    unLinkedCard.postValue(new Event<>(true));
                    loadCreditCards(context);
                } else {
                    unLinkedCard.postValue(new Event<>(false));
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                unLinkedCard.postValue(new Event<>(false));
                _loading.postValue(false);
            }
        });

    }

    /**
     * Links every card in one request; success reports true on linkedAllCard and reloads cards.
     */
    public void linkAllCards(Context context) {
        _loading.postValue(true);
        CuentaFavoritaModoRetrofitInterface loadAccounts =
                RetrofitSingleton.getInstance(context)
                        .create(CuentaFavoritaModoRetrofitInterface.class);

        Call<JsonObject> loadCards = loadAccounts.linkAllCards();
        loadCards.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("asdfa",String.valueOf(response.body()));
                _loading.postValue(false);
                if (response.body() != null && response.body().getAsJsonObject("Response").get("success").getAsBoolean()) {
                    linkedAllCard.postValue(new Event<>(true));
                    loadCreditCards(context);
                } else {
                    linkedAllCard.postValue(new Event<>(false));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                linkedAllCard.postValue(new Event<>(false));
                _loading.postValue(false);
            }
        });
    }

    /**
     * Supplies the tag string the BaseViewModel hook asks for.
     */
    @Override
    protected String getNameTag() {
        return "CuentaFavoritaViewModel";
    }

}
