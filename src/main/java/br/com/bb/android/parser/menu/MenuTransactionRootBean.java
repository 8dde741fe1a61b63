package br.com.bb.android.parser.menu;

import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * Root of the transactional menu JSON, wrapped in its "menuTransacional" property.
 */
@JsonRootName("menuTransacional")
public class MenuTransactionRootBean extends MenuCommomRootBean {

	public MenuTransactionRootBean() {
		setType(MenuRootBeanType.MenuRootTransaction);
	}
}
