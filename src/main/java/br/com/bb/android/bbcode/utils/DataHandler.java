/*
 * SAX content handler that turns a transaction layout XML into a title and an ordered list of
 * LayoutDados. startElement opens a field for any element whose name lacks the layout code and
 * does not contain "Titulo". characters then names that field and adds it to the list, and
 * endElement closes it. Text inside a "Titulo" element becomes the title.
 */
package br.com.bb.android.bbcode.utils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class DataHandler extends DefaultHandler
{

	private String layout;

	private String titulo;

	private boolean isTitle;

	private List<LayoutDados> campos = new ArrayList<LayoutDados>();

	LayoutDados dado;

	private boolean adicionaCampo = false;

	public DataHandler(String layout)
	{
		this.layout = layout;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
	{

		// The root element's name contains the layout code, so only child elements become fields.
		if (!qName.contains(layout))
		{
			adicionaCampo = true;
		}

		isTitle = qName.contains("Titulo");

		if (adicionaCampo && !isTitle)
		{
			dado = new LayoutDados();
			if (atts.getLength() > 0)
			{
				// A missing temValor or temQuebraDeLinha attribute parses as false.
				dado.setTemDado(Boolean.parseBoolean(atts.getValue("temValor")));
				dado.setTemQuebraDeLinha(Boolean.parseBoolean(atts.getValue("temQuebraDeLinha")));
				if (atts.getIndex("heBanco") >= 0)
				{
					dado.setHeBanco(Boolean.parseBoolean(atts.getValue("heBanco")));
				} else
				{
					dado.setHeBanco(false);
				}
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		// Resetting both flags here keeps whitespace between elements from being captured as a
		// field name.
		adicionaCampo = false;
		isTitle = false;
	}

	@Override
	public void characters(char[] ch, int start, int length)
	{
		String dados = new String(ch, start, length).trim();

		if (adicionaCampo && !isTitle)
		{
			dado.setNome(dados);
			getCampos().add(dado);
		}

		if (isTitle)
		{
			titulo = dados;
		}
	}

	public String getLayout()
	{
		return layout + ".xml";
	}

	public void setLayout(String layout)
	{
		this.layout = layout;
	}

	public List<LayoutDados> getCampos()
	{
		return campos;
	}

	public String getTitulo()
	{
		return this.titulo;
	}

	public void setTitulo(String titulo)
	{
		this.titulo = titulo;
	}
}
