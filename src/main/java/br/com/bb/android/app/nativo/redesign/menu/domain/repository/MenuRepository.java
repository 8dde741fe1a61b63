/*
 * Defines loading the main menu asynchronously, handing the result to a callback instead of
 * returning it.
 */
package br.com.bb.android.app.nativo.redesign.menu.domain.repository;

import android.content.Context;

import br.com.bb.android.app.nativo.redesign.menu.domain.model.MainMenu;

public interface MenuRepository {
    interface OnGetMenuCallback {
        void onGetMenu(MainMenu menu);
    }

    void getMenu(Context context, OnGetMenuCallback callback);
}
