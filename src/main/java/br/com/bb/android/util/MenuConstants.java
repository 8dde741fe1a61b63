/*
 * Holds shared constants for the menu screens: grid row and column counts for smartphone and
 * tablet layouts, relative service paths for three menu downloads, font family names, colors, two
 * integer identifiers and string keys. Every value is fixed, and the page-indicator color is
 * parsed once when the interface initializes.
 */
package br.com.bb.android.util;

import android.graphics.Color;

public interface MenuConstants {

    int NUM_ROWS_MENU_COMMON_SMARTPHONE = 4;
    int NUM_ROWS_MENU_FAVORITES_SMARTPHONE = 3;

    int NUM_ROWS_MENU_COMMON_TABLET = 2;
    int NUM_COLUMNS_MENU_COMMON_TABLET = 5;

    int NUM_COLUMNS_MENU_COMMON_SMARTPHONE = 4;
    int NUM_COLUMNS_MENU_FAVORITES_SMARTPHONE = 2;

    int NUM_ROWS_MENU_FAVORITE = 3;
    int NUM_COLUMNS_MENU_FAVORITE = 2;

    /**
     * Paths are relative, with no scheme or host.
     */
    String URL_DOWNLOAD_PERSONAL = "servico/ServicoMenuPersonalizado/menuPersonalizado";
    String URL_DOWNLOAD_FAVORITE = "servico/ServicoMenuTransacoesFavoritas/menuTransacoesFavoritas";
    String URL_DOWNLOAD_SUGESTAO = "servico/ServicoMenuSugestaoBB/menuSugestaoBB";

    String FONT_DEFAULT_CONDENSED = "sans-serif-condensed";
    String FONT_DEFAULT_REGULAR = "sans-serif";
    String FONT_DEFAULT_THIN = "sans-serif-thin";

    /**
     * ARGB with alpha 0, so the menu background is fully transparent.
     */
    int BG_COLOR_MENU = 0x00000000;
    int BG_COLOR_PAGE_INDICATOR = Color.parseColor("#33b5e5");

    int  MENU_CONTEXT = 1234567880;
    int  MENU_CONTEXT_PULL_BUTTON = 1234567881;

    String BOOKMARKED_STATE_CHANGED = "bookmarked state changed";
    String HOME_STATE_CHANGED = "home state changed";

    String BOOKMARKED_PREFERENCE_NAME = "bookmarked preference name";

}
