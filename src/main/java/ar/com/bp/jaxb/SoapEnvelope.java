/*
 * JAXB model of the envelope sent to the broker: it marshals to Envelope with Header before Body,
 * both in the SOAP 1.2 namespace, and SoapBody carries the request of type T. With FIELD access,
 * JAXB reads and writes the fields directly, so only the field annotations shape the XML.
 */
package ar.com.bp.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * SOAP envelope sent to the broker: a header carrying the metadata and a body carrying the request.
 */
@XmlRootElement(name = "Envelope")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "soapEnvelope", propOrder = { "soapHeader", "soapBody" })
public class SoapEnvelope<T> {

	// propOrder names these fields, so renaming a field means updating propOrder too.
	@XmlElement(name = "Header", namespace = "http://www.w3.org/2003/05/soap-envelope")
	private SoapHeader soapHeader;

	@XmlElement(name = "Body", namespace = "http://www.w3.org/2003/05/soap-envelope")
	private SoapBody<T> soapBody;

	public SoapHeader getSoapHeader() {
		return soapHeader;
	}

	public void setSoapHeader(SoapHeader soapHeader) {
		this.soapHeader = soapHeader;
	}

	public SoapBody<T> getSoapBody() {
		return soapBody;
	}

	public void setSoapBody(SoapBody<T> soapBody) {
		this.soapBody = soapBody;
	}

}
