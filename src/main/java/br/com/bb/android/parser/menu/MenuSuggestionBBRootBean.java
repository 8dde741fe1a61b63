package br.com.bb.android.parser.menu;

import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * Root of the bank's suggestions menu JSON, wrapped in its "menuSugestaoBB" property.
 */
@JsonRootName("menuSugestaoBB")
public class MenuSuggestionBBRootBean extends MenuCommomRootBean {

	public MenuSuggestionBBRootBean() {
		setType(MenuRootBeanType.MenuRootSuggestion);
	}
}
