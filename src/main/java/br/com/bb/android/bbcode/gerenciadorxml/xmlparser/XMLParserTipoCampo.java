/*
 * Builds a TipoCampo from a field-type document. The campos element creates the container, and
 * each campo element adds an item with its codigo, qntDigitos, formato and legenda attributes.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xmlparser;

import br.com.bb.android.bbcode.gerenciadorxml.xml.TipoCampo;
import br.com.bb.android.bbcode.gerenciadorxml.xml.XML;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemTipoCampo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each nested campo is read here, not the outer element, so every item gets the attributes of its
 * own element.
 */
public class XMLParserTipoCampo extends XMLParser {

	private TipoCampo tipoCampo;

	@Override
	public XML getXMLObject() {
		return tipoCampo;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// The campos element must precede every campo, because the container exists only after it.
		// A repeated campos element starts a new, empty container.
		if (localName.equalsIgnoreCase("campos")) {
			tipoCampo = new TipoCampo();
		} else if (localName.equalsIgnoreCase("campo")) {
			ItemTipoCampo item = new ItemTipoCampo();
			item.setCodigo(attributes.getValue("codigo"));
			item.setQntDigitos(attributes.getValue("qntDigitos"));
			item.setFormato(attributes.getValue("formato"));
			item.setLegenda(attributes.getValue("legenda"));
			tipoCampo.addCampo(item);
		}
	}
}
