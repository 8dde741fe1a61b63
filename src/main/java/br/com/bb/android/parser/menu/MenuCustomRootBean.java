package br.com.bb.android.parser.menu;

import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * Root of the custom menu JSON, wrapped in its "menuPersonalizado" property.
 */
@JsonRootName("menuPersonalizado")
public class MenuCustomRootBean extends MenuCommomRootBean {

	public MenuCustomRootBean() {
		setType(MenuRootBeanType.MenuRootCustom);
	}
}
