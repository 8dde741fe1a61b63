package br.com.bb.android.menu;

import br.com.bb.android.parser.menu.MenuCommomRootBean;

/**
 * Told by MenuService when a menu download ends: the parsed menu, or null with the exception that stopped it.
 */
public interface OnFinishLoadMenuService {

    void onFinishLoadMenuService(MenuCommomRootBean result, Exception exception);
}
