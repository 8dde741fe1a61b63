/*
 * Holds the mask items that the mask parser fills in, so that a mask can be looked up later by its
 * name.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xml;

import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemMascara;

import java.util.ArrayList;
import java.util.List;

public class Mascara extends XML {
	
	List<ItemMascara> mascaras = new ArrayList<ItemMascara>();

	public List<ItemMascara> getMascaras() {
		return mascaras;
	}

	public void addMascara(ItemMascara mascara) {
		this.mascaras.add(mascara);
	}

	/**
	 * Scans in insertion order and returns the first item whose name matches, ignoring case. A
	 * null or empty name, or no match at all, gives null.
	 */
	public ItemMascara getMascaraPorNome(String nome) {
		if (nome != null && !"".equals(nome)) {
			for (ItemMascara mascara : this.mascaras) {
				if (nome.equalsIgnoreCase(mascara.getNome())) {
					return mascara;
				}
			}
		}
		
		return null;
	}
}
