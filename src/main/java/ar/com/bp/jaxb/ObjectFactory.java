/*
 * JAXB registry that creates SOAP envelope, header and body objects. It also wraps a given
 * envelope as the Envelope element of the SOAP 1.2 envelope namespace, so the envelope can be
 * marshalled under that element name.
 */
package ar.com.bp.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	/**
	 * Qualified name used by the wrapping factory below, so a wrapped envelope is written with the
	 * Envelope tag.
	 */
	private final static QName _envelope_QNAME = new QName("http://www.w3.org/2003/05/soap-envelope", "Envelope");

	public SoapEnvelope<?> createSoapEnvelope() {
		return new SoapEnvelope<Object>();
	}

	public SoapHeader createSoapHeader() {
		return new SoapHeader();
	}
	
	public SoapBody<?> createSoapBody() {
		return new SoapBody<Object>();
	}
	
	@XmlElementDecl(namespace = "http://www.w3.org/2003/05/soap-envelope", name = "Envelope")
	public JAXBElement<SoapEnvelope<?>> createSoapEnvelope(SoapEnvelope<?> value) {
		return new JAXBElement<SoapEnvelope<?>>(_envelope_QNAME, null, value);
	}
}
