/*
 * Builds a Versao from a version document. The versoes element creates the container, and each
 * versao element adds one ItemVersao copied from its ten attributes. Callers then read the result
 * through getXMLObject.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xmlparser;

import br.com.bb.android.bbcode.gerenciadorxml.xml.Versao;
import br.com.bb.android.bbcode.gerenciadorxml.xml.XML;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemVersao;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLParserVersao extends XMLParser {
	
	private Versao versao;

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// The versoes element must come before any versao, or addVersao would be called on a null
		// container.
		if (localName.equalsIgnoreCase("versoes")) {
			versao = new Versao();
		} else if (localName.equalsIgnoreCase("versao")) {
			ItemVersao item = new ItemVersao();
			item.setCodMascara(attributes.getValue("codMascara"));
			item.setEnderMascara(attributes.getValue("enderMascara"));
			item.setCodTipoCampo(attributes.getValue("codTipoCampo"));
			item.setEnderTipoCampo(attributes.getValue("enderTipoCampo"));
			item.setCodDadosTelas(attributes.getValue("codDadosTelas"));
			item.setEnderDadosTelas(attributes.getValue("enderDadosTelas"));
			item.setCodCampos(attributes.getValue("codCampos"));
			item.setEnderCampos(attributes.getValue("enderCampos"));
			// The transaction pair is read from attributes spelled codTransacoes and
			// enderTransacoes, which differ from the setter names.
			item.setCodTransactions(attributes.getValue("codTransacoes"));
			item.setEnderTransactions(attributes.getValue("enderTransacoes"));
			versao.addVersao(item);
		}
	}

	@Override
	public XML getXMLObject() {
		// Null if the document had no versoes element.
		return this.versao;
	}
	
}
