package br.com.bb.android.app.nativo.redesign.menu.data.repository;

import android.content.Context;

import br.com.bb.android.app.nativo.redesign.menu.data.api.MenuApi;
import br.com.bb.android.app.nativo.redesign.menu.data.model.MainMenuData;
import br.com.bb.android.app.nativo.redesign.menu.domain.repository.MenuRepository;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the menu asynchronously and always answers through the callback. It passes a mapped
 * MainMenu for a successful response whose body has menu items, and null for an HTTP error, an
 * empty body, a body without menu items or a network failure.
 */
public class MenuRepositoryImpl implements MenuRepository {
    @Override
    public void getMenu(Context context, OnGetMenuCallback callback) {
        MenuApi api = RetrofitSingleton.getInstance(context).create(MenuApi.class);
        Call<MainMenuData> call = api.getMenu();

        call.enqueue(
            new Callback<MainMenuData>() {
                @Override
                public void onResponse(Call<MainMenuData> call, Response<MainMenuData> response) {
                    if (response.isSuccessful()
                            && response.body() != null
                            && response.body().menu != null
                            && response.body().menu.items != null
                            && !response.body().menu.items.isEmpty()) {
                        MainMenuData data = response.body();
                        callback.onGetMenu(data.toDomain());
                    } else {
                        callback.onGetMenu(null);
                    }
                }

                @Override
                public void onFailure(Call<MainMenuData> call, Throwable t) {
                    callback.onGetMenu(null);
                }
            }
        );
    }
}
