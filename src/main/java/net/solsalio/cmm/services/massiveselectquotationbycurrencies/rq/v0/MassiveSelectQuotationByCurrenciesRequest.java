package net.solsalio.cmm.services.massiveselectquotationbycurrencies.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for massiveSelectQuotationByCurrenciesRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="massiveSelectQuotationByCurrenciesRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.solsalio.net/cmm/services/massiveSelectQuotationByCurrencies/rq/v0.0}generic" minOccurs="0"/>
 *         &lt;element ref="{http://www.solsalio.net/cmm/services/massiveSelectQuotationByCurrencies/rq/v0.0}quotation"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "massiveSelectQuotationByCurrenciesRequest", propOrder = { "generic", "quotation" })
public class MassiveSelectQuotationByCurrenciesRequest {

	// Optional per the schema, so null is a valid state and the element is left out on marshal.
	// Unlike the xs:all types, propOrder here fixes generic before quotation in output.
	protected Generic generic;

	// required only marks the element as mandatory in derived schemas. Without schema validation
	// on the unmarshaller, a missing quotation still unmarshals to null.
	@XmlElement(required = true)
	protected Quotation quotation;

	/**
	 * Gets the value of the generic property.
	 * 
	 * @return possible object is {@link Generic }
	 * 
	 */
	public Generic getGeneric() {
		return generic;
	}

	/**
	 * Sets the value of the generic property.
	 * 
	 * @param value
	 *            allowed object is {@link Generic }
	 * 
	 */
	public void setGeneric(Generic value) {
		this.generic = value;
	}

	/**
	 * Gets the value of the quotation property.
	 * 
	 * @return possible object is {@link Quotation }
	 * 
	 */
	public Quotation getQuotation() {
		return quotation;
	}

	/**
	 * Sets the value of the quotation property.
	 * 
	 * @param value
	 *            allowed object is {@link Quotation }
	 * 
	 */
	public void setQuotation(Quotation value) {
		this.quotation = value;
	}

}
