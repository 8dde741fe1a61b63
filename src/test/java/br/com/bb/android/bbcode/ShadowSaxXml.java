/*
 * Replaces android.util.Xml.parse for these tests, so the JDK's SAX parser feeds each parse string
 * straight to the caller's ContentHandler.
 */
package br.com.bb.android.bbcode;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Stand-in for the device's native (Expat) parser behind android.util.Xml.parse, which the JVM lacks:
 * the JDK's namespace-aware SAX parser feeds the same ContentHandler.
 */
@Implements(Xml.class)
public class ShadowSaxXml {

    @Implementation
    protected static void parse(String xml, ContentHandler contentHandler) throws SAXException {
        try {
            // Names the JDK's own factory class with a null loader, so any other SAX provider on
            // the test classpath is not picked instead.
            SAXParserFactory factory = SAXParserFactory.newInstance(
                    "com.sun.org.apache.xerces.internal.jaxp.SAXParserFactoryImpl", null);
            factory.setNamespaceAware(true);
            XMLReader reader = factory.newSAXParser().getXMLReader();
            reader.setContentHandler(contentHandler);
            reader.parse(new InputSource(new StringReader(xml)));
        } catch (IOException | javax.xml.parsers.ParserConfigurationException e) {
            // parse may throw only SAXException, so I/O and parser-setup failures are wrapped in
            // it.
            throw new SAXException(e);
        }
    }
}
