package br.com.bb.android.bbcode.gerenciadorxml.xmlparser;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a tag to a parser class name and instantiates it reflectively.
 */
public class XMLParserFactory {

	private static final String PACKAGE = "br.com.bb.android.bbcode.gerenciadorxml.xmlparser.";

	private static XMLParserFactory instance;

	private static Map<String, String> mapParser;

	private XMLParserFactory() {
	}

	public static XMLParserFactory getInstance() {
		if (instance == null) {
			instance = new XMLParserFactory();
			popoulaMapaDeParsers();
		}
		return instance;
	}

	private static void popoulaMapaDeParsers() {
		mapParser = new HashMap<String, String>();
		// Keys are case-sensitive, so "tipocampo" would not find the "tipoCampo" parser.
		mapParser.put("versao", PACKAGE + "XMLParserVersao");
		mapParser.put("mascara", PACKAGE + "XMLParserMascara");
		mapParser.put("tipoCampo", PACKAGE + "XMLParserTipoCampo");
		mapParser.put("dadosTela", PACKAGE + "XMLParserDadosTela");
	}

	/**
	 * 
	 * @param TAG
	 *            chave do mapa de parsers; o valor associado e o nome
	 *            completo da classe do parser que sera instanciada.
	 * @return o parser instanciado, ou null se nao for possivel cria-lo
	 */
	public XMLParser getParser(final String TAG) {
		try {
			// An unknown tag makes Class.forName receive null and throw. Any exception, including
			// a class without a public no-arg constructor, returns null.
			return (XMLParser) Class.forName(mapParser.get(TAG)).newInstance();
		} catch (Exception ex) {
			return null;
		}
	}
}
