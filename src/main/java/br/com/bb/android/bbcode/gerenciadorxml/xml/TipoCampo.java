/*
 * Holds the field-type items that the field-type parser fills in, so that one can be looked up
 * later by its code.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xml;

import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemTipoCampo;

import java.util.ArrayList;
import java.util.List;

public class TipoCampo extends XML {
	
	private List<ItemTipoCampo> campos = new ArrayList<ItemTipoCampo>();

	public List<ItemTipoCampo> getCampos() {
		return campos;
	}

	public void addCampo(ItemTipoCampo campo) {
		this.campos.add(campo);
	}
	
	/**
	 * An empty code returns null at once. Otherwise the first item whose code matches, ignoring
	 * case, is returned. A null code passes the check but matches nothing, so it also ends in
	 * null.
	 */
	public ItemTipoCampo getCampoPorCodigo(String codigo) {
		if (!"".equals(codigo)) {
			for (ItemTipoCampo campo : campos) {
				if (campo.getCodigo().equalsIgnoreCase(codigo)) {
					return campo;
				}
			}
		}
		
		return null;
	}
}
