/*
 * Jackson-bound root of a transactional menu response. It holds the top-level list of menu items
 * and a menu hash string, and each is read from its JSON key through the annotated fields.
 */
package br.com.bb.mov.servico.menu.transacional;

import br.com.bb.android.app.parser.facebank.GenericBean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

@JsonRootName(value = "menuTransacional")
public class InfoMenuTransacional extends GenericBean {

	@JsonProperty("listaDeItensDoMenu")
	private List<ItemDeMenuTransacional> mListaDeItensDoMenu;

	@JsonProperty("hashMenu")
	private String mHashMenu;
	
	/**
	 * Only the item list is set here; the hash stays null until it is set or deserialized.
	 */
	public InfoMenuTransacional(
			List<ItemDeMenuTransacional> listaDeItensDoMenu) {
		super();
		setListaDeItensDoMenuTransacional(listaDeItensDoMenu);
	}

	public InfoMenuTransacional() {
		super();
	}

	public List<ItemDeMenuTransacional> getListaDeItensDoMenuTransacional() {
		return mListaDeItensDoMenu;
	}

	public void setListaDeItensDoMenuTransacional(
			List<ItemDeMenuTransacional> listaDeItensDoMenu) {
		this.mListaDeItensDoMenu = listaDeItensDoMenu;
	}

	public String getHashMenu() {
		return mHashMenu;
	}

	public void setHashMenu(String hashMenu) {
		this.mHashMenu = hashMenu;
	}

}
