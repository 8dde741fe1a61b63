/*
 * Generic SOAP body with one payload, which is read and written as any XML element through field
 * access; getRequest unwraps the held JAXBElement to its value.
 */
package ar.com.bp.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "soapBody", propOrder = {})
public class SoapBody<T> {
	@XmlAnyElement
	private JAXBElement<T> request;

	// The request must be set before calling this, because the field is dereferenced directly.
	public T getRequest() {
		return request.getValue();
	}

	public void setRequest(JAXBElement<T> request) {
		this.request = request;
	}

}
