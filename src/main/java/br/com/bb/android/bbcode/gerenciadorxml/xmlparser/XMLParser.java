/*
 * Base SAX handler whose subclasses build a result object while the document streams through, and
 * hand it out through getXMLObject once parsing ends.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xmlparser;

import br.com.bb.android.bbcode.gerenciadorxml.xml.XML;

import org.xml.sax.helpers.DefaultHandler;

public abstract class XMLParser extends DefaultHandler {

	public abstract XML getXMLObject();
}
