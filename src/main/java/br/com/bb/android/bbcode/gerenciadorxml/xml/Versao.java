/*
 * Holds the items read from the version document. Callers normally take only the first of them
 * through getItem.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xml;

import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemVersao;

import java.util.ArrayList;
import java.util.List;

public class Versao extends XML {
	
	private List<ItemVersao> versoes = new ArrayList<ItemVersao>();
	
	public List<ItemVersao> getVersoes() {
		return this.versoes;
	}
	
	public void addVersao(ItemVersao versao) {
		if (versoes == null) {
			versoes = new ArrayList<ItemVersao>();
		}
		
		this.versoes.add(versao);
	}
	
	/**
	 * Returns the first parsed item, or null when the document had no versao element.
	 */
	public ItemVersao getItem() {
		return versoes.isEmpty() ? null : versoes.get(0);
	}
	
}
