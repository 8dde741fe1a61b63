package br.com.bb.android.parser.menu;

import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * Root of the favourite transactions menu JSON, wrapped in its "menuTransacoesFavoritas" property.
 */
@JsonRootName("menuTransacoesFavoritas")
public class MenuFavoritesRootBean extends MenuCommomRootBean {

	public MenuFavoritesRootBean() {
		setType(MenuRootBeanType.MenuRootFavorite);
	}
}
