/*
 * JAXB model of the SOAP header, written with FIELD access, that puts the call's Metadata into the
 * broker's metadata v2.0 namespace.
 */
package ar.com.bp.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import net.solsalio.cmm.services.metadata.v2.Metadata;

/**
 * SOAP header of a broker call; it carries the call's metadata element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "soapHeader", propOrder = {})
public class SoapHeader {

	// The empty propOrder imposes no child order; this field is the header's only element.
	@XmlElement(name = "metadata", namespace = "http://www.solsalio.net/cmm/services/metadata/v2.0")
	private Metadata metadata;

	public Metadata getMetadata() {
		return metadata;
	}

	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}

}
