/*
 * Fills the promociones LiveData through two chained asynchronous requests. loadPromociones sorts
 * the fetched cards by suggestedOrder, moves matching cards to the front and posts the list, or
 * null if nothing came back, then always calls loadFixedCards. loadFixedCards sorts the fixed
 * promos by orden and inserts them at the front or end of whatever list promociones holds when its
 * response arrives, then posts that list again, so observers can see two updates per load.
 */
package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.UI;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.bb.android.config.ServerConfig;

import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.RetrofitFixedCards;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.RetrofitInterfaceHubPromociones;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.CardsItem;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.PromocionModo;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.fixedPromociones.FixedCards;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.fixedPromociones.PromosItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HubPromocionesViewModel extends ViewModel {

    /**
     * Null means the first request gave nothing; loadFixedCards then starts a new list.
     */
    public MutableLiveData<List<CardsItem>> promociones = new MutableLiveData<>();

    public void loadPromociones(Context context) {
        // Each call builds its own Retrofit client on the ServerConfig base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.getInstance().getURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RetrofitInterfaceHubPromociones service = retrofit.create(RetrofitInterfaceHubPromociones.class);
        Call<PromocionModo> call = service.getAccounts("YOUR_BANK_ID", "app_bank");
        call.enqueue(new Callback<PromocionModo>() {
            @Override
            public void onResponse(Call<PromocionModo> call, Response<PromocionModo> response) {
                // A missing body or a missing cards array posts null.
                if (response.body() != null && response.body().getCards() != null) {
                    Collections.sort(response.body().getCards(), new Comparator<CardsItem>() {
                        @Override
                        public int compare(CardsItem o1, CardsItem o2) {
                            return o1.getSuggestedOrder() - o2.getSuggestedOrder();
                        }
                    });

                    // Moves the bank's own cards to the front, keeping their relative order
                    int count = 0;
                    // Trace with [A, B, P1, C, P2], where P marks a slug match: at i=2, sublist
                    // 0..2 rotates to give [P1, A, B, C, P2] and count becomes 1; at i=4, sublist
                    // 1..4 rotates to give [P1, P2, A, B, C]. Every slug must be non-null.
                    for (int i = 0; i < response.body().getCards().size(); i++) {
                        if (response.body().getCards().get(i).getSlug().toLowerCase().contains("patagonia")) {
                            Log.d("bancozzz", response.body().getCards().get(i).getSlug());
                            Log.d("bancozzz", response.body().getCards().get(i).getContent().getRow().get(0).getText());
                            Collections.rotate(response.body().getCards().subList(count, i + 1), 1);
                            count++;
                        }
                    }
                    // Posts the body's own list, already sorted and reordered in place.
                    promociones.postValue(response.body().getCards());
                } else {
                    promociones.postValue(null);
                }
                // Fixed cards are requested after the post in both outcomes, so they merge into
                // the current list.
                loadFixedCards();
            }

            @Override
            public void onFailure(Call<PromocionModo> call, Throwable t) {
                promociones.postValue(null);
                loadFixedCards();

            }
        });
    }

    /**
     * Each successful call adds the promos to the list that promociones holds, so calling it twice
     * without a new loadPromociones adds them twice.
     */
    public void loadFixedCards() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.getInstance().getURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RetrofitFixedCards service = retrofit.create(RetrofitFixedCards.class);
        Call<FixedCards> call = service.getAccounts("media", "YOUR_FIREBASE_TOKEN");
        call.enqueue(new Callback<FixedCards>() {

            @Override
            public void onResponse(Call<FixedCards> call, Response<FixedCards> response) {
                // Any exception here, such as one from a null body, promos or ordenHub, is caught
                // and dropped, which leaves promociones unchanged.
                try {
                    Collections.sort(response.body().getPromos(), new Comparator<PromosItem>() {
                        @Override
                        public int compare(PromosItem o1, PromosItem o2) {
                            return o1.getOrden() - o2.getOrden();
                        }
                    });
                    // This is the list object that promociones already holds, so addAll changes it
                    // in place before the repost.
                    List<CardsItem> toAdd = promociones.getValue();
                    if(toAdd==null){
                        toAdd = new ArrayList<>();
                    }
                    // With [A, B] and promos [F1, F2], PRINCIPIO gives [F1, F2, A, B], and any
                    // other value gives [A, B, F1, F2].
                    if (response.body().getOrdenHub().equalsIgnoreCase("PRINCIPIO")) {
                        toAdd.addAll(0, response.body().getPromos());
                    } else {
                        toAdd.addAll(toAdd.size(), response.body().getPromos());
                    }
                    promociones.postValue(toAdd);
                } catch (Exception e) {

                }
            }

            // On failure nothing is posted, so the value from the first request stays.
            @Override
            public void onFailure(Call<FixedCards> call, Throwable t) {

            }
        });
    }
}
