/*
 * Declares the Retrofit GET call that fetches the transactional main menu as MainMenuData.
 */
package br.com.bb.android.app.nativo.redesign.menu.data.api;

import br.com.bb.android.app.nativo.redesign.menu.data.model.MainMenuData;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MenuApi {

    @GET("servico/ServicoMenuTransacional/menuTransacional")
    Call<MainMenuData> getMenu();
}
