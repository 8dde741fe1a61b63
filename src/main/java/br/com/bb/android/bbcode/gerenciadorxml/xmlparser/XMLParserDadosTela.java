/*
 * Builds a DadosTela from a screen-data document. The root element creates the container. Each
 * transacao element adds a Transacao and becomes the current transaction. Each following campo
 * element adds an ItemTransacao that is tagged with that transaction's code. Only element starts
 * are handled, so text and element ends are ignored.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xmlparser;

import br.com.bb.android.bbcode.gerenciadorxml.xml.DadosTela;
import br.com.bb.android.bbcode.gerenciadorxml.xml.XML;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemMascara;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemTipoCampo;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemTransacao;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.Transacao;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLParserDadosTela extends XMLParser {

	/**
	 * Stays null until a root element is seen, so getXMLObject returns null for a document without
	 * one.
	 */
	private DadosTela dadosTela;
	/**
	 * Code of the last transacao seen. It stays null for any campo that comes before the first
	 * transacao.
	 */
	private String cdTransacao;

	@Override
	public XML getXMLObject() {
		return dadosTela;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);

		// A root element must open before any transacao or campo, because this is the only place
		// the container is created. A second root element replaces it and drops everything parsed
		// so far.
		if (localName.equalsIgnoreCase("root")) {
			dadosTela = new DadosTela();

		} else if (localName.equalsIgnoreCase("transacao")) {

			Transacao transacao = new Transacao();
			transacao.setCodigo(attributes.getValue("codigo"));
			transacao.setTitulo(attributes.getValue("titulo"));

			dadosTela.addTransacao(transacao);

			// campos seguintes pertencem a esta transacao
			cdTransacao = transacao.getCodigo();
		} else if (localName.equalsIgnoreCase("campo")) {
			ItemTransacao itemTransacao = new ItemTransacao();
			itemTransacao.setNome(attributes.getValue("nome"));
			itemTransacao.setTipo(attributes.getValue("tipo"));
			itemTransacao.setLabel(attributes.getValue("label"));
			itemTransacao.setCanal(attributes.getValue("canal"));
			itemTransacao.setPadding(attributes.getValue("padding"));
			itemTransacao.setQuebraLinha(attributes.getValue("quebraLinha"));
			itemTransacao.setAlinha(attributes.getValue("alinha"));
			itemTransacao.setTemValor(attributes.getValue("temValor"));

			// The mask attached here carries only the name taken from the mascara attribute. Its
			// pattern stays unset.
			ItemMascara itemMascara = new ItemMascara();

			itemMascara.setNome(attributes.getValue("mascara"));

			itemTransacao.setMascara(itemMascara);

			// Likewise, the field type carries only the code taken from the tipoCampo attribute.
			ItemTipoCampo itemTipoCampo = new ItemTipoCampo();

			itemTipoCampo.setCodigo(attributes.getValue("tipoCampo"));

			itemTransacao.setTipoCampo(itemTipoCampo);

			itemTransacao.setNaoMostrarValorNulo(attributes
					.getValue("naoMostrarValorNulo"));

			// Ties the field to the enclosing transaction by code. For example, a campo after a
			// transacao with codigo "A1" gets "A1".
			itemTransacao.setCodigoTransacao(cdTransacao);

			dadosTela.addCampo(itemTransacao);

		}
	}
}
